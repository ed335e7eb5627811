/*
 * Draws nothing of its own: only the (Context, AttributeSet) constructor that layout inflation
 * calls is added, and all rendering is AppCompatImageView's.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round avatar view of the planner card and the home screen: an image view the layouts name.
 */
public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
