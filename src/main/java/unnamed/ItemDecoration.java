/*
 * Gives every row of a RecyclerView a fixed top gap. The first row gets the gap only while
 * showHeader is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A product list's row spacing: a gap between rows, and above the first when showHeader is set. */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;
    private boolean showHeader;

    public ItemDecoration(Context context) {
        // 8 dp converted to pixels and rounded, e.g. 12 px at density 1.5.
        gap = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // showHeader is read on every offset query, so a setShowHeader change appears on the
        // list's next layout pass.
        outRect.top = parent.getChildAdapterPosition(view) > 0 || showHeader ? gap : 0;
    }
}
