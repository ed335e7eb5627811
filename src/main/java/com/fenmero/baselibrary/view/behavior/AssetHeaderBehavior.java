/*
 * A CoordinatorLayout behavior for a LinearLayout header that slides up out of view as the
 * parent's first nested-scrolling descendant scrolls up, and slides back down as it scrolls down.
 * onLayoutChild finds that descendant, and the nested-scroll callbacks move the header with
 * offsetTopAndBottom and notify dependent views.
 */
package com.fenmero.baselibrary.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

import androidx.core.view.ViewCompat;

public class AssetHeaderBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
  /**
   * Holds only the last delta applied, not the total displacement.
   */
  public int offset;
  public WeakReference<View> headerRef;

  public AssetHeaderBehavior() {
    super();
  }

  public AssetHeaderBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout parent, LinearLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
    // 2 is the vertical scroll axis
    return (nestedScrollAxes & 2) != 0;
  }

  public final View findScrollableChild(View view) {
    // This is a depth-first search that returns the first view with nested scrolling enabled,
    // which may be the starting view itself, or null when there is none.
    if (ViewCompat.isNestedScrollingEnabled(view)) {
      return view;
    }

    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = findScrollableChild(viewGroup.getChildAt(i));
        if (child != null) {
          return child;
        }
      }
    }
    return null;
  }

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, LinearLayout child, int layoutDirection) {
    // Recomputed on every layout; if nothing is found, the reference holds null and
    // onNestedPreScroll ignores every target.
    headerRef = new WeakReference<View>(findScrollableChild(parent));
    return super.onLayoutChild(parent, child, layoutDirection);
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dx, int dy, int[] consumed, int type) {
    if (target != headerRef.get()) return;

    // h is the header's top after applying dy.
    int h = child.getTop() - dy;

    if (dy > 0) {
      if (h >= -child.getHeight()) {
        consumed[1] = dy;
        offset = -dy;
        ViewCompat.offsetTopAndBottom(child, offset);
        coordinatorLayout.dispatchDependentViewsChanged(child);
      } else {
        // This caps the move at what is left: with height 200, top -150 and dy 80, h is -230, so
        // 50 is consumed and the top stops at -200.
        consumed[1] = child.getHeight() + child.getTop();
        offset = -consumed[1];
        ViewCompat.offsetTopAndBottom(child, offset);
        coordinatorLayout.dispatchDependentViewsChanged(child);
      }

    }

    // Downward scrolls move the header only once the target is at its own top, for example top -50
    // and dy -30 give h -20 and move it down by 30.
    if (dy < 0 && h <= 0 && !target.canScrollVertically(-1)) {
      consumed[1] = dy;
      offset = -consumed[1];
      ViewCompat.offsetTopAndBottom(child,offset);
      coordinatorLayout.dispatchDependentViewsChanged(child);
    }
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
    if (dyUnconsumed < 0) {
      int t = child.getTop();
      // Leftover downward scroll moves the header no further than top 0: with top -20 and
      // dyUnconsumed -50 the offset is 20.
      if (t - dyUnconsumed <= 0) {
        //向下滑动
        offset = -dyUnconsumed;
        ViewCompat.offsetTopAndBottom(child, offset);
      } else {
        offset = -t;
        ViewCompat.offsetTopAndBottom(child, offset);
      }
      coordinatorLayout.dispatchDependentViewsChanged(child);
    }

  }
}
