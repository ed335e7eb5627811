/*
 * A plain ViewPager with the two standard constructors, one for code and one for XML inflation; it
 * adds no behaviour of its own.
 */
package com.telvavio.selectphoto.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The preview screen's pager.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
