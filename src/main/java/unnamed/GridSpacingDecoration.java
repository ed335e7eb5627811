/*
 * Works out each cell's column from its adapter position, which matches the layout only when every
 * item takes one span. Layout managers other than GridLayoutManager count as a single column.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even space (dp) between the cells of a grid: between columns and between rows, none at the
 * outer edges.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    final int space;

    public GridSpacingDecoration(int spaceDp) {
        space = DensityUtils.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        // With space 30 and 3 columns, the lefts are 0, 10, 20 and the rights 20, 10, 0, so each
        // gap is 30 and each cell gives up 20.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
