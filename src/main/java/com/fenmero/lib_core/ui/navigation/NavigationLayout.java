/*
 * Lays out a navigation bar: left items are packed from the left edge and right items from the
 * right edge. One title sits between them, centered when there is room, or stretched over the gap
 * when its params ask for fitRest. Children reach leftItems, rightItems and titleView either
 * through the add methods or through their LayoutParams componentStyle, which onMeasure reads;
 * onMeasure also wraps clickable children's drawables in press feedback. onMeasure sizes the side
 * items first and gives the title the width they leave. onLayout then reads the same lists and
 * measured sizes, so it relies on a measure pass having run.
 */
package com.fenmero.lib_core.ui.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PressFeedbackDrawable;
import unnamed.ThemeHolder;

public class NavigationLayout extends ViewGroup {

    /**
     * Left items in layout order: index 0 sits at the left edge and each later one to the right of
     * the previous. Filled by addLeftItem and by onMeasure for LEFT_ITEM children.
     */
    public List<View> leftItems;

    /**
     * The title view, set from the navTitle attribute, from setTitleView, or from any child whose
     * params say TITLE; the last such child in child order wins on each measure pass.
     */
    public View titleView;

    /**
     * Right items in layout order: index 0 sits at the right edge and each later one further left.
     */
    public List<View> rightItems;


    public NavigationLayout(Context context) {
        this(context, null);
    }

