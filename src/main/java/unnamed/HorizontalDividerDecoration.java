/*
 * Converts the sizes to pixels once, using the screen density. It then reserves that height below
 * every row, the last one included, and on each draw pass paints a rectangle into the reserved
 * strip, inset from the row's own left and right edges.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A thin line under each row (height in dp, inset left/right in dp), in the given colour. */
public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int left;
    private final int right;

    public HorizontalDividerDecoration(Context context, float heightDp, float leftDp, float rightDp, int colorRes) {
        float density = context.getResources().getDisplayMetrics().density;
        // Never thinner than one pixel: heightDp 0.3 at density 1 rounds to 0 and is raised to 1,
        // while 0.5 at density 2 gives 1.
        height = Math.max(1, Math.round(heightDp * density));
        left = Math.round(leftDp * density);
        right = Math.round(rightDp * density);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip starts at the row's bottom, matching the bottom offset set in
            // getItemOffsets.
            int top = child.getBottom();
            c.drawRect(child.getLeft() + left, top, child.getRight() - right, top + height, paint);
        }
    }
}
