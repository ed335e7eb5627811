/*
 * A RecyclerView that, on every intercept check, tells its parent it may intercept touch events
 * again before running the normal interception.
 */
package com.fenmero.rice.android.ui.view.recyclerview;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Clears any earlier request, such as one from a child, that blocked ancestors from
        // intercepting, so parents can again claim the gesture.
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.onInterceptTouchEvent(e);
    }

}
