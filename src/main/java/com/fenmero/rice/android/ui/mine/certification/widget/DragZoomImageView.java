/*
 * Can be inflated from XML through the two-argument constructor; all zoom and pan handling comes
 * from PhotoView.
 */
package com.fenmero.rice.android.ui.mine.certification.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

/** An image that zooms with a pinch and pans with a drag. */
public class DragZoomImageView extends PhotoView {

    public DragZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
