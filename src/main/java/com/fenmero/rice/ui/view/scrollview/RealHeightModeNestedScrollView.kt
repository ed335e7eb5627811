/*
 * A NestedScrollView whose child measuring switches, through an attribute or
 * setUseOriginalMeasureSpec, between the base class logic and a recalculation from lp sizes,
 * padding and margins. During nested scrolling it takes negative deltas itself while it is
 * scrolled away from its top, so its own content returns before the nested child moves. Every
 * other delta is left entirely to the child.
 */
package com.fenmero.rice.ui.view.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.fenmero.baselibrary.utils.GSLog
import com.solnotor.gslicai.R

/**
 * 可切换子view测量方式的[NestedScrollView];
 * 仅在已向下滚动时消费向上的嵌套预滚动
 */
class RealHeightModeNestedScrollView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    NestedScrollView(context, attrs, defStyleAttr) {

    private val tag: String = RealHeightModeNestedScrollView::class.java.simpleName

    /** 动态调整[MeasureSpec]的测量方式, 防止过度测量或测量过小 */
    private var useOriginalMeasureSpec: Boolean = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Effective at the next measure pass. No layout is requested here.
     */
    fun setUseOriginalMeasureSpec(value: Boolean) {
        GSLog.logDebugTagged(tag, "setuseOriginalMeasureSpec  $value")
        useOriginalMeasureSpec = value
    }

    /**
     * [useOriginalMeasureSpec]为false时, 按自身padding与child的margin重新计算child的[MeasureSpec]
     */
    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {

        if (useOriginalMeasureSpec) {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        } else {
            val parentHeight = MeasureSpec.getSize(parentHeightMeasureSpec)
            GSLog.logDebugTagged(tag, "measureChildWithMargins  parentHeight $parentHeight")
            val lp = child.layoutParams as MarginLayoutParams
            var childWidthMeasureSpec: Int
            val childHeightMeasureSpec: Int
            childWidthMeasureSpec = getChildMeasureSpec(
                parentWidthMeasureSpec,
                paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed,
                lp.width
            )

            // Unlike NestedScrollView's default, which measures the child height as unspecified,
            // lp.height here is bounded by this view's height spec, minus padding and margins.
            childHeightMeasureSpec = getChildMeasureSpec(
                parentHeightMeasureSpec,
                paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
                lp.height
            )
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }
    }

    /**
     * Example: scrollY 120 and dy -40 scroll this view to 80 and report 40 consumed. At scrollY 0,
     * or for dy >= 0, nothing is consumed and super is not called.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        GSLog.logDebugTagged(tag, "onNestedPre $scrollY - $dy")
        if(scrollY > 0 && dy < 0) {
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RealHeightModeNestedScrollView)
        useOriginalMeasureSpec = typedArray.getBoolean(R.styleable.RealHeightModeNestedScrollView_useOriginalMeasureSpec, false)
        typedArray.recycle()
    }
}
