/*
 * setOrientation after super overrides any orientation attribute given in the layout XML.
 */
package com.solnotor.gslicai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A vertical list of rows added in code. */
public class XLinearLayout extends LinearLayout {
	public XLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
