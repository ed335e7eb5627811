/*
 * Flows visible children left to right and starts a new row when the next child, with its margins,
 * would not fit in the width minus padding. onMeasure applies that rule to add up row heights and
 * find the widest row. onLayout applies the same rule again to rebuild the index-aligned lists
 * lines, lineHeights and lineWidths, then places each row using gravity from the tag_gravity
 * attribute: -1 aligns left, 0 centres and 1 aligns right.
 */
package com.fenmero.rice.android.ui.view.flowLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    //每一行的view
    public List<List<View>> lines = new ArrayList<>();

    //每一行的高度、宽度
    public List<Integer> lineHeights = new ArrayList<>();
    /**
     * Row widths include the children's margins but not padding, with one entry per row at the
     * same index as lines and lineHeights.
     */
    public List<Integer> lineWidths = new ArrayList<>();

    /**
     * Collects the row being built in onLayout. Each finished row's list is stored in lines and
     * replaced with a new list, so rows never share a list.
     */
    public List<View> currentLine = new ArrayList<>();

    // 子view对其方式
    public int gravity;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Without the attribute, gravity is -1, so rows align left.
        gravity = ta.getInt(R.styleable.TagFlowLayout_tag_gravity, -1);
        ta.recycle();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取viewgroup的宽、高
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int viewgroupWidth = 0, viewgroupHeight = 0;
        //单行宽高
        int lineWidth = 0, lineHeight = 0;

        int cCount = getChildCount();
        for(int i=0;i<cCount;i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // the last child GONE
                if (i == cCount - 1) {
                    //计算多行时，小于设定宽度时的宽度（例如设置宽度300，但是实际只有100就够了)
                    viewgroupWidth = Math.max(lineWidth, viewgroupWidth);
                    // 计算多行宽高
                    viewgroupHeight += lineHeight;
                }
                continue;
            }
            // measureChild does not subtract margins from the space offered; they are added to the
            // child's size afterwards.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
            //子view最终宽度
            int childWidth = child.getMeasuredWidth() + mp.leftMargin + mp.rightMargin;
            //单个view高度
            int childHeight = child.getMeasuredHeight() + mp.topMargin + mp.bottomMargin;

            //换行条件：当前宽度 + 新布局宽度 > 规定最大宽度
            if (lineWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                // Example: with 300 px of content width, a row at 250 and an 80 px child give 330
                // > 300, so the row closes and the child opens a new one 80 px wide. If the first
                // child is too wide, the closed row has height 0 and adds nothing.
                viewgroupHeight += lineHeight;
                viewgroupWidth = Math.max(viewgroupWidth, lineWidth);
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {//未超过最大宽度
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //最后一个child，把计算的值，记录下
            if (i == cCount - 1) {
                viewgroupHeight += lineHeight;
                viewgroupWidth = Math.max(lineWidth, viewgroupWidth);
            }
        }
        // MeasureSpec.EXACTLY; // 表示设置了精确的值match parent或100dp
        // MeasureSpec.AT_MOST;// 表示子布局限制在一个最大值内wrap_content
        // MeasureSpec.UNSPECIFIED;// 表示子布局想要多大就多大，一般用于系统内部
        // 先处理宽
        viewgroupWidth = widthMode == MeasureSpec.EXACTLY ? width : viewgroupWidth + getPaddingLeft() + getPaddingRight();
        // 再处理高
        viewgroupHeight = heightMode == MeasureSpec.EXACTLY ? height : viewgroupHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(viewgroupWidth, viewgroupHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();
        // Uses the laid-out width with the same break test as onMeasure. A width shrunk to the
        // widest row still breaks at the same children, so rows match the measured height.
        int width = getWidth();
        int lineWidth = 0, lineHeight = 0;

        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 如果需要换行
            if (lineWidth + childWidth + mp.leftMargin + mp.rightMargin > width
                    - getPaddingLeft() - getPaddingRight()) {
                // 记录当前行lineHeight和lineWidth及其所有view
                lineHeights.add(lineHeight);
                // When the first visible child is too wide, this stores an empty row of width and
                // height 0, which takes no space.
                lines.add(currentLine);
                lineWidths.add(lineWidth);
                //新的一行从当前view开始计算宽高
                lineWidth = childWidth + mp.leftMargin + mp.rightMargin;
                lineHeight = childHeight + mp.topMargin + mp.bottomMargin;
                //新建List，把view加入
                currentLine = new ArrayList<>();
            } else {
                //当前行长度累加
                lineWidth += childWidth + mp.leftMargin + mp.rightMargin;
                //行高取最大值
                lineHeight = Math.max(lineHeight, childHeight + mp.topMargin + mp.bottomMargin);
            }
            currentLine.add(child);
        }
        // 记录最后一行
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        lines.add(currentLine);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lines.size();
        for (int i = 0; i < lineNum; ++i) {
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);
            switch (gravity) {
                //左对齐
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    // 居中对齐
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    // 右对齐
                    left = width - lineWidth - getPaddingRight();
                    break;
                default:
                    // Any other value keeps left as it is: the left padding for the first row, and
                    // for later rows the x where the previous row ended.
                    break;
            }
            for (int j = 0; j < currentLine.size(); ++j) {
                View child = currentLine.get(j);
                if (child.getVisibility() == View.GONE) continue;
                MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();
                //调整view位置
                int lc = left + mp.leftMargin;
                int tc = top + mp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                // Advances by the child's full margin-inclusive width, the same amount lineWidth
                // added, so alignment offsets stay consistent.
                left += child.getMeasuredWidth() + mp.rightMargin + mp.leftMargin;
            }
            // Rows stack by their tallest margin-inclusive child. Each child sits at the row top
            // plus its own top margin, with no vertical alignment inside the row.
            top += lineHeight;
        }
    }
}