    public NavigationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A title is created only when navTitle is present. If navTitleStyle is set, it wraps the
        // context so the TextView picks up that theme's text attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationLayout, defStyleAttr, 0);
        if (a.hasValue(R.styleable.NavigationLayout_navTitle)) {
            //title attr
            int styleId = a.getResourceId(R.styleable.NavigationLayout_navTitleStyle, 0);
            Context titleCtx = styleId != 0 ? new ContextThemeWrapper(context, styleId) : context;
            TextView title = new TextView(titleCtx);
            title.setText(a.getString(R.styleable.NavigationLayout_navTitle));
            // The fixed gray is set before the theme holder's applyTheme call, so anything that
            // call sets takes precedence.
            title.setTextColor(Color.parseColor("#505050"));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Marking the params TITLE lets onMeasure find this view again as titleView on every
            // pass.
            lp.setComponentStyle(LayoutParams.ComponentStyle.TITLE);
            title.setLayoutParams(lp);
            ThemeHolder.Companion.getInstance().applyTheme(title);
            titleView = title;
            addView(title);
        }
        a.recycle();
        leftItems = new ArrayList<>();
        rightItems = new ArrayList<>();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // addView without params gives a child these defaults, whose componentStyle is NONE. Such
        // a child becomes neither a side item nor the title unless the add methods or setTitleView
        // hold it.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML children get params that read componentStyle, fitRest and sizeFit, which is how
        // layout files place a child on a side or as the title.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other types makes addView convert foreign params through
        // generateLayoutParams(ViewGroup.LayoutParams).
        return p instanceof LayoutParams;
    }

    /**
     * Add view to left
     *
     * @param navItem target view
     */
    public void addLeftItem(final View navItem) {
        addLeftItem(navItem, true);
    }

    /**
     * add view to left
     *
     * @param addToGroup true to add with addView, false to add via addViewInLayout without requesting a layout
     * @param navItem    target view
     */
    public final void addLeftItem(final View navItem, final boolean addToGroup) {
        if (leftItems == null) {
            leftItems = new ArrayList<>();
        }

        // Adding the same view twice is ignored, so this path never adds it to the group twice.
        if (!leftItems.contains(navItem)) {
            //add view to queue
            leftItems.add(navItem);

            //check layout params
            if (navItem.getLayoutParams() == null || !checkLayoutParams(navItem.getLayoutParams())) {
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                lp.setComponentStyle(LayoutParams.ComponentStyle.LEFT_ITEM);
                lp.setFitType(LayoutParams.FitType.HEIGHT);
                navItem.setLayoutParams(lp);
            }
            if (addToGroup) {
                addView(navItem);
            } else {
                // addViewInLayout skips requestLayout, so a caller passing false must trigger the
                // layout itself.
                addViewInLayout(navItem, getChildCount(), navItem.getLayoutParams() != null ? navItem.getLayoutParams() : generateDefaultLayoutParams());
            }
        }
    }

    /**
     * Add view to right
     *
     * @param navItem target view
     */
    public void addRightItem(final View navItem) {
        addRightItem(navItem, true);
    }

    /**
     * Add view to right
     *
     * @param navItem       target view
     * @param clickListener target view's click listener
     */
    public void addRightItem(final View navItem, final OnClickListener clickListener) {
        // Setting a listener also makes the view clickable, which lets applyPressFeedback wrap its
        // drawable on the next measure pass.
        if (navItem != null) {
            navItem.setOnClickListener(clickListener);
        }
        addRightItem(navItem);
    }


    /**
     * Add view to right
     *
     * @param addToGroup true to add with addView, false to add via addViewInLayout without requesting a layout
     * @param navItem    target view
     */
    public final void addRightItem(final View navItem, boolean addToGroup) {
        if (rightItems == null) {
            rightItems = new ArrayList<>();
        }
        if (!rightItems.contains(navItem)) {
            rightItems.add(navItem);

            //check view layout params
            if (navItem.getLayoutParams() == null || !checkLayoutParams(navItem.getLayoutParams())) {
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                lp.setComponentStyle(LayoutParams.ComponentStyle.RIGHT_ITEM);
                lp.setFitType(LayoutParams.FitType.HEIGHT);
                navItem.setLayoutParams(lp);
            }

            if (addToGroup) {
                addView(navItem);
            } else {
                addViewInLayout(navItem, getChildCount(), navItem.getLayoutParams() != null ? navItem.getLayoutParams() : generateDefaultLayoutParams());
            }

        }
    }

    /**
     * Remove all left item
     */
    public void clearItems() {
        if (leftItems != null) {
            // Iterating from the end removes views without shifting the indexes still to visit.
            // removeViewInLayout avoids one layout request per view; the single requestLayout
            // afterwards covers them all. Right items and the title stay.
            for (int i = leftItems.size() - 1; i >= 0; i--) {
                final View v = leftItems.get(i);
                removeViewInLayout(v);
                leftItems.remove(v);
            }
            requestLayout();
        }
    }

    /**
     * Remove target view
     *
     * @param child target view
     */
    public void removeItem(final View child) {
        removeItem(child, true);
    }

    /**
     * Remove target view
     *
     * @param removeFromLayout true to remove with removeView, false to remove via removeViewInLayout without requesting a layout
     * @param child            target view
     */
    public final void removeItem(final View child, boolean removeFromLayout) {
        // The listener is cleared first. The view is then dropped from both lists, so the call
        // works whichever side the view was on.
        child.setOnClickListener(null);
        if (removeFromLayout) {
            removeView(child);
        } else {
            removeViewInLayout(child);
        }
        //remove held view
        if (rightItems != null) {
            rightItems.remove(child);
        }

        if (leftItems != null) {
            leftItems.remove(child);
        }
    }

    /**
     * Set title
     *
     * @param title target title text
     */
    public void setTitle(final CharSequence title) {
        if (titleView != null && titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    public String getTitle() {
        // Requires a title that is a TextView. With no title, or another view type, the null
        // dereference or the cast throws, whereas the setters below do nothing in that case.
        return ((TextView) titleView).getText().toString();
    }

    /**
     * Set title view color
     *
     * @param color color resource id
     */
    public void setTitleColor(final int color) {
        // The int is a color resource id resolved through the context's resources, not a packed
        // ARGB value.
        if (titleView != null && titleView instanceof TextView && getContext() != null) {
            ((TextView) titleView).setTextColor(getContext().getResources().getColor(color));
        }
    }

    /**
     * Set title
     *
     * @param title Title resource
     */
    public void setTitle(final int title) {
        if (titleView != null && titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    /**
     * Set title hex color
     *
     * @param color color hex string
     */
    public void setTitleColor(final String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException for text it does not recognise.
        if (titleView != null && titleView instanceof TextView && getContext() != null) {
            ((TextView) titleView).setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Set title view
     */
    public void setTitleView(final View view) {
        // The old title is removed first so only one title child remains. A new view with params
        // of style NONE is still placed as the title, because the field is set directly and
        // onMeasure reassigns it only from TITLE children.
        if (titleView != null) {
            removeView(titleView);
        }
        titleView = view;
        addView(view);
    }

    /**
     * Apply press effect to a clickable, non-title component.
     *
     * @param clickable target view
     */
    public final void applyPressFeedback(View clickable) {
        // Only clickable, non-title views get feedback. The background is wrapped when present;
        // otherwise an ImageView's image is wrapped. The instanceof checks stop repeated measure
        // passes from wrapping a drawable twice.
        if (!clickable.isClickable()) {
            return;
        }
        // The cast assumes this class's params; onMeasure normalizes each child's params before it
        // calls here.
        LayoutParams lp = (LayoutParams) clickable.getLayoutParams();
        if (lp != null && lp.getComponentStyle() != LayoutParams.ComponentStyle.TITLE) {
            if (clickable.getBackground() != null && !(clickable.getBackground() instanceof PressFeedbackDrawable)) {
                Drawable cls = clickable.getBackground();
                PressFeedbackDrawable pfd = new PressFeedbackDrawable(cls);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    clickable.setBackground(pfd);
                } else {
                    clickable.setBackgroundDrawable(pfd);
                }
            } else if (clickable instanceof ImageView) {
                ImageView iv = (ImageView) clickable;
                if (iv.getDrawable() != null && !(iv.getDrawable() instanceof PressFeedbackDrawable)) {
                    Drawable cls = iv.getDrawable();
                    PressFeedbackDrawable pfd = new PressFeedbackDrawable(cls);
                    iv.setImageDrawable(pfd);
                }
            }
        }
    }

    @Override
    public void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {

        // This override subtracts the child's margins from the parent size and ignores padding.
        // The cast relies on onMeasure having normalized the params.
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();

        final int parentWidthSize = MeasureSpec.getSize(parentWidthMeasureSpec);
        final int parentWidthMode = MeasureSpec.getMode(parentWidthMeasureSpec);
        final int parentHeightSize = MeasureSpec.getSize(parentHeightMeasureSpec);
        final int parentHeightMode = MeasureSpec.getMode(parentHeightMeasureSpec);

        final int availableWidth = parentWidthSize - lp.leftMargin - lp.rightMargin;
        final int availableHeight = parentHeightSize - lp.topMargin - lp.bottomMargin;

        int childWidthMeasureSpec;
        switch (lp.width) {
            case LayoutParams.WRAP_CONTENT:
                // With an UNSPECIFIED parent the child also measures unconstrained; in that mode
                // the size 1 sets no limit.
                if (parentWidthMode == MeasureSpec.UNSPECIFIED) {
                    //ignore spec size
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(1, MeasureSpec.UNSPECIFIED);
                } else {
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST);
                }
                break;

            case LayoutParams.MATCH_PARENT:
                if (parentWidthMode == MeasureSpec.UNSPECIFIED) {
                    //ignore spec size
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(1, MeasureSpec.UNSPECIFIED);
                } else {
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY);
                }
                break;

            // A fixed size is capped to the room left after margins. Width 300 with a 200 parent
            // and margins 10 and 10 gives EXACTLY 180.
            default:
                if (parentWidthMode == MeasureSpec.UNSPECIFIED) {
                    //ignore spec size
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                } else {
                    //put min width as child width
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.width, availableWidth), MeasureSpec.EXACTLY);
                }
                break;
        }

        int childHeightMeasureSpec;
        switch (lp.height) {
            case LayoutParams.WRAP_CONTENT:
                if (parentHeightMode == MeasureSpec.UNSPECIFIED) {
                    //ignore spec size
                    childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(1, MeasureSpec.UNSPECIFIED);
                } else {
                    childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST);
                }
                break;

            case LayoutParams.MATCH_PARENT:
                if (parentHeightMode == MeasureSpec.UNSPECIFIED) {
                    //ignore spec size
                    childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(1, MeasureSpec.UNSPECIFIED);
                } else {
                    childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY);
                }
                break;

            default:
                if (parentHeightMode == MeasureSpec.UNSPECIFIED) {
                    //ignore spec size
                    childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                } else {
                    //put min height as child height
                    childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, availableHeight), MeasureSpec.EXACTLY);
                }
                break;
        }
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int viewWidth = r - l;
        int viewHeight = b - t;
        // The center line is used to center vertically every child that is shorter than the bar.
        int center = viewHeight >> 1;
        final int leftCount = leftItems.size();
        final int rightCount = rightItems.size();

        int leftEndPoint = 0;
        int rightEndPoint = viewWidth;

        //if contains left items, layout left items
        if (leftCount > 0) {
            for (int i = 0; i < leftCount; ++i) {
                final View itemView = leftItems.get(i);
                final LayoutParams lp = (LayoutParams) itemView.getLayoutParams();
                // Each item starts after the previous item's right margin plus its own left
                // margin. leftEndPoint ends at the last item's right edge plus its right margin.
                int left = leftEndPoint + lp.leftMargin;
                int right = left + itemView.getMeasuredWidth();
                int width = itemView.getMeasuredWidth();
                int height = itemView.getMeasuredHeight();

                // Fit types override the measured size. HEIGHT lays the item out as a square of
                // its measured height, WIDTH as a square of its measured width, and NONE keeps
                // both. An item measured 24x48 with HEIGHT fit occupies 48x48.
                if (lp.fitType != LayoutParams.FitType.NONE) {
                    switch (lp.fitType) {
                        case WIDTH:
                            height = width;
                            break;
                        case HEIGHT:
                            width = height;
                            break;

                    }
                }

                right = left + width;
                leftEndPoint = right + lp.rightMargin;

                int top = 0;
                int bottom = viewHeight;

                // A shorter item is centered: in a 56-high bar, an item 24 high gets top 16 and
                // bottom 40. Items as tall as the bar or taller span from 0 to the bar's height.
                if (height < viewHeight) {
                    top = center - (height >> 1);
                    bottom = center + (height >> 1);
                }

                itemView.layout(left, top, right, bottom);
            }
        }

        if (rightCount > 0) {
            for (int i = 0; i < rightCount; ++i) {
                final View itemView = rightItems.get(i);
                final LayoutParams lp = (LayoutParams) itemView.getLayoutParams();
                // This pass mirrors the left one, walking leftward from the right edge.
                // rightEndPoint ends at the last item's left edge minus its left margin.
                int right = rightEndPoint - lp.rightMargin;
                int left = right - itemView.getMeasuredWidth();
                int width = itemView.getMeasuredWidth();
                int height = itemView.getMeasuredHeight();

                if (lp.fitType != LayoutParams.FitType.NONE) {
                    switch (lp.fitType) {
                        case WIDTH:
                            height = width;
                            break;
                        case HEIGHT:
                            width = height;
                            break;

                    }
                }

                left = right - width;
                rightEndPoint = left - lp.leftMargin;

                int top = 0;
                int bottom = viewHeight;

                if (height < viewHeight) {
                    top = center - (height >> 1);
                    bottom = center + (height >> 1);
                }

                itemView.layout(left, top, right, bottom);
            }
        }

        //layout title view
        if (titleView != null) {
            LayoutParams titleLp = (LayoutParams) titleView.getLayoutParams();
            //left point: the largest of left items' end, right items' reserved width and the centered position
            int left = Math.max(Math.max(leftEndPoint, viewWidth - rightEndPoint), (viewWidth - titleView.getMeasuredWidth()) >> 1);
            int right = viewWidth - left;
            // With fitRest the title instead spans the whole gap between the two groups, minus its
            // own margins, whether or not that is centered.
            if (titleLp.fitRest) {
                //fit rest,title view width will be set as the rest space
                left = leftEndPoint + titleLp.leftMargin;
                right = rightEndPoint - titleLp.rightMargin;
            }


            int top = 0;
            int bottom = viewHeight;
            if (titleView.getMeasuredHeight() < viewHeight) {
                top = center - (titleView.getMeasuredHeight() >> 1);
                bottom = center + (titleView.getMeasuredHeight() >> 1);
            }

            titleView.layout(left, top, right, bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int parentWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int parentHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        //size record
        int width = 0;
        int height = 0;

        //width taken by left and right items
        int leftChildWidth = 0;
        int rightChildWidth = 0;

        final int childCount = getChildCount();
        //apply attr to children and check child layout params
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            final ViewGroup.LayoutParams childLp = child.getLayoutParams();

            final LayoutParams lp;
            // A child whose params are not this class's type gets converted params with style
            // NONE, so the casts here and in measureChild, onLayout and applyPressFeedback hold.
            if (!checkLayoutParams(childLp)) {
                lp = (LayoutParams) generateLayoutParams(childLp);
                child.setLayoutParams(lp);
            } else {
                lp = (LayoutParams) childLp;
            }

            //hold component into queue
            if (lp.componentStyle != LayoutParams.ComponentStyle.NONE) {
                // Sorting by componentStyle lets XML children join a side or become the title. The
                // contains checks keep repeated passes from adding duplicates.
                switch (lp.componentStyle) {
                    case LEFT_ITEM:
                        if (!leftItems.contains(child)) {
                            leftItems.add(child);
                        }
                        break;
                    case RIGHT_ITEM:
                        if (!rightItems.contains(child)) {
                            rightItems.add(child);
                        }
                        break;
                    case TITLE:
                        titleView = child;
                        break;
                }
            }
            applyPressFeedback(child);
        }

        final int leftCount = leftItems.size();
        final int rightCount = rightItems.size();
        //measure left views
        if (leftCount > 0) {
            for (int i = 0; i < leftCount; ++i) {
                View iv = leftItems.get(i);
                measureChild(iv, widthMeasureSpec, heightMeasureSpec);
                LayoutParams lp = (LayoutParams) iv.getLayoutParams();
                // leftChildWidth counts the width the item will really occupy in onLayout. With
                // HEIGHT fit that is its measured height, because the item is laid out square. The
                // separate width sum uses measured widths and only feeds the wrap-content size.
                leftChildWidth += lp.leftMargin + (lp.fitType == LayoutParams.FitType.HEIGHT ? iv.getMeasuredHeight() : iv.getMeasuredWidth()) + lp.rightMargin;
                int w = iv.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int h = iv.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                height = Math.max(height, h);
                width += w;
            }

        }

        //measure right view
        if (rightCount > 0) {
            for (int i = 0; i < rightCount; ++i) {
                View iv = rightItems.get(i);
                measureChild(iv, widthMeasureSpec, heightMeasureSpec);
                LayoutParams lp = (LayoutParams) iv.getLayoutParams();
                rightChildWidth += lp.leftMargin + (lp.fitType == LayoutParams.FitType.HEIGHT ? iv.getMeasuredHeight() : iv.getMeasuredWidth()) + lp.rightMargin;
                int w = iv.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int h = iv.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                height = Math.max(height, h);
                width += w;
            }
        }

        //measure title view
        if (titleView != null) {
            LayoutParams titleLp = (LayoutParams) titleView.getLayoutParams();
            int hSpec = heightMeasureSpec;
            int wSpec = widthMeasureSpec;
            // The title gets the width the side items leave. With fitRest that is the parent minus
            // both sides; otherwise it is the parent minus twice the wider side, so the title can
            // stay centered. Parent 400, left 60 and right 100 give 240 or 200, as AT_MOST. An
            // UNSPECIFIED parent passes its spec through.
            if (parentWidthMode != MeasureSpec.UNSPECIFIED) {
                if (titleLp.fitRest) {
                    wSpec = MeasureSpec.makeMeasureSpec(parentWidthSize - leftChildWidth - rightChildWidth, MeasureSpec.AT_MOST);
                } else {
                    wSpec = MeasureSpec.makeMeasureSpec(parentWidthSize - Math.max(leftChildWidth, rightChildWidth) * 2, MeasureSpec.AT_MOST);
                }
            }
            measureChild(titleView, wSpec, hSpec);
            LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
            int w = titleView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = titleView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            height = Math.max(height, h);
            width += w;
        }

        //final result,set wrap content width and height
        int wrapWidth = parentWidthSize;
        int wrapHeight = parentHeightSize;
        // EXACTLY keeps the parent size. AT_MOST takes the content size clamped to the parent, and
        // UNSPECIFIED takes the content size. Content width is the sum of all placed children's
        // widths with margins; content height is the tallest child plus its vertical margins.
        switch (parentWidthMode) {
            case MeasureSpec.AT_MOST:
                wrapWidth = Math.min(width, parentWidthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                wrapWidth = width;
                break;
            case MeasureSpec.EXACTLY:
                break;
        }

        switch (parentHeightMode) {
            case MeasureSpec.AT_MOST:
                wrapHeight = Math.min(height, parentHeightSize);
                break;

            case MeasureSpec.UNSPECIFIED:
                wrapHeight = height;
                break;
            case MeasureSpec.EXACTLY:
                break;
        }

        //apply result
        setMeasuredDimension(wrapWidth, wrapHeight);
    }


    /**
     * Params that record a child's role, whether the title fills the gap and how a side item is
     * squared; margins come from MarginLayoutParams.
     */
    public static class LayoutParams extends MarginLayoutParams {

        /**
         * onMeasure reads this to put a child into leftItems, rightItems or titleView. NONE leaves
         * the child unplaced unless the add methods or setTitleView already hold it.
         */
        public ComponentStyle componentStyle = ComponentStyle.NONE;

        public boolean fitRest = false;

        public FitType fitType = FitType.NONE;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.NavigationLayout_Layout);
            final int indexCount = a.getIndexCount();
            for (int i = 0; i < indexCount; ++i) {
                int index = a.getIndex(i);
                if (index == R.styleable.NavigationLayout_Layout_layout_componentStyle) {
                    // The attribute's integer is used as an index into values(), in declaration
                    // order LEFT_ITEM, RIGHT_ITEM, TITLE, NONE, which matches each value field.
                    // The default never applies, because the loop visits only attributes that are
                    // present.
                    componentStyle = ComponentStyle.values()[a.getInt(index, ComponentStyle.NONE.value)];
                } else if (index == R.styleable.NavigationLayout_Layout_layout_fitRest) {
                    fitRest = a.getBoolean(index, false);
                } else if (index == R.styleable.NavigationLayout_Layout_layout_sizeFit) {
                    // Here too the integer indexes values(), in order WIDTH, HEIGHT, NONE, so NONE
                    // is index 2 rather than its value field of -1.
                    fitType = FitType.values()[a.getInt(index, ComponentStyle.NONE.value)];
                }
            }
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Only width and height come from source, because the MarginLayoutParams overload chosen
         * here takes a plain ViewGroup.LayoutParams. Margins start at 0, and style and fit start
         * at NONE.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public ComponentStyle getComponentStyle() {
            return componentStyle;
        }

        public void setComponentStyle(ComponentStyle componentStyle) {
            this.componentStyle = componentStyle;
        }

        public void setFitType(FitType fitType) {
            this.fitType = fitType;
        }

        public enum ComponentStyle {
            /**
             * value equals each constant's ordinal, and NONE's value serves as the default when
             * the XML attribute is read.
             */
            LEFT_ITEM(0), RIGHT_ITEM(1), TITLE(2), NONE(3);
            public int value;

            ComponentStyle(int v) {
                this.value = v;
            }
        }

        public enum FitType {
            WIDTH(0), HEIGHT(1), NONE(-1);
            public int value;

            FitType(int v) {
                this.value = v;
            }
        }

    }
}
