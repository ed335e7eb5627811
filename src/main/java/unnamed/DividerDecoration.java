/*
 * Reserves a gap under every row except the last in getItemOffsets, then paints a rectangle of the
 * same height into that gap in onDraw. The colour is one paint colour, or is set per row through a
 * ColorProvider. Builder turns a colour, a thickness and a margin dimension into the constructor's
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin line under each row of a vertical list except the last, inset on both sides.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /** A screen whose list uses this divider, and the lines each of its rows asks for. */
    public interface DividerProvider {
        /**
         * Every default returns false, so an implementer overrides only the lines its rows need.
         */
        default boolean showDividerAtTop(int position) {
            return false;
        }

        default boolean showLongLineAtBottom(int position) {
            return false;
        }

        default boolean showShortLineAtBottom(int position) {
            return false;
        }
    }

    /** The colour of the divider under the row at a position. */
    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    /** A row that may go without a divider. */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /**
     * When set, onDraw rewrites the shared paint's colour before drawing each divider.
     */
    ColorProvider colorProvider;

    final Paint paint = new Paint();
    int height;
    final int margin;

    public DividerDecoration(Context context) {
        // Half a dp of darker gray, with no side margin.
        this(context, 0.5f, 0, android.R.color.darker_gray);
    }

    public DividerDecoration(Context context, float heightDp, float marginDp, int colorRes) {
        // At least one pixel: 0.5dp at density 0.75 is 0.375 + 0.5, cast to 0px, which is then
        // raised to 1.
        height = Math.max(1, DensityUtils.dp2px(heightDp));
        margin = DensityUtils.dp2px(marginDp);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    public void setDividerHeight(int px) {
        // Takes pixels as given, without the one-pixel floor, so 0 removes both the gap and the
        // line.
        height = px;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the bottom gap and position 4 does not; a view with
        // no adapter position (NO_POSITION, -1) also gets the gap.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < state.getItemCount() - 1) {
                if (colorProvider != null) {
                    paint.setColor(colorProvider.dividerColor(position, parent));
                }
                // The rectangle spans the list's width minus its padding and margin on each side,
                // and runs down from the row's bottom by height, which fills the gap
                // getItemOffsets reserved.
                c.drawRect(parent.getPaddingLeft() + margin, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - margin, child.getBottom() + height, paint);
            }
        }
    }

    /** color: colour resource; thickness: dp; padding: dimen resource for the side margin. */
    public static class Builder {
        final Context context;
        int colorRes = android.R.color.darker_gray;
        int thicknessDp = 1;
        int paddingRes;
        ColorProvider colorProvider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder thickness(int dp) {
            this.thicknessDp = dp;
            return this;
        }

        public Builder padding(int dimenRes) {
            this.paddingRes = dimenRes;
            return this;
        }

        /** Colours each divider by its row, in place of the one colour. */
        public Builder colorProvider(ColorProvider colorProvider) {
            this.colorProvider = colorProvider;
            return this;
        }

        public DividerDecoration build() {
            // The dimension comes back in pixels and is divided by the density into dp, because
            // the constructor converts dp to pixels again: 16dp at density 3 is 48px, then 16dp,
            // then 48px.
            float marginDp = paddingRes == 0 ? 0 : context.getResources().getDimension(paddingRes)
                    / context.getResources().getDisplayMetrics().density;
            DividerDecoration decoration = new DividerDecoration(context, thicknessDp, marginDp, colorRes);
            // Set after construction, because the constructor takes no provider.
            decoration.colorProvider = colorProvider;
            return decoration;
        }
    }
}
