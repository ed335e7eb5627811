/*
 * Horizontal row of dot views that follows a ViewPager, with one child per adapter item and the
 * current item drawn with the selected drawable. setViewPager builds the dots, listens for page
 * selections and watches the adapter for changes in item count. On a selection, the previous dot
 * switches to the unselected drawable and plays the reverse animator, and the new dot gets the
 * selected drawable and the forward animator. currentPosition records which child is selected.
 * Sizes, margin, animators and drawables come from XML attributes, and initDefaults replaces
 * negative or zero values with defaults.
 */
package com.mitato.lib_core.widget.support;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.solnotor.gslicai.R;

public class CircleIndicator extends LinearLayout {

    /**
     * -1 means unset; initDefaults turns any negative size or margin into 5dp in pixels.
     */
    public int indicatorMargin = -1;

    public int indicatorWidth = -1;

    public int indicatorHeight = -1;

    public int animatorResId = R.animator.scale_with_alpha;

    /**
     * 0 means there is no separate reverse animator, so the forward one is reused with
     * ReverseInterpolator.
     */
    public int animatorReverseResId = 0;

    public int selectedDrawableResId = R.drawable.indicator_radius;

    public int unselectedDrawableResId = R.drawable.indicator_un_radius;


    /**
     * These play when a dot enters or leaves the selected state on a page change.
     */
    public Animator selectedAnimator;

    public Animator unselectedAnimator;

    /**
     * The same animations with duration 0, used when the dots are first built so their state
     * applies with no visible animation.
     */
    public Animator selectedInstantAnimator;

    public Animator unselectedInstantAnimator;

    /**
     * Index of the child shown as selected, or -1 when none is.
     */
    public int currentPosition = -1;

    public ViewPager viewPager;

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A missing adapter or an empty adapter leaves the dots and currentPosition as they
            // are.
            if (viewPager.getAdapter() == null) {
                return;
            }

            int itemCount = viewPager.getAdapter().getCount();

            if (itemCount <= 0) {
                return;
            }

            // Running animators are finished before they are retargeted, so a fast swipe does not
            // leave a dot mid-animation.
            if (unselectedAnimator.isRunning()) {
                unselectedAnimator.end();
                unselectedAnimator.cancel();
            }

            if (selectedAnimator.isRunning()) {
                selectedAnimator.end();
                selectedAnimator.cancel();
            }

            if (currentPosition >= 0) {
                // Both positions must be valid child indices, which holds while the dot count
                // matches the adapter count.
                View currentIndicator = getChildAt(currentPosition);
                currentIndicator.setBackgroundResource(unselectedDrawableResId);
                unselectedAnimator.setTarget(currentIndicator);
                unselectedAnimator.start();
            }

            View selectedIndicator = getChildAt(position);
            selectedIndicator.setBackgroundResource(selectedDrawableResId);
            selectedAnimator.setTarget(selectedIndicator);
            selectedAnimator.start();
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public DataSetObserver dataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            super.onChanged();

            int newCount = viewPager.getAdapter().getCount();
            int currentCount = getChildCount();

            // Only a change in item count rebuilds the dots. Shrinking from 5 items to 3 with
            // currentPosition 4 fails the 4 < 3 test and resets it to -1. Growing from 3 to 5 with
            // currentPosition 1 takes the pager's current item.
            if (newCount == currentCount) {
                // No change
                return;
            } else if (currentPosition < newCount) {
                currentPosition = viewPager.getCurrentItem();
            } else {
                currentPosition = -1;
            }

