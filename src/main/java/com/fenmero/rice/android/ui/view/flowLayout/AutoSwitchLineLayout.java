/*
 * Lays out three TextView children, found by the ids tv_classify, tv_author and tv_time, in one
 * row. They are split into two rows when the classify view is wider than maxWidth and the author
 * text is not empty. onMeasure finds the children, decides wrapped and measures them into the
 * fields that onLayout later reads, so a measure pass must come before each layout. The time view
 * is always pushed to the right edge. Margins come from MarginLayoutParams, which
 * generateLayoutParams provides.
 */
package com.fenmero.rice.android.ui.view.flowLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;

public class AutoSwitchLineLayout extends ViewGroup {
    public List<List<View>> lines;
    public List<Integer> lineHeights;
    public TextView classifyView;
    public TextView authorView;
    public TextView timeView;
    /**
     * Threshold in pixels, equal to 152dp, that the classify view's measured width must exceed
     * before the layout wraps.
     */
    public int maxWidth;
    /**
     * Set by onMeasure and read by onLayout. When true, the classify view sits alone on the first
     * row and author and time share the second.
     */
    public boolean wrapped;
    public Context context;

    public AutoSwitchLineLayout(Context context) {
        this(context, null);
    }

    public AutoSwitchLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSwitchLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        lines = new ArrayList<>(2);
        lineHeights = new ArrayList<>(2);
        maxWidth = DensityUtils.dpToPxSize(152);
    }

    public final int getLeftMargin(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            return 0;
        }
        // A left margin of 0 falls back to the start margin; getRightMargin does the same with the
        // end margin.
        return layoutParams.leftMargin == 0 ? layoutParams.getMarginStart() : layoutParams.leftMargin;
    }

    public final int getTopMargin(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            return 0;
        }
        return layoutParams.topMargin;
    }

    public final int getRightMargin(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            return 0;
        }
        return layoutParams.rightMargin == 0 ? layoutParams.getMarginEnd() : layoutParams.rightMargin;
    }

    public final int getBottomMargin(View view) {
        if (view == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            return 0;
        }
        return layoutParams.bottomMargin;
    }

    public final int getHorizontalMargin(View view) {
        return getLeftMargin(view) + getRightMargin(view);
    }

    public final int getVerticalMargin(View view) {
        // Unlike the margin helpers above, this one does not check view for null before reading
        // its layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            return 0;
        }
        return layoutParams.topMargin + layoutParams.bottomMargin;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemRight = 0;
        int dy = 0;
        //layout classify view
        if (classifyView != null) {
            int left = getLeftMargin(classifyView);
            int top = getTopMargin(classifyView);
            int right = getRightMargin(classifyView);
            int bottom = getBottomMargin(classifyView);
            // The classify view is placed at its own margins from the top-left corner; padding is
            // not applied.
            classifyView.layout(left, top, left + classifyView.getMeasuredWidth(),
                    top + classifyView.getMeasuredHeight());

            if (wrapped) {
                // Example: top 4, height 20, bottom 4 and 8dp = 16 px give dy = 44, so the second
                // row starts below the classify view plus an 8dp gap. This matches wrapLineHeight
                // in onMeasure.
                dy = top + classifyView.getMeasuredHeight() + bottom + DensityUtils.dpToPx(8);
            } else {
                // Without wrapping, the next view starts after the classify view's right margin.
                itemRight = left + classifyView.getMeasuredWidth() + right;
            }
        }

        //layout author view
        if (authorView != null) {
            int left = getLeftMargin(authorView);
            int top = getTopMargin(authorView);
            int width = authorView.getMeasuredWidth();
            int height = authorView.getMeasuredHeight();
            // When wrapped, itemRight is 0 and the author sits at x = 0 without its left margin.
            // The margin is still added to itemRight below, so the time view's start includes it.
            int start = wrapped ? itemRight : itemRight + left;
            int end = start + width;
            authorView.layout(start, top + dy, end, top + dy + height);
            itemRight += left + width + getRightMargin(authorView);
        }

        //layout time view
        if (timeView != null) {
            int left = getLeftMargin(timeView);
            int top = getTopMargin(timeView);
            int width = timeView.getMeasuredWidth();
            int height = timeView.getMeasuredHeight();
            int start = itemRight + left;
            int end = start + width;
            // A time view that ends short of the layout's width (r - l) is shifted right so it
            // ends at that width.
            if (end < r - l) {
                // Example: with r - l = 300 and end = 200, both edges move by 100, so the view
                // spans 200 to 300.
                start = start + (r - l - end);
                end = end + (r - l - end);
            }
            timeView.layout(start, top + dy, end, top + dy + height);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int usedWidth = 0;
        int usedHeight = 0;

        //find children view
        classifyView = (TextView) findViewById(R.id.tv_classify);
        authorView = (TextView) findViewById(R.id.tv_author);
        timeView = (TextView) findViewById(R.id.tv_time);

        //measure classify view
        measureChildWithMargins(classifyView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int classifyWidth = classifyView.getMeasuredWidth();
        int tempViewHeight = classifyView.getMeasuredHeight() + getVerticalMargin(classifyView);
        int tempViewWidth = classifyWidth + getHorizontalMargin(classifyView);

        usedWidth += tempViewWidth;
        usedHeight += tempViewHeight;

        // An author with empty text counts as hidden: it is not measured, adds no height and
        // cannot trigger wrapping.
        boolean isAuthorViewHidden = TextUtils.isEmpty(authorView.getText().toString());

        // Example: a 170dp classify view (over 152dp) with a non-empty author wraps. The same
        // width with an empty author stays on one row.
        wrapped = classifyWidth > maxWidth && !isAuthorViewHidden;

        // 换行时第一行所占的高度
        int wrapLineHeight = 0;
        if (wrapped) {
            // The first row's height plus the 8dp gap is set aside, and the width and height
            // counters restart for the second row.
            wrapLineHeight = usedHeight + DensityUtils.dpToPx(8);
            usedWidth = 0;
            usedHeight = 0;
        } else {
            usedWidth += 0;
            // Without wrapping, the classify width stays in usedWidth, so the time view is
            // measured in the width left over.
            usedHeight = Math.max(0, tempViewHeight);
        }

        //measure time view
        measureChildWithMargins(timeView, widthMeasureSpec, usedWidth, heightMeasureSpec, 0);
        tempViewWidth = timeView.getMeasuredWidth() + getHorizontalMargin(timeView);
        tempViewHeight = timeView.getMeasuredHeight() + getVerticalMargin(timeView);

        usedWidth += tempViewWidth;
        usedHeight = Math.max(usedHeight, tempViewHeight);

        //measure author view
        if (!isAuthorViewHidden) {
            measureChildWithMargins(authorView, widthMeasureSpec, usedWidth, heightMeasureSpec, 0);
            tempViewHeight = authorView.getMeasuredHeight() + getVerticalMargin(authorView);
            usedHeight = Math.max(usedHeight, tempViewHeight);
        }

        // Width is always the spec size, whatever its mode. A non-exact height is the set-aside
        // first row plus the tallest view of the last row: for example, a 24 px classify row and
        // 16 px gap give 40, and a 20 px second row makes 60.
        setMeasuredDimension(widthSpecSize, heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : wrapLineHeight + usedHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, which the margin helpers and
        // measureChildWithMargins cast to.
        return new MarginLayoutParams(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

}
