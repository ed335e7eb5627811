/*
 * Draws a row or column of titles with a bar under the current one and turns taps into selections.
 * Titles come from a pipe-separated attribute or setTexts; onMeasure sizes each item to the widest
 * and tallest title plus padding, fits that to the measure spec and fills itemBounds and
 * textBounds, which onDraw reads, so a layout pass must follow any change of titles.
 * setScrollPosition takes a pager's position and offset, from which onDraw blends the colors of
 * the current and next title and slides the bar between their text widths. onTouchEvent reports a
 * short tap's item to the SelectionListener.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solnotor.gslicai.R;

import unnamed.ThemeHolder;

public class TitlePagerIndicator extends View {
    public String[] titles; // 标题（如tab选项卡）列表
    public int selectedIndex; // 当前选中页的位置
    public float positionOffset; // 当前页向下一页滚动的偏移比例，0.0表示停留在当前页
    public int itemWidth, itemHeight; // 每个标题区域的宽度和高度
    public int horizontalPadding; // 标题文字左右的内边距
    public int verticalPadding; // 标题文字上下的内边距
    public int normalColor = 0xFFFFFFFF, selectedColor = 0xFF32ADFF; // 普通（未激活）和在激活状态的颜色
    public ColorStateList textColors, backgroundColors; // 文本和背景的颜色选择器
    public Paint paint;
    public Paint.FontMetrics fontMetrics;
    public Rect[] itemBounds; // 每个指示部分的区域
    public Rect[] textBounds; // 每个标题文字的边界
    public Rect indicatorRect;
    public int textSize; // 字体大小（像素）
    public int indicatorHeight = 4; // 指示区域（激活后的状态行）的高度
    public Direction orientation; // 方向
    public SelectionListener selectionListener; // 选择监听器
    public float touchDownX, touchDownY, touchX, touchY; // 触摸点位
    public int touchSlopSquared; // 区分点击与滑动的距离平方阈值
    public boolean clickPending; // 当前触摸事件是否进行点击处理

    public TitlePagerIndicator(Context context) {
        this(context, null);
    }

    public TitlePagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitlePagerIndicator);
        // Index 10 holds all titles in one string split on the pipe character, so A|B|C gives
        // three titles; without it titles stays null and the view measures and draws as empty.
        String tab = typedArray.getString(10);
        if (tab != null) titles = tab.split("\\|");
        textSize = typedArray.getDimensionPixelSize(
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        // The stored integer is used as an ordinal into values(), which matches each constant's
        // value field: 0 horizontal, 1 vertical.
        orientation = Direction.values()[typedArray.getInt(1, 0)];
        horizontalPadding = typedArray.getDimensionPixelSize(6, 0);
        verticalPadding = typedArray.getDimensionPixelSize(11, 0);
        // 如果没有单独指定则使用相同的padding，且默认为2dp
        int extraPadding = typedArray.getDimensionPixelSize(
                5,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
        // A side padding of 0 counts as unset, so an explicit 0 also falls back to the shared
        // value.
        horizontalPadding = horizontalPadding == 0 ? extraPadding : horizontalPadding;
        verticalPadding = verticalPadding == 0 ? extraPadding : verticalPadding;
        normalColor = typedArray.getColor(7, normalColor);
        selectedColor = typedArray.getColor(8, selectedColor);
        backgroundColors = typedArray.getColorStateList(2);
        textColors = typedArray.getColorStateList(9);
        // The fallback lists map the selected state first; for text the two colors are swapped, so
        // by default a selected title uses normalColor and an unselected one selectedColor.
        if (backgroundColors == null) {
            backgroundColors = new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{-android.R.attr.state_selected}},
                    new int[]{selectedColor, normalColor}
            );
        }
        if (textColors == null) {
            textColors = new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{-android.R.attr.state_selected}},
                    new int[]{normalColor, selectedColor}
            );
        }
        indicatorHeight = typedArray.getDimensionPixelSize(3, indicatorHeight);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ThemeHolder.Companion.getInstance().applyTo(paint);
        paint.setTextSize(textSize);
        fontMetrics = paint.getFontMetrics();
        int touchSlope = ViewConfiguration.get(context).getScaledTouchSlop();
        // Comparing squared distances spares a square root per move: with a slop of 8 the limit is
        // 64, so a drift of 5 and 6 pixels (61) still counts as a tap.
        touchSlopSquared = touchSlope * touchSlope;
        clickPending = false;
        indicatorRect = new Rect();
    }

    /**
     * 排列方向
     */
    public enum Direction {
        HORIZONTAL(0),
        VERTICAL(1);
        public int value;

        Direction(int value) {
            this.value = value;
        }
    }

    private int getNormalBGColor() {
        return backgroundColors.getColorForState(new int[]{-android.R.attr.state_selected}, normalColor);
    }

    private int getNormalTextColor() {
        return textColors.getColorForState(new int[]{-android.R.attr.state_selected}, selectedColor);
    }

    private int getSelectedBGColor() {
        return backgroundColors.getColorForState(new int[]{android.R.attr.state_selected}, selectedColor);
    }

    private int getSelectedTextColor() {
        return textColors.getColorForState(new int[]{android.R.attr.state_selected}, normalColor);
    }

    public final int getTextColorAt(int position) {
        // Only the current title and the one after it are blended during a scroll; every other
        // title takes the plain unselected text color.
        if (position == selectedIndex || position == selectedIndex + 1) {
            int unselect = getNormalTextColor();
            int select = getSelectedTextColor();
            // Each ARGB channel is unpacked with an unsigned shift and mask, and its distance to
            // the selected color is kept as a float.
            int a0 = (unselect >>> 24) & 0xFF;
            int r0 = (unselect >>> 16) & 0xFF;
            int g0 = (unselect >>> 8) & 0xFF;
            int b0 = unselect & 0xFF;
            float a1 = ((select >>> 24) & 0xFF) - a0;
            float r1 = ((select >>> 16) & 0xFF) - r0;
            float g1 = ((select >>> 8) & 0xFF) - g0;
            float b1 = (select & 0xFF) - b0;
            int a, r, g, b;
            // position == selectedIndex：此时的色彩 由 选中色渐变为 未选中色
            // position == selectedIndex + 1：此时的色彩 由 未选中色渐变为 选中色
            if (position == selectedIndex) {
                // For one channel with unselected 0 and selected 200 at offset 0.25, the current
                // title gets 0 + 200 × 0.75 = 150 and the next one 0 + 200 × 0.25 = 50; the int
                // cast truncates.
                a = (int) (a0 + a1 * (1 - positionOffset));
                r = (int) (r0 + r1 * (1 - positionOffset));
                g = (int) (g0 + g1 * (1 - positionOffset));
                b = (int) (b0 + b1 * (1 - positionOffset));
            } else {
                a = (int) (a0 + a1 * positionOffset);
                r = (int) (r0 + r1 * positionOffset);
                g = (int) (g0 + g1 * positionOffset);
                b = (int) (b0 + b1 * positionOffset);
            }
            // Each channel stays within 0 to 255, so shifting them back yields a packed color even
            // when alpha sets the sign bit.
            return (a << 24) | (r << 16) | (g << 8) | b;
        } else {
            return getNormalTextColor();
        }
    }

    /**
     * @param position 当前页的位置
     * @param offset   向下一页滚动的偏移比例
     */
    public void setScrollPosition(int position, float offset) {
        // Only invalidates, because the bounds from the last measure still fit the same titles.
        selectedIndex = position;
        positionOffset = offset;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titles == null || titles.length <= 0) return;
        for (int i = 0; i < titles.length; i++) {
            int textColor = getTextColorAt(i);
            paint.setColor(textColor);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Integer math that centers the text vertically: for an item from 0 to 40 with font
            // top -30 and bottom 8, the baseline is (0 + 40 - 8 + 30) / 2 = 31.
            float baseline = (itemBounds[i].top + itemBounds[i].bottom - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(titles[i], itemBounds[i].centerX(), baseline, paint);
        }

        // 指示器的滚动动画
        paint.setColor(getSelectedTextColor());
        // The bar spans the selected title's text width centered in its item and moves linearly
        // toward the next title's span; with selLeft 20, nextLeft 130 and offset 0.5 its left edge
        // is 75, and the right edge blends the same way, so the width changes smoothly between
        // titles of different lengths.
        if (selectedIndex < titles.length - 1) {
            int selLeft = itemBounds[selectedIndex].left + (itemWidth - textBounds[selectedIndex].width()) / 2;
            int selRight = selLeft + textBounds[selectedIndex].width();
            int nextLeft = itemBounds[selectedIndex + 1].left + (itemWidth - textBounds[selectedIndex + 1].width()) / 2;
            int nextRight = nextLeft + textBounds[selectedIndex + 1].width();
            indicatorRect.left = selLeft + (int) ((nextLeft - selLeft) * positionOffset);
            indicatorRect.right = selRight + (int) ((nextRight - selRight) * positionOffset);
        } else {
            // The last title has no next one, so the bar stays under it whatever the offset.
            indicatorRect.left = itemBounds[selectedIndex].left + (itemWidth - textBounds[selectedIndex].width()) / 2;
            indicatorRect.right = indicatorRect.left + textBounds[selectedIndex].width();
        }
        // In both orientations the bar sits along the bottom edge of the view, indicatorHeight
        // pixels tall, and its horizontal placement uses itemWidth.
        indicatorRect.bottom = getHeight();
        indicatorRect.top = indicatorRect.bottom - indicatorHeight;
        canvas.drawRect(indicatorRect, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a default measured size that the setMeasuredDimension calls below
        // replace.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (titles == null || titles.length <= 0) {
            // With no titles the view takes no space when unconstrained and otherwise the size
            // offered.
            if (widthMode == MeasureSpec.UNSPECIFIED) widthSize = 0;
            if (heightMode == MeasureSpec.UNSPECIFIED) heightSize = 0;
            setMeasuredDimension(widthSize, heightSize);
            return;
        }
        itemHeight = 0;
        itemWidth = 0;
        // The arrays are reallocated only when the title count changes; otherwise their Rects are
        // reused on each measure.
        if (itemBounds == null || itemBounds.length != titles.length) {
            itemBounds = new Rect[titles.length];
        }
        if (textBounds == null || textBounds.length != titles.length) {
            textBounds = new Rect[titles.length];
        }
        for (int i = 0; i < titles.length; i++) {
            // 计算文本宽度及边缘
            String item = titles[i];
            if (item != null) {
                if (textBounds[i] == null) {
                    textBounds[i] = new Rect();
                }
                paint.getTextBounds(item, 0, item.length(), textBounds[i]);

                // itemWidth and itemHeight end as the largest text width and height plus padding
                // on both sides, so every item is as large as the largest title; null titles are
                // skipped.
                if (itemWidth < textBounds[i].width() + horizontalPadding * 2) {
                    itemWidth = textBounds[i].width() + horizontalPadding * 2;
                }
                if (itemHeight < textBounds[i].height() + verticalPadding * 2) {
                    itemHeight = textBounds[i].height() + verticalPadding * 2;
                }
            }
        }
        // 计算怎么显示
        switch (widthMode) {
            // Along the layout axis an AT_MOST limit either shrinks the items to share it or wraps
            // the view around all items: with 3 items of 100 px, a limit of 250 gives items of 83
            // px, and a limit of 400 gives a width of 300.
            case MeasureSpec.AT_MOST:
                if (orientation == Direction.HORIZONTAL) {
                    if (widthSize <= itemWidth * titles.length) {
                        itemWidth = widthSize / titles.length;
                    } else {
                        widthSize = itemWidth * titles.length;
                    }
                } else {
                    if (widthSize <= itemWidth) {
                        // 保持widthSize不变
                    } else {
                        // widthSize设置为itemWidth
                        widthSize = itemWidth;
                    }
                }
                break;
            case MeasureSpec.EXACTLY:
                // widthSize设置为widthSize，无需计算
                break;
            default://MeasureSpec.UNSPECIFIED
                if (orientation == Direction.HORIZONTAL) {
                    // widthSize设置为itemWidth*titles.length
                    widthSize = itemWidth * titles.length;
                } else {
                    // widthSize设置为itemWidth
                    widthSize = itemWidth;
                }
                break;
        }
        // Mirrors the width rules with the axes swapped, since the vertical layout stacks its
        // items along the height.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                if (orientation == Direction.VERTICAL) {
                    if (heightSize <= itemHeight * titles.length) {
                        itemHeight = heightSize / titles.length;
                    } else {
                        heightSize = itemHeight * titles.length;
                    }
                } else {
                    if (heightSize <= itemHeight) {
                        // 保持heightSize不变
                    } else {
                        // heightSize设置为itemHeight
                        heightSize = itemHeight;
                    }
                }
                break;
            case MeasureSpec.EXACTLY:
                // heightSize设置为heightSize，无需计算
                break;
            default://MeasureSpec.UNSPECIFIED
                if (orientation == Direction.VERTICAL) {
                    // heightSize设置为itemHeight*titles.length
                    heightSize = itemHeight * titles.length;
                } else {
                    // heightSize设置为itemHeight
                    heightSize = itemHeight;
                }
                break;
        }
        // The final item size is the measured size divided by the count along the axis and the
        // full size across it; integer division can leave pixels past the last item, such as 1 px
        // for 250 across 3 items.
        switch (orientation) {
            case HORIZONTAL:
                if (itemWidth != widthSize / titles.length) itemWidth = widthSize / titles.length;
                itemHeight = heightSize;
                break;
            case VERTICAL:
                if (itemHeight != heightSize / titles.length) itemHeight = heightSize / titles.length;
                itemWidth = widthSize;
                break;
            default:
                break;
        }
        // Items are laid end to end from the origin along the chosen axis.
        for (int i = 0; i < titles.length; i++) {
            if (itemBounds[i] == null) itemBounds[i] = new Rect();
            if (orientation == Direction.HORIZONTAL) {
                itemBounds[i].left = i * itemWidth;
                itemBounds[i].top = 0;
            } else {
                itemBounds[i].left = 0;
                itemBounds[i].top = i * itemHeight;
            }
            itemBounds[i].right = itemBounds[i].left + itemWidth;
            itemBounds[i].bottom = itemBounds[i].top + itemHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Each press starts as a pending tap at its down point.
            case MotionEvent.ACTION_DOWN:
                clickPending = true;
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int dx = (int) (touchX - touchDownX);
                int dy = (int) (touchY - touchDownY);
                int distance = dx * dx + dy * dy;
                // Once the finger has moved past the slop the gesture is no longer a tap, even if
                // it comes back.
                if (distance > touchSlopSquared) {
                    clickPending = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (clickPending) {
                    // The item comes from the down point, not the lift point, dividing by the item
                    // size along the axis and truncating.
                    int position = (int) (orientation == Direction.HORIZONTAL ? touchDownX / itemWidth : touchDownY / itemHeight);
                    // 尺寸整除后末尾余下的像素不属于任何一项，按最后一项处理
                    if (titles != null && titles.length > 0 && position >= titles.length) {
                        position = titles.length - 1;
                    }
                    // The listener runs before selectedIndex changes, so inside onSelected the
                    // field still holds the previous selection.
                    if (selectionListener != null) {
                        selectionListener.onSelected(position);
                    }
                    selectedIndex = position;
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps this view receiving the rest of each gesture.
        return true;
    }

    public void setCurrentIndex(int index) {
        // Jumps to a page with no scroll offset, so that title gets the full selected color.
        setScrollPosition(index, 0f);
    }

    public void setOnSelectionChangeListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void setTexts(String... texts) {
        // Resets the selection to the first title and requests layout, because onDraw needs bounds
        // measured for the new count.
        titles = texts;
        selectedIndex = 0;
        positionOffset = 0f;
        requestLayout();
    }

    public interface SelectionListener {
        void onSelected(int position);
    }
}
