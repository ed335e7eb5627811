/*
 * A RelativeLayout subclass with no behaviour of its own; each constructor passes its arguments
 * straight to the matching RelativeLayout constructor.
 */
package com.fenmero.rice.android.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MulticonditionSelectView extends RelativeLayout {

    public MulticonditionSelectView(Context context) {
        super(context);
    }

    /**
     * This is the form layout inflation calls when the view is declared in XML.
     */
    public MulticonditionSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MulticonditionSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



}
