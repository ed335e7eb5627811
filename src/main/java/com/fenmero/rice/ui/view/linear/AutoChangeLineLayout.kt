/*
 * Lays out visible children from start to end in rows, and starts a new row when a child would
 * cross the end padding. onMeasure adds up row heights, margins included, to get an exact height,
 * and takes its width straight from the width spec. onLayout then repeats the same wrapping with
 * the measured sizes to place each child. Both passes skip GONE children and cast to
 * MarginLayoutParams, which the generateLayoutParams and checkLayoutParams overrides supply.
 */
package com.fenmero.rice.ui.view.linear

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class AutoChangeLineLayout(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    ViewGroup(context, attrs, defStyleAttr) {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /** 生成LayoutParams */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Children added without params get wrap_content in both directions and zero margins.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    /**
     * Returning false for other params makes ViewGroup convert them through
     * generateLayoutParams(p), so the MarginLayoutParams casts in onMeasure and onLayout hold.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    /** 摆放 children */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The row limit comes from the width fixed by onMeasure, minus paddingEnd, not from r - l.
        val parentWidth = measuredWidth
        var childLeft = paddingStart
        var childTop = paddingTop
        // lineBottom is the lowest child bottom plus bottom margin placed so far, and it becomes
        // the next row's top.
        var lineBottom = childTop
        for (i in 0 until childCount) {
            val childView = this.getChildAt(i)
            if (childView.visibility == View.GONE) continue
            val childWidth = childView.measuredWidth
            val childHeight = childView.measuredHeight
            val lp = childView.layoutParams as MarginLayoutParams
            var left = childLeft + lp.marginStart
            var top = childTop + lp.topMargin
            var right = left + childWidth
            var bottom = top + childHeight
            // 超出当前width时，需要切换到下一行
            if (right + lp.marginEnd > parentWidth - paddingEnd) {
                // The new row's top is the lowest bottom of the previous row, bottom margins
                // included. After the move, the child's start and top margins are not applied.
                childTop = lineBottom
                left = paddingLeft
                right = left + childWidth
                top = childTop
                bottom = top + childHeight
            }
            childView.layout(left, top, right, bottom)
            lineBottom = lineBottom.coerceAtLeast(bottom + lp.bottomMargin)
            // The next child starts after this child's end margin. After a wrap, this is measured
            // from paddingLeft.
            childLeft = right + lp.marginEnd
        }
    }

    /** 参数是父元素给予自身的约束 */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width: Int
        var height: Int
        // Width is the spec size in every mode, so under wrap_content it is the space the parent
        // offers rather than the children's width.
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = paddingTop + paddingBottom
        val sizeWithoutPadding = width - paddingStart - paddingEnd
        var lineHeight = 0
        var lineWidth = 0
        for (index in 0 until childCount) {
            val childView = this.getChildAt(index)
            if (childView.visibility == View.GONE) {
                continue
            }
            // lineWidth is passed as widthUsed, so each child is measured against the width
            // already used in the current row.
            measureChildWithMargins(childView, widthMeasureSpec, lineWidth, heightMeasureSpec, 0)
            val childWidth = childView.measuredWidth
            val childHeight = childView.measuredHeight
            val lp = childView.layoutParams as MarginLayoutParams
            val childWidthByMargin = childWidth + lp.marginStart + lp.marginEnd
            val childHeightByMargin = childHeight + lp.topMargin + lp.bottomMargin
            lineWidth += childWidthByMargin
            // Example: sizeWithoutPadding 300 and three children 120 wide with no margins.
            // lineWidth goes 120, then 240, then 360 > 300, so the first row's height is added and
            // the third child opens a row with lineWidth 120.
            if (lineWidth > sizeWithoutPadding) {
                // 换行: 累加上一行高度, 当前child作为新一行的首个元素
                height += lineHeight
                lineWidth = childWidthByMargin
                lineHeight = childHeightByMargin
            } else {
                lineHeight = lineHeight.coerceAtLeast(childHeightByMargin)
            }
        }

        // The last row is never added inside the loop, so it is added here. With no visible
        // children the height stays at the vertical padding alone.
        if (lineHeight > 0) {
            height += lineHeight
        }

        // The height is forced EXACTLY to the summed rows, so the parent's height limit is not
        // applied. View.onMeasure then takes the width from the width spec.
        val parentMeasureHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, parentMeasureHeight)
    }
}
