/*
 * Extends NestedScrollView so that a header, a RecyclerView and a footer scroll as three sections;
 * their ids are read from styled attributes and resolved after inflation. Before the nested list
 * scrolls, onNestedPreScroll decides whether this view takes the delta. For positive dy it first
 * hides the header, then, once the list can go no further, scrolls on until the footer shows. For
 * negative dy it waits for the list to reach its top, then brings the header back. Child measuring
 * switches between NestedScrollView's logic and a recalculation from padding and margins.
 */
package com.fenmero.rice.ui.view.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.baselibrary.utils.GSLog
import com.solnotor.gslicai.R

/**
 * [NestedScrollView]
 * headerview recyclerview footer三段式滚动的
 *
 * header, footer, recyclerview通过属性指定对应的id
 */
class HeaderFooterNestedScrollView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    NestedScrollView(context, attrs, defStyleAttr) {

    private val tag: String = "HeaderFooterNestedScrollView"

    /** 动态调整[MeasureSpec]的测量方式, 防止过度测量或测量过小 */
    private var useOriginalMeasureSpec: Boolean = true

    /**
     * Resolved once in onFinishInflate. They stay null when no descendant has the configured id.
     */
    private var headerView: View? = null
    private var footerView: View? = null
    private var recyclerView: View? = null

    /** 顶部view的高度 */
    private var headerHeight = 0

    /** 底部view的高度 */
    private var footerHeight = 0

    /** recyclerView的高度 */
    private var recyclerHeight = 0

    /** 顶部view id */
    private var headerViewId = 0

    /** 底部view id */
    private var footerViewId = 0

    /** recyclerView id */
    private var recyclerViewId = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Takes effect on the next measure pass. This method does not request a layout itself.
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
            // NestedScrollView's own version measures the child height as unspecified. Here
            // lp.height goes through getChildMeasureSpec, so a match_parent or fixed height is
            // bounded by this view's height spec.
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

            childHeightMeasureSpec = getChildMeasureSpec(
                parentHeightMeasureSpec,
                paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
                lp.height
            )
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Header and footer heights are read again on every call, so a resized header or footer is
        // picked up.
        headerHeight = headerView?.measuredHeight ?: 0
        footerHeight = footerView?.measuredHeight ?: 0
        // For positive dy, take the delta while the header is still showing. Past the header, take
        // it only when the list cannot scroll further and scrollY is below header plus footer. A
        // target that is not a RecyclerView never passes that check.
        val canScrollDown = if(dy > 0) {
            if(scrollY >= headerHeight) {
                if ((recyclerView as? RecyclerView)?.canScrollVertically(1) == false) {
                    scrollY < headerHeight + footerHeight
                }else{
                    false
                }
            }else {
                true
            }
        }else{
            false
        }

        // For negative dy, take the delta whenever this view is scrolled past the header, or at or
        // above it once the list cannot scroll further up.
        val canScrollUp = if (dy < 0) {
            if(scrollY <= headerHeight) {
                if ((recyclerView as? RecyclerView)?.canScrollVertically(-1) == false) {
                    true
                }else{
                    false
                }
            }else {
                true
            }

        }else{
            false
        }
        GSLog.logDebugTagged("aaaaa", "scrollY ${scrollY}    mHeaderHeight + mFooterHeight ${headerHeight + footerHeight}")
        // When neither case holds, nothing is consumed and super is not called, so the target
        // keeps the whole dy.
        if (canScrollDown || canScrollUp) {
            val finalDy = if(canScrollUp) {
                if(scrollY <= headerHeight) {
                    dy
                }else{
                    // Example: scrollY 300, header 200 and dy -50 give adjustDistance 100. Since
                    // 100 > -50, finalDy is -50.
                    val adjustDistance = scrollY - headerHeight
                    if(adjustDistance > dy) {
                        dy
                    }else{
                        adjustDistance
                    }
                }
            }else {
                dy
            }
            scrollBy(0, finalDy)
            // The consumed y tells the nested child how much of dy it must not scroll itself.
            consumed[1] = finalDy
        }
    }

    /**
     * Children exist only after inflation, so the id lookups happen here. Views added later are
     * not picked up.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        headerView = findViewById(headerViewId)
        footerView = findViewById(footerViewId)
        recyclerView = findViewById(recyclerViewId)
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        // The NestedScrollView base forwards this older form to the five-argument override above.
        super.onNestedPreScroll(target, dx, dy, consumed)
        GSLog.logDebugTagged(tag, "onNestedPreScroll target $target  dy $dy")
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        super.onNestedScrollAccepted(child, target, axes, type)
        GSLog.logDebugTagged(tag, "onNestedScrollAccepted 444 target $target  child $child")
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        super.onNestedScrollAccepted(child, target, axes)
        GSLog.logDebugTagged(tag, "onNestedScrollAccepted 333 target $target  child $child")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // These cached heights drive onNestedPreScroll; header and footer heights are also
        // refreshed there before each pre-scroll.
        headerHeight = headerView?.measuredHeight ?: 0
        footerHeight = footerView?.measuredHeight ?: 0
        recyclerHeight = recyclerView?.measuredHeight ?: 0
        GSLog.logDebugTagged("aaaaa", "onSizeChanged headerHeight $headerHeight   footerHeight $footerHeight")
        GSLog.logDebugTagged("aaaaa", "mScrollHeight $recyclerHeight   h $h")
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        GSLog.logDebugTagged(tag, "onStartNestedScroll target $target  child $child")
        return super.onStartNestedScroll(child, target, axes, type)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        GSLog.logDebugTagged(tag, "onStartNestedScroll target $target  child $child")
        return super.onStartNestedScroll(child, target, axes)
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        GSLog.logDebugTagged(tag, "scrollTo y = $y")
    }

    /**
     * Runs after the property initializers, so these values replace the field defaults. Each id is
     * 0 when its attribute is unset.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RealHeightModeNestedScrollView)
        useOriginalMeasureSpec = typedArray.getBoolean(3, false)
        /** 顶部view id */
        headerViewId = typedArray.getResourceId(1, 0)

        /** 底部view id */
        footerViewId = typedArray.getResourceId(0, 0)

        /** recyclerView id */
        recyclerViewId = typedArray.getResourceId(2, 0)
        typedArray.recycle()
    }
}
