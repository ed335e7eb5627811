/*
 * Helpers for click listeners and visibility shared by Java and Kotlin callers; several names are
 * aliases of the same call. Only the double-click filter keeps state: one last view id and one
 * time, shared by every view in the process, which singleClick checks before running its block.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/**
 * View clicks and visibility. ClickUtils.x(view, ...) and the view.x(...) extensions below are the
 * two call forms the screens use; the extensions go through the object.
 */
object ClickUtils {
    private const val FAST_CLICK_MS = 500L
    /**
     * Read and written without locking; clicks are delivered on the main thread.
     */
    private var lastClickTime = 0L
    private var lastClickId = View.NO_ID

    /** True when the same view was clicked again within half a second. */
    @JvmStatic
    fun isFastClick(view: View): Boolean {
        // elapsedRealtime is used because it keeps counting during deep sleep and ignores changes
        // to the wall clock.
        val now = SystemClock.elapsedRealtime()
        val fast = view.id == lastClickId && now - lastClickTime < FAST_CLICK_MS
        // Time and id are updated even for a rejected click, so taps every 400 ms keep being
        // rejected. Clicks on A, then B, then A again within 500 ms all pass, because the id
        // changed each time. Views without an id all share NO_ID and count as one view.
        lastClickTime = now
        lastClickId = view.id
        return fast
    }

    @JvmStatic
    fun click(view: View, block: (View) -> Unit) {
        view.setOnClickListener { block(it) }
    }

    @JvmStatic
    fun clicks(view: View, block: (View) -> Unit) = click(view, block)

    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Unit) = click(view, block)

    /**
     * Same as click, except the block takes a nullable View.
     */
    @JvmStatic
    fun setClick(view: View, block: (View?) -> Unit) {
        view.setOnClickListener { block(it) }
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun show(view: View) = visible(view)

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun hideGone(view: View) = gone(view)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** VISIBLE when shown, GONE otherwise. */
    @JvmStatic
    fun setVisible(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** VISIBLE when shown, INVISIBLE otherwise (keeps its space). */
    @JvmStatic
    fun setVisibleOrInvisible(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.INVISIBLE
    }
}

fun View.click(block: (View) -> Unit) = ClickUtils.click(this, block)

fun View.onClick(block: (View) -> Unit) = ClickUtils.click(this, block)

fun View.setOnClick(block: (View) -> Unit) = ClickUtils.click(this, block)

/** Ignores a second click on the same view within half a second. */
fun View.singleClick(block: (View) -> Unit) = ClickUtils.click(this) { if (!ClickUtils.isFastClick(it)) block(it) }

fun View.visible() = ClickUtils.visible(this)

fun View.gone() = ClickUtils.gone(this)

fun View.setVisible(shown: Boolean) = ClickUtils.setVisible(this, shown)

fun View.setShown(shown: Boolean) = ClickUtils.setVisible(this, shown)

fun View.visibleOrGone(shown: Boolean) = ClickUtils.setVisible(this, shown)

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

/** Clicks on this view are reported to Analytics through the accessibility click events. */
fun View.trackClicks() {
    // Replaces any accessibility delegate the view already had.
    accessibilityDelegate = AccessibilityEventDispatcher.getInstance()
}
