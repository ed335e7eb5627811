/*
 * Stacks visible children vertically at full width. Each child is measured against the parent's
 * own specs, and its height is cached by child index for onLayout. onMeasure totals heights plus
 * vertical margins. When a visible child's tag text contains "bottom", the total is raised to the
 * height spec size, and the shortfall becomes bottomExtraSpace, which onLayout adds above the last
 * child. onLayout reads the cache and the extra space, so a measure pass has to come first.
 */
package com.fenmero.rice.ui.view.linear

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.fenmero.baselibrary.utils.GSLog

/**
 * 子view纵向排列; 存在tag含"bottom"的子view时, 高度至少撑满父布局给定的高度,
 * 多出的空间加在最后一个子view之上
 */
class BottomLinearLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ViewGroup(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inside this class, tag means this log label and not the View tag. Child tags are read
     * through childView.tag.
     */
    private val tag: String = BottomLinearLayout::class.java.simpleName

    /**
     * Sized from childCount in onMeasure, again whenever that changes. Indices follow child
     * positions, and entries of GONE children keep their last value.
     */
    private var viewHeightArray: Array<Int> = emptyArray()

    private var bottomView: View? = null
    /**
     * Index of the first visible child whose tag contains "bottom", or -1. Later matches are
     * ignored.
     */
    private var bottomViewIndex = -1
    private var totalHeight = 0
    /**
     * Offset added above the last child in onLayout. It is reassigned only in onMeasure, and only
     * when a bottom child is found and there are at least two child slots.
     */
    private var bottomExtraSpace = 0

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childLeft = 0
        var childTop = 0
        var top: Int
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = this.getChildAt(i)
            if (childView.visibility == GONE) continue
            // Uses the height cached by onMeasure, not the child's measuredHeight.
            val height = viewHeightArray[i]
            val lp = childView.layoutParams as MarginLayoutParams
            top = childTop + lp.topMargin
            // The offset goes by position: only index childCount - 1 gets it, whichever child
            // carries the bottom tag.
            if (i == childCount - 1) {
                top += bottomExtraSpace
            }

            // Every child spans from 0 to this view's measuredWidth. Its own measured width and
            // horizontal margins are not used.
            childView.layout(childLeft, top, measuredWidth, top + height)
            val marginBottomLp = childView.layoutParams as MarginLayoutParams
            childTop = top + height + marginBottomLp.bottomMargin
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        /** 历史信息需要重置, 中间会有非参数传入的值 */
        totalHeight = 0
        bottomView = null
        bottomViewIndex = -1
        // The array is rebuilt only when the child count changes, so the cached heights survive
        // between passes.
        if (viewHeightArray.size != childCount) viewHeightArray = Array(childCount) { 0 }

        var childView: View
        for (i in 0 until childCount) {
            childView = getChildAt(i)
            if (childView.visibility == GONE) continue
            // Both used sizes are 0, so every child is offered the full parent spec whatever sits
            // above it.
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val measuredHeight = childView.measuredHeight
            GSLog.logDebugTagged(tag, "childView = $childView    measuredHeight = $measuredHeight")
            viewHeightArray[i] = measuredHeight
            val lp = childView.layoutParams as MarginLayoutParams
            totalHeight += measuredHeight + lp.topMargin + lp.bottomMargin
            /** 1 需要给个bottom标识位 */
            if (bottomView == null && childView.tag != null &&
                childView.tag.toString().contains("bottom")
            ) {
                bottomView = childView
                bottomViewIndex = i
            }
        }

        // This is the spec's size. The mode is never checked, so the fill target applies in every
        // mode.
        val measureModeHeight = MeasureSpec.getSize(heightMeasureSpec)
        bottomView?.let {
            if (bottomViewIndex >= 0) {
                if (viewHeightArray.size >= 2) {
                    // Example: spec size 800 and totalHeight 500 give bottomExtraSpace 300 and
                    // totalHeight 800. With totalHeight 900, the extra space is 0 and 900 is kept.
                    bottomExtraSpace = if (totalHeight < measureModeHeight) {
                        measureModeHeight - totalHeight
                    } else {
                        0
                    }
                }
                if (totalHeight < measureModeHeight) {
                    totalHeight = measureModeHeight
                }
            }
        }
        // The height is reported EXACTLY as totalHeight, even when that exceeds the parent's size.
        val measureHeight = MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY)
        setMeasuredDimension(widthMeasureSpec, measureHeight)
    }
}
