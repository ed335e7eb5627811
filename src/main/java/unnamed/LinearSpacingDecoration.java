/*
 * Sets each row's leading and trailing offsets in a RecyclerView. Both pixel sizes are converted
 * from dp once in the constructor, and the axis is chosen from the layout manager at each query.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the rows of a linear list (along its orientation), in dp. The ends get no space,
 * the same space (includeEdge), or their own edge space.
 */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    final int space;
    final int edge;

    public LinearSpacingDecoration(int spaceDp, boolean includeEdge) {
        // includeEdge true uses the row space at both ends; false gives the ends no space.
        this(spaceDp, includeEdge ? spaceDp : 0);
    }

    public LinearSpacingDecoration(int spaceDp, int edgeDp) {
        space = DensityUtils.dp2px(spaceDp);
        edge = DensityUtils.dp2px(edgeDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Example with space 8, edge 4 and three rows: row 0 gets 4 before, row 1 gets 8 before,
        // and row 2 gets 8 before and 4 after. Only the before side separates rows.
        int before = position == 0 ? edge : space;
        int after = position == count - 1 ? edge : 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any LinearLayoutManager subclass counts, GridLayoutManager included; every other manager
        // is treated as vertical.
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