            // createIndicators marks the pager's current item as selected, whatever
            // currentPosition holds.
            createIndicators();
        }

    };

    public CircleIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Converts dp to pixels.
     *
     * @param number of the DP wants to convert
     * @return pixels
     */
    public int dpToPx(float number) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // The cast truncates toward zero, so 5dp at density 2.5 gives 12.5 and becomes 12 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number, metrics);
    }

    public final void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Attributes are read first, so initDefaults fills only what XML left unset.
        readAttributes(context, attrs);
        initDefaults(context);
    }

    public final void initDefaults(Context context) {
        final int default_diameter = 5;
        final int default_margin = 5;
        if (indicatorWidth < 0) {
            indicatorWidth = dpToPx(default_diameter);
        }
        if (indicatorHeight < 0) {
            indicatorHeight = dpToPx(default_diameter);
        }
        if (indicatorMargin < 0) {
            indicatorMargin = dpToPx(default_margin);
        }

        // The resource ids must be final before the animators below are inflated from them.
        if(animatorResId == 0) {
            animatorResId = R.animator.scale_with_alpha;
        }

        selectedAnimator = loadAnimator(context);
        selectedInstantAnimator = loadAnimator(context);
        selectedInstantAnimator.setDuration(0);

        // These come from createInAnimator, which plays the forward animation backwards unless a
        // reverse resource is set.
        unselectedAnimator = createInAnimator(context);
        unselectedInstantAnimator = createInAnimator(context);
        unselectedInstantAnimator.setDuration(0);

        if (selectedDrawableResId == 0) {
            selectedDrawableResId = R.drawable.indicator_radius;
        }
        if (unselectedDrawableResId == 0) {
            unselectedDrawableResId = R.drawable.indicator_un_radius;
        }
    }

    public final Animator createInAnimator(Context context) {
        if (animatorReverseResId == 0) {
            Animator objectAnimator = AnimatorInflater.loadAnimator(context, animatorResId);
            objectAnimator.setInterpolator(new ReverseInterpolator());
            return objectAnimator;
        } else {
            return AnimatorInflater.loadAnimator(context, animatorReverseResId);
        }
    }

    public final Animator loadAnimator(Context context) {
        return AnimatorInflater.loadAnimator(context, animatorResId);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
        // A missing attribute returns -1, which keeps the unset marker for initDefaults.
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_width, -1);
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_height, -1);
        indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.CircleIndicator_ci_margin, -1);

        animatorResId = typedArray.getResourceId(R.styleable.CircleIndicator_ci_animator, R.animator.scale_with_alpha);

        animatorReverseResId = typedArray.getResourceId(R.styleable.CircleIndicator_ci_animator_reverse, 0);
        selectedDrawableResId = typedArray.getResourceId(R.styleable.CircleIndicator_ci_drawable, R.drawable.indicator_radius);
        unselectedDrawableResId = typedArray.getResourceId(R.styleable.CircleIndicator_ci_drawable_unselected, R.drawable.indicator_un_radius);

        // All values have been copied out before the TypedArray is recycled.
        typedArray.recycle();
    }

    /**
     * Create and configure Indicator views and add into parent LinearLayout container.
     */
    public final void createIndicators() {
        // Old dots are removed before the count check, so an empty adapter leaves no dots at all.
        removeAllViews();
        int count = viewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();

        for (int i = 0; i < count; i++) {
            if (currentItem == i) {
                // One instant animator is retargeted to each new dot in turn; addIndicator ends it
                // first if it is still running.
                addIndicator(selectedDrawableResId, selectedInstantAnimator);
            } else {
                addIndicator(unselectedDrawableResId, unselectedInstantAnimator);
            }
        }
    }

    public final void addIndicator(int backgroundDrawableId, Animator animator) {
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }

        View Indicator = new View(getContext());

        Indicator.setBackgroundResource(backgroundDrawableId);
        // Adding the view with a width and height gives it LinearLayout params, which the cast
        // below relies on.
        addView(Indicator, indicatorWidth, indicatorHeight);
        LayoutParams params = (LayoutParams) Indicator.getLayoutParams();


        // Margins go on both sides, so neighbouring dots are 2 × indicatorMargin apart, which is
        // 10dp with the default.
        params.leftMargin = indicatorMargin;
        params.rightMargin = indicatorMargin;

        Indicator.setLayoutParams(params);
        animator.setTarget(Indicator);
        animator.start();
    }

    /**
     * Sets up a viewpager with this indicator
     *
     * @param viewPager altered viewpager
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // With a null pager or adapter, only the field is stored and nothing is built or listened
        // to.
        if (this.viewPager != null && (this.viewPager.getAdapter() != null)) {
            createIndicators();
            // Removing the listener before adding it stops repeated calls from registering it
            // twice.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.addOnPageChangeListener(pageChangeListener);
            try {
                this.viewPager.getAdapter().registerDataSetObserver(dataSetObserver);
            } catch (IllegalStateException ignored) {
                // The observer is already registered with this adapter.
            }
            // Runs the selection logic for the current page right away, because no selection event
            // fires for the first page.
            pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
        }
    }

    /**
     * Maps the fraction t to |1 - t|, so the animation plays from its end back to its start; for
     * example, 0.25 gives 0.75.
     */
    public class ReverseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }

    }
}
