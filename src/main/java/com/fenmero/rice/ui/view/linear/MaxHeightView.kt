/*
 * Stacks visible children from top to bottom, each placed at its own start margin, with no padding
 * applied. onMeasure measures the children with an unspecified height mode so that no child height
 * is capped by this view. It then sums the heights and margins and passes the sum to
 * super.onMeasure as an exact height. onLayout places the children in the same order from their
 * measured sizes.
 */
package com.fenmero.rice.ui.view.linear

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.fenmero.baselibrary.utils.GSLog

/**
 *  子view纵向依次排列, 高度为所有子view高度(含上下margin)之和
 */
class MaxHeightView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ViewGroup(context, attrs, defStyleAttr) {

    private val tag = "MaxHeightView"
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var left = 0
        var right: Int
        var bottom: Int
        var child: View
        var childHeight: Int
        var childWidth: Int
        var lp: MarginLayoutParams
        for(i in 0 until childCount){
            child = getChildAt(i)
            if(child.visibility == GONE)
                continue
            lp = child.layoutParams as MarginLayoutParams
            top += lp.topMargin
            // left is reset for each child to its start margin, so children never sit side by
            // side.
            left = lp.marginStart
            childWidth = child.measuredWidth
            right = left + childWidth

            childHeight = child.measuredHeight
            bottom = top + childHeight

            child.layout(left, top, right, bottom)
            // The next top starts below this child's bottom margin. The next child adds its own
            // top margin at the start of its iteration.
            top = bottom + lp.bottomMargin

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //根据子view和自身属性，综合计算自身的宽高
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // UNSPECIFIED keeps the parent's size only as a hint, so a child's height is not capped by
        // this view's height limit.
        val childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED)
        // Example: children 100 and 50 high with 10 top and 10 bottom margin each give a
        // totalHeight of 190. That sum is reported in every mode, even above the parent's size.
        var totalHeight = 0
        var child : View
        var lp : MarginLayoutParams?
        var childHeight : Int
        for (i in 0 until childCount) {
            child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, childHeightSpec, 0)
            childHeight = child.measuredHeight
            GSLog.logDebugTagged(tag, "childView = $child    measuredHeight = $childHeight")
            // When the cast yields null, no margins are counted for that child.
            lp = child.layoutParams as? MarginLayoutParams
            /** 累加child的高度, 有margin时加上上下margin */
            if(lp != null) {
                totalHeight += childHeight + lp.topMargin + lp.bottomMargin
            }else {
                totalHeight += childHeight
            }
        }
        //高度固定为子view高度之和
        super.onMeasure(widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY))
    }

}
