/*
 * Keeps views registered under integer states and shows at most one of them at a time as a child
 * of this FrameLayout. switchToState detaches the current state's view and attaches the new
 * state's view. currentState starts at 0, so the first switch tries to remove whatever view is
 * registered under 0.
 */
package com.fenmero.lib_core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {
    /**
     * Holds every registered view, whether attached or not; only the current state's view is added
     * as a child.
     */
    public SparseArray<View> stateViews = new SparseArray<>();
    public int currentState;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    /**
     * Returns false for a null view or for a state that already has a view. Otherwise it gives the
     * view full-size params when it has none, or has params this layout cannot use.
     */
    public boolean addStateView(int state, View view){
        if (view == null)
            return false;
        View result = stateViews.get(state);
        if (result == null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null || !checkLayoutParams(lp)) {
                view.setLayoutParams(generateDefaultLayoutParams());
            }
            stateViews.put(state,view);
            return true;
        } else return false;
    }

    /** Registers the view for the state in place of the one it had (the last registration wins). */
    public void setStateView(int state, View view) {
        stateViews.remove(state);
        addStateView(state, view);
    }

    public boolean switchToState(int state) {
        View oldView = stateViews.get(currentState);
        View newView = stateViews.get(state);

        // Set before the new view is checked, so switching to an unregistered state still changes
        // currentState, shows no state view and returns false.
        currentState = state;
        if (oldView != null && oldView.getParent() != null) {
            // 移除之前的 View
            removeView(oldView);
        }

        // 添加新的 View 到视图树
        if (newView != null) {
            addView(newView);
            // 切换状态成功
            return true;
        }
        return false;
    }

    public int getCurrentState() {
        return currentState;
    }

    public View getCurrentStateView(){
        return stateViews.get(currentState);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    }

}
