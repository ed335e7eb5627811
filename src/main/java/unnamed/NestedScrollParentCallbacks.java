/*
 * Extends the nested-scrolling parent contract with overloads that take an extra type argument,
 * which in AndroidX tells touch scrolling from non-touch scrolling such as flings.
 */
package unnamed;

import android.view.View;
import androidx.core.view.NestedScrollingParent;

public interface NestedScrollParentCallbacks extends NestedScrollingParent {

	void onNestedScroll(
		View target, int dxConsumed, int dyConsumed,
		int dxUnconsumed, int dyUnconsumed, int type);

	boolean onStartNestedScroll(View child, View target, int axes, int type);

	void onNestedScrollAccepted(View child, View target, int axes, int type);

	void onStopNestedScroll(View target, int type);

	void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
