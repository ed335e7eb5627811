/*
 * Builds a filter bar: a horizontal row of tabs, each of which can open its own panel over a
 * content view, with a mask behind the panel. Every tab sits at an even index of the tab bar and a
 * divider sits between neighbouring tabs at the odd indices, so a bar index halved gives the tab's
 * panel slot. setupMenu or one of its variants creates the tabs, the mask and the panel container,
 * and must run before any tab click, openMenu or closeMenu. A tab click goes through onTabClicked,
 * which calls openMenu or closeMenu and keeps selectedIndex, menuShowing and lastClickedIndex in
 * step. closeMenu then restyles every tab from the FilterTab selected flags handed over through
 * setTabTitles.
 */
package com.zenvezo.android_libs_view.drop_down_menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

import java.util.List;

import unnamed.ThemeHolder;
import unnamed.FilterTab;
import unnamed.MenuListener;

public class CustomNewDropDownMenu extends LinearLayout {
    /**
     * Set by the setup methods to the number of tabs, not to the number of bar children, which
     * also counts the dividers.
     */
    public int tabCount;
    public int dividerColor = 0xFFCCCCCC;
    public int textSelectedColor = 0xFF890C85;
    public int textUnselectedColor = 0xFF111111;
    public int unSelectBackgroundColor = 0xFFEEF2F5;
    public int selectBackgroundColor = 0xFF5889F9;
    public float menuItemMargin = 0;
    /**
     * A non-zero background resource takes precedence over the matching background colour in every
     * place a tab background is applied.
     */
    public int unSelectBackgroundRes;
    public int selectBackgroundRes;
    public int maskColor = 0x88888888;
    public int menuTextSize = 14;
    public int menuBackgroundColor = 0xffffffff;
    public int underlineColor = 0xffcccccc;
    /**
     * The special icons apply only to the last tab, and only when specialSelectedIconRes is
     * non-zero.
     */
    public int specialSelectedIconRes;
    public int specialUnselectedIconRes;
    public boolean specialIconOnLeft;
    public int selectedIconRes;
    public int unselectedIconRes;
    /**
     * Holds a bar index, so it is always even; 0 is the first tab.
     */
    public int lastClickedIndex = 0;

    /**
     * Read only by applyTabTextStyle, so it changes the special tab's icon size but not the icon
     * size of the ordinary tabs.
     */
    public boolean useLargeIcon = true;
    /**
     * Among the shown code, only the value -1 is tested; it turns the last tab into an on/off
     * toggle.
     */
    public int selectLimit = 0;
    /**
     * A value in dp, converted by dpToPx each time it is applied.
     */
    public int drawablePadding = 4;

    /**
     * These static accessors take the menu as an argument and expose its fields and its
     * private-style helpers to code outside an instance; each one only reads or forwards.
     */
    public static int getSelectLimit(CustomNewDropDownMenu menu) {
        return menu.selectLimit;
    }

    public static int getTextSelectedColor(CustomNewDropDownMenu menu) {
        return menu.textSelectedColor;
    }

    public static MenuListener getMenuListener(CustomNewDropDownMenu menu) {
        return menu.menuListener;
    }

    public static void dispatchTabClick(CustomNewDropDownMenu menu, View view) {
        menu.onTabClicked(view);
    }

    public static int getTextUnselectedColor(CustomNewDropDownMenu menu) {
        return menu.textUnselectedColor;
    }

    public static int getSpecialUnselectedIconRes(CustomNewDropDownMenu menu) {
        return menu.specialUnselectedIconRes;
    }

    public static void applyTabTextStyleFor(CustomNewDropDownMenu menu, TextView view, int color, int iconRes) {
        menu.applyTabTextStyle(view, color, iconRes);
    }

    public static int getUnSelectBackgroundRes(CustomNewDropDownMenu menu) {
        return menu.unSelectBackgroundRes;
    }

    public static int getUnSelectBackgroundColor(CustomNewDropDownMenu menu) {
        return menu.unSelectBackgroundColor;
    }

    public static int getSpecialSelectedIconRes(CustomNewDropDownMenu menu) {
        return menu.specialSelectedIconRes;
    }

    public static int getSelectBackgroundRes(CustomNewDropDownMenu menu) {
        return menu.selectBackgroundRes;
    }

    public static int getSelectBackgroundColor(CustomNewDropDownMenu menu) {
        return menu.selectBackgroundColor;
    }

    /**
     * Both special styles go through applyTabTextStyle, so their icon placement follows
     * specialIconOnLeft and useLargeIcon.
     */
    public final void styleSpecialSelectedTab(TextView view) {
        this.applyTabTextStyle(view, this.textSelectedColor, this.specialSelectedIconRes);
    }

    public final void styleSpecialUnselectedTab(TextView view) {
        this.applyTabTextStyle(view, this.textUnselectedColor, this.specialUnselectedIconRes);
    }

    /**
     * Walks the tabs, toggles the panel of the clicked tab and hides the panels of all other tabs.
     * For example, with bar 0 open and bar 2 clicked, closeMenu runs first and clears menuShowing,
     * so the same pass then reaches openMenu(2).
     */
    public final void onTabClicked(View clicked) {
        int index = 0;
        // Steps by 2 so that dividers are never compared with the clicked view or used to find a
        // panel.
        while(index < this.tabBar.getChildCount()) {
            if(clicked == this.tabBar.getChildAt(index)) {
                // Clicking a tab other than the last one clicked closes the open panel and resets
                // the clicked tab before the open-or-close decision below.
                if(this.lastClickedIndex != index) {
                    this.closeMenu();
                    if(this.unSelectBackgroundRes != 0) {
                        clicked.setBackgroundResource(this.unSelectBackgroundRes);
                    }
                    else {
                        clicked.setBackgroundColor(this.unSelectBackgroundColor);
                    }

                    this.setTabUnselectedStyle(index);
                }

                // menuShowing is still true only when the same tab is clicked again while its
                // panel is open; that click closes it.
                if(this.menuShowing) {
                    this.closeMenu();
                    if(this.unSelectBackgroundRes != 0) {
                        clicked.setBackgroundResource(this.unSelectBackgroundRes);
                    }
                    else {
                        clicked.setBackgroundColor(this.unSelectBackgroundColor);
                    }

                    this.setTabUnselectedStyle(index);
                }
                else {
                    this.openMenu(index);
                    if(this.selectBackgroundRes != 0) {
                        clicked.setBackgroundResource(this.selectBackgroundRes);
                    }
                    else {
                        clicked.setBackgroundColor(this.selectBackgroundColor);
                    }
                }

                // Recorded after every click on the matched tab, so the next click compares
                // against this bar index.
                this.lastClickedIndex = index;
            }
            else {
                // Bar index / 2 maps to the popup slot (bar 4 -> popup 2).
                if(this.popupContainer.getChildAt(index / 2) != null) {
                    this.popupContainer.getChildAt(index / 2).setVisibility(View.GONE);
                }
            }

            index += 2;
        }
    }

    /**
     * Restyles each tab from its FilterTab's isSelected flag rather than from the open panel.
     * Nothing happens until setTabTitles has run. The list must not be longer than the number of
     * tabs built, or getChildAt returns null and the cast or getChildAt(0) fails.
     */
    public final void refreshTabStyles() {
        if(this.tabTitles != null) {
            int i;
            for(i = 0; i < this.tabTitles.size(); ++i) {
                // Tab position i maps to bar child i * 2, which skips the dividers.
                FrameLayout container = (FrameLayout) this.tabBar.getChildAt(i * 2);
                TextView textView = (TextView) container.getChildAt(0);
                if(this.tabTitles.get(i).isSelected()) {
                    // The last position gets the special style. With 3 titles that is i == 2,
                    // which is bar child 4.
                    if(this.specialSelectedIconRes != 0 && i == this.tabTitles.size() - 1) {
                        this.styleSpecialSelectedTab(textView);
                    }
                    else {
                        this.styleSelectedTab(textView);
                    }

                    if(this.selectBackgroundRes != 0) {
                        container.setBackgroundResource(this.selectBackgroundRes);
                    }
                    else {
                        container.setBackgroundColor(this.selectBackgroundColor);
                    }
                }
                else {
                    if(this.specialSelectedIconRes != 0 && i == this.tabTitles.size() - 1) {
                        this.styleSpecialUnselectedTab(textView);
                    }
                    else {
                        this.styleUnselectedTab(textView);
                    }

                    if(this.unSelectBackgroundRes != 0) {
                        container.setBackgroundResource(this.unSelectBackgroundRes);
                    }
                    else {
                        container.setBackgroundColor(this.unSelectBackgroundColor);
                    }
                }
            }
        }
    }

    /**
     * Takes a bar index, not a tab position. The last bar child takes the special style only when
     * specialSelectedIconRes is non-zero.
     */
    public final void setTabSelectedStyle(int index) {
        TextView textView = (TextView)((FrameLayout)this.tabBar.getChildAt(index)).getChildAt(0);
        if(index == this.tabBar.getChildCount() - 1 && this.specialSelectedIconRes != 0) {
            this.styleSpecialSelectedTab(textView);
        }
        else {
            this.styleSelectedTab(textView);
        }
    }

    /**
     * Always puts the icon on the right at a fixed 6 x 4 dp, whatever useLargeIcon and
     * specialIconOnLeft say; the ordinary selected and unselected styles use this method.
     */
    public final void setTabStyle(TextView view, int color, int iconRes) {
        // iconRes must name an existing drawable; with the default 0 for selectedIconRes or
        // unselectedIconRes, Resources.getDrawable throws NotFoundException.
        Drawable drawable = this.getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, this.dpToPx(6), this.dpToPx(4));
        view.setCompoundDrawables(null, null, drawable, null);
        view.setCompoundDrawablePadding(this.dpToPx(this.drawablePadding));
        view.setTextColor(color);
    }

    /**
     * Like setTabSelectedStyle, this takes a bar index, and the special check compares it with the
     * last bar child.
     */
    public final void setTabUnselectedStyle(int index) {
        TextView textView = (TextView)((FrameLayout)this.tabBar.getChildAt(index)).getChildAt(0);
        if(index == this.tabBar.getChildCount() - 1 && this.specialSelectedIconRes != 0) {
            this.styleSpecialUnselectedTab(textView);
        }
        else {
            this.styleUnselectedTab(textView);
        }
    }

    public CustomNewDropDownMenu(Context context) {
        this(context, null);
    }

    public CustomNewDropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Lays out the view vertically as tab bar, underline and content container, in child slots 0,
     * 1 and 2. Each field keeps its declared default when the matching XML attribute is absent.
     */
    public CustomNewDropDownMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(LinearLayout.VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomNewDropDownMenu);
        this.underlineColor = a.getColor(R.styleable.CustomNewDropDownMenu_newddunderlineColor, this.underlineColor);
        this.dividerColor = a.getColor(R.styleable.CustomNewDropDownMenu_newdddividerColor, this.dividerColor);
        this.textSelectedColor = a.getColor(R.styleable.CustomNewDropDownMenu_newddtextSelectedColor, this.textSelectedColor);
        this.textUnselectedColor = a.getColor(R.styleable.CustomNewDropDownMenu_newddtextUnselectedColor, this.textUnselectedColor);
        this.menuBackgroundColor = a.getColor(R.styleable.CustomNewDropDownMenu_newddmenuBackgroundColor, this.menuBackgroundColor);
        this.unSelectBackgroundColor = a.getColor(R.styleable.CustomNewDropDownMenu_newddmenuUnSelectBackgroundColor, this.unSelectBackgroundColor);
        this.selectBackgroundColor = a.getColor(R.styleable.CustomNewDropDownMenu_newddmenuSelectBackgroundColor, this.selectBackgroundColor);
        this.unSelectBackgroundRes = a.getResourceId(R.styleable.CustomNewDropDownMenu_newddmenuUnSelectBackgroundDrawableRes, this.unSelectBackgroundRes);
        this.selectBackgroundRes = a.getResourceId(R.styleable.CustomNewDropDownMenu_newddmenuSelectBackgroundDrawableRes, this.selectBackgroundRes);
        this.maskColor = a.getColor(R.styleable.CustomNewDropDownMenu_newddmaskColor, this.maskColor);
        // getDimensionPixelSize returns pixels, and addTabView sets the size in COMPLEX_UNIT_PX,
        // so the fallback of 14 is used as 14 raw pixels.
        this.menuTextSize = a.getDimensionPixelSize(R.styleable.CustomNewDropDownMenu_newddmenuTextSize, this.menuTextSize);
        this.selectedIconRes = a.getResourceId(R.styleable.CustomNewDropDownMenu_newddmenuSelectedIcon, this.selectedIconRes);
        this.unselectedIconRes = a.getResourceId(R.styleable.CustomNewDropDownMenu_newddmenuUnselectedIcon, this.unselectedIconRes);
        // A fraction of the screen height used for the panel container; with 0.5 on a
        // 1920-pixel-tall screen the container is 960 pixels tall.
        this.menuHeightPercent = a.getFloat(R.styleable.CustomNewDropDownMenu_newddmenuMenuHeightPercent, this.menuHeightPercent);
        this.specialSelectedIconRes = a.getResourceId(R.styleable.CustomNewDropDownMenu_newddmSpecialSelectedIcon, this.specialSelectedIconRes);
        this.specialUnselectedIconRes = a.getResourceId(R.styleable.CustomNewDropDownMenu_newddmSpecialUnselectedIcon, this.specialUnselectedIconRes);
        this.specialIconOnLeft = a.getBoolean(R.styleable.CustomNewDropDownMenu_newddmSpecialIconLocationOfLeft, this.specialIconOnLeft);
        this.menuItemMargin = a.getDimension(R.styleable.CustomNewDropDownMenu_newddmenuMenuItemMargin, 0.0f);
        // The TypedArray is recycled only after every attribute has been read from it.
        a.recycle();
        this.tabBar = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.tabBar.setOrientation(LinearLayout.HORIZONTAL);
        this.tabBar.setBackgroundColor(this.menuBackgroundColor);
        this.tabBar.setLayoutParams(params);
        this.addView(this.tabBar, 0);
        View underline = new View(this.getContext());
        // The underline is 0.5 dp tall; dpToPx rounds this to the nearest pixel, for example 1
        // pixel at density 2.
        underline.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, this.dpToPx(0.5f)));
        underline.setBackgroundColor(this.underlineColor);
        this.addView(underline, 1);
        // The setup methods fill this container with the content view, the mask and the panel
        // container, in that z-order.
        this.contentContainer = new FrameLayout(context);
        this.contentContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(this.contentContainer, 2);
    }

    /**
     * Appends one tab, built from tabTitles at position finalI, to the bar, followed by a divider
     * unless it is the last tab. It must be called in position order, because the bar index of
     * each tab is derived from how many children were appended before it.
     */
    public void addTabView(List<FilterTab> tabTitles, int finalI, int count) {
        FrameLayout tabContainer = new FrameLayout(this.getContext());
        TextView textView = new TextView(this.getContext());
        textView.setSingleLine();
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.menuTextSize);
        textView.setCompoundDrawablePadding(this.dpToPx(this.drawablePadding));
        // Both branches below set the colour again, so this call matters only for the state before
        // they run.
        textView.setTextColor(this.textUnselectedColor);
        textView.setText(tabTitles.get(finalI).getTitle());
        if(finalI == tabTitles.size() - 1 && this.specialSelectedIconRes != 0) {
            this.styleSpecialUnselectedTab(textView);
        }
        else {
            this.styleUnselectedTab(textView);
        }

        // The right padding is 8 dp for every tab except the last, which gets 6 dp; setTabText
        // restores this layout for short titles.
        textView.setPadding(this.dpToPx(6), this.dpToPx(9), finalI != tabTitles.size() - 1 ? this.dpToPx(8) : this.dpToPx(6), this.dpToPx(9));
        ThemeHolder.Companion.getInstance().applyTheme(textView);

        class tabContainerClickListener implements View.OnClickListener {
            public void onClick(View view) {
                // With a select limit of -1 the last tab works as an on/off toggle instead of opening a popup
                if(CustomNewDropDownMenu.this.selectLimit == -1) {
                    if(finalI == tabTitles.size() - 1) {
                        // The current state is read back from the text colour, so selected means
                        // the colour equals textSelectedColor. Any other code that changes this
                        // tab's colour also changes what the next toggle does.
                        if(textView.getTextColors().getDefaultColor() == CustomNewDropDownMenu.this.textSelectedColor) {
                            tabTitles.get(finalI).setSelected(false);
                            // The special icons are used here even when specialSelectedIconRes is
                            // 0, unlike the checks in the style helpers.
                            CustomNewDropDownMenu.this.applyTabTextStyle(textView, CustomNewDropDownMenu.this.textUnselectedColor, CustomNewDropDownMenu.this.specialUnselectedIconRes);
                            if(CustomNewDropDownMenu.this.unSelectBackgroundRes != 0) {
                                tabContainer.setBackgroundResource(CustomNewDropDownMenu.this.unSelectBackgroundRes);
                            }
                            else {
                                tabContainer.setBackgroundColor(CustomNewDropDownMenu.this.unSelectBackgroundColor);
                            }
                        }
                        else {
                            tabTitles.get(finalI).setSelected(true);
                            CustomNewDropDownMenu.this.applyTabTextStyle(textView, CustomNewDropDownMenu.this.textSelectedColor, CustomNewDropDownMenu.this.specialSelectedIconRes);
                            if(CustomNewDropDownMenu.this.selectBackgroundRes != 0) {
                                tabContainer.setBackgroundResource(CustomNewDropDownMenu.this.selectBackgroundRes);
                            }
                            else {
                                tabContainer.setBackgroundColor(CustomNewDropDownMenu.this.selectBackgroundColor);
                            }
                        }

                        // The listener receives the state after the toggle. closeMenu runs only
                        // when a listener is set.
                        if(CustomNewDropDownMenu.this.menuListener != null) {
                            CustomNewDropDownMenu.this.menuListener.onSpecialTabSelected(textView.getTextColors().getDefaultColor() == CustomNewDropDownMenu.this.textSelectedColor);
                            CustomNewDropDownMenu.this.closeMenu();
                        }

                        return;
                    }
                }

                // Every other tab, and the last tab when selectLimit is not -1, goes through the
                // normal open and close handling.
                CustomNewDropDownMenu.dispatchTabClick(CustomNewDropDownMenu.this, tabContainer);
            }
        }

        tabContainer.setOnClickListener(new tabContainerClickListener());
        // With 3 or fewer tabs each tab wraps its content (-2 is WRAP_CONTENT). Otherwise tabs are
        // 86 dp wide and the last one is 61 dp.
        int width = count <= 3 ? -2 : this.dpToPx(finalI == tabTitles.size() - 1 ? 61 : 86);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, this.dpToPx(38));
        // The first tab gets a 14 dp start margin and the others get menuItemMargin. The top and
        // end margins are menuItemMargin and the bottom margin is a fixed 16 dp.
        params.setMargins(finalI == 0 ? this.dpToPx(14) : ((int)this.menuItemMargin), ((int)this.menuItemMargin), ((int)this.menuItemMargin), this.dpToPx(16));

        if(this.unSelectBackgroundRes != 0) {
            tabContainer.setBackgroundResource(this.unSelectBackgroundRes);
        }
        else {
            tabContainer.setBackgroundColor(this.unSelectBackgroundColor);
        }

        tabContainer.setLayoutParams(params);
        tabContainer.addView(textView);
        this.tabBar.addView(tabContainer);
        // No divider follows the last tab, so the bar holds 2n - 1 children for n tabs and the
        // last bar child is always a tab.
        if(finalI < tabTitles.size() - 1) {
            View divider = new View(this.getContext());
            divider.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(0.5f), LayoutParams.MATCH_PARENT));
            // Only the divider just before the last tab uses dividerColor; the others get the
            // colour value -1.
            if(finalI == tabTitles.size() - 2) {
                divider.setBackgroundColor(this.dividerColor);
            }
            else {
                divider.setBackgroundColor(-1);
            }

            this.tabBar.addView(divider);
        }
    }

    /**
     * Safe to call before setup only while selectedIndex is -1, because maskView and
     * popupContainer are created by the setup methods.
     */
    public void closeMenu() {
        // The guard skips the hide animations when no panel is open, so repeated calls don't
        // replay them.
        if(this.selectedIndex != -1) {
            this.popupContainer.setVisibility(View.GONE);
            this.popupContainer.setAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.dd_menu_out));
            this.maskView.setVisibility(View.GONE);
            this.maskView.setAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.dd_mask_out));
            this.selectedIndex = -1;
        }

        // Tab styles are rebuilt from the FilterTab flags on every close, even when nothing was
        // open.
        this.refreshTabStyles();
        this.menuShowing = false;
    }

    /**
     * Unit 1 is COMPLEX_UNIT_DIP; adding 0.5 before the int cast rounds non-negative results to
     * the nearest pixel. For example, 6 dp at density 1.5 gives 9.0 + 0.5, which truncates to 9.
     */
    public int dpToPx(float dp) {
        return (int)(TypedValue.applyDimension(1, dp, this.getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * The bar index of the tab whose panel is open, or -1 when no panel is open. openMenu and
     * closeMenu use it to decide whether to animate.
     */
    public int selectedIndex = -1;
    public boolean menuShowing;
    /**
     * Holds one child per tab, in tab order, so tab position p uses slot p and bar index b uses
     * slot b / 2.
     */
    public FrameLayout popupContainer;
    public FrameLayout contentContainer;
    public View maskView;
    public LinearLayout tabBar;
    public float menuHeightPercent = 0.5f;
    /**
     * Stays null until setTabTitles is called; none of the setup methods sets it.
     */
    public List<FilterTab> tabTitles;
    public MenuListener menuListener;

    public final void styleSelectedTab(TextView view) {
        this.setTabStyle(view, this.textSelectedColor, this.selectedIconRes);
    }

    public final void styleUnselectedTab(TextView view) {
        this.setTabStyle(view, this.textUnselectedColor, this.unselectedIconRes);
    }

    /**
     * Picks the icon placement. With specialIconOnLeft the icon goes on the left at its minimum
     * intrinsic size, otherwise on the right at 13 x 13 dp when useLargeIcon is set, or at 6 x 4
     * dp when it is not.
     */
    public final void applyTabTextStyle(TextView view, int color, int iconRes) {
        Drawable drawable = this.getResources().getDrawable(iconRes);
        if(this.specialIconOnLeft) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
        }
        else if(this.useLargeIcon) {
            drawable.setBounds(0, 0, this.dpToPx(13), this.dpToPx(13));
            view.setCompoundDrawables(null, null, drawable, null);
        }
        else {
            drawable.setBounds(0, 0, this.dpToPx(6), this.dpToPx(4));
            view.setCompoundDrawables(null, null, drawable, null);
        }

        view.setCompoundDrawablePadding(this.dpToPx(this.drawablePadding));
        view.setTextColor(color);
    }

    /**
     * Display.getSize reports the display size in pixels; only its y value is used, for the panel
     * height.
     */
    public static Point getScreenSize(Context context) {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    /**
     * Takes a bar index. The container and mask are made visible and animated only when nothing
     * was open, so a switch between tabs doesn't replay the entrance animation.
     */
    public void openMenu(int index) {
        if(this.selectedIndex == -1) {
            this.popupContainer.setVisibility(View.VISIBLE);
            this.popupContainer.setAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.dd_menu_in));
            this.maskView.setVisibility(View.VISIBLE);
            this.maskView.setAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.dd_mask_in));
        }

        this.setTabSelectedStyle(index);
        // Bar index 4 shows panel slot 2. A slot whose view is missing is skipped, but the tab is
        // still marked as open.
        View popup = this.popupContainer.getChildAt(index / 2);
        if(popup != null) {
            popup.setVisibility(View.VISIBLE);
        }

        this.selectedIndex = index;
        this.menuShowing = true;
    }

    /**
     * Only the tab containers change, because the loop visits the even bar indices and skips the
     * dividers.
     */
    public void setTabClickable(boolean clickable) {
        int i;
        for(i = 0; i < this.tabBar.getChildCount(); i += 2) {
            this.tabBar.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * Renames the tab whose panel is open and does nothing while no panel is open.
     */
    public void setTabText(String text) {
        if(this.selectedIndex != -1) {
            FrameLayout container = (FrameLayout)this.tabBar.getChildAt(this.selectedIndex);
            int childCount = this.tabBar.getChildCount();
            TextView textView = (TextView)container.getChildAt(0);
            textView.setText(text);
            // Titles up to 4 characters, and empty ones, get the padding from addTabView;
            // --childCount yields the last bar index, for example 4 when there are 5 children.
            // Longer titles shrink the left padding to 2 dp.
            if(TextUtils.isEmpty(text) || text.length() <= 4) {
                textView.setPadding(this.dpToPx(6), this.dpToPx(9), this.selectedIndex != --childCount ? this.dpToPx(8) : this.dpToPx(6), this.dpToPx(9));
            }
            else {
                textView.setPadding(this.dpToPx(2), this.dpToPx(9), this.dpToPx(6), this.dpToPx(9));
            }

            textView.requestLayout();
        }
    }

    /**
     * Takes a tab position, not a bar index. A position past the last tab makes getChildAt return
     * null, and nothing changes.
     */
    public void setTabTitle(String text, int position) {
        View child = this.tabBar.getChildAt(position * 2);
        if(child != null && child instanceof FrameLayout) {
            TextView textView = (TextView)((FrameLayout)child).getChildAt(0);
            textView.setText(text);
            textView.requestLayout();
        }
    }

    public void setTabTitles(List<FilterTab> tabTitles) {
        this.tabTitles = tabTitles;
    }

    /**
     * Requires one panel entry per tab and otherwise throws IllegalArgumentException before
     * anything is built. A null panel entry is allowed.
     */
    public void setupMenu(List<FilterTab> tabTexts, List<View> popupViews, View contentView) {
        if(tabTexts.size() == popupViews.size()) {
            this.tabCount = tabTexts.size();
            int i = 0;
            int tab = 0;
            while(tab < tabTexts.size()) {
                this.addTabView(tabTexts, tab, tabTexts.size());
                ++tab;
            }

            // The content view goes at slot 0, under the mask at slot 1 and the panel container at
            // slot 2.
            this.contentContainer.addView(contentView, 0);
            this.maskView = new View(this.getContext());
            this.maskView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            this.maskView.setBackgroundColor(this.maskColor);


            class maskViewClickListener implements View.OnClickListener {
                public void onClick(View view) {
                    // Tapping the mask closes the open panel.
                    CustomNewDropDownMenu.this.closeMenu();
                }
            }

            this.maskView.setOnClickListener(new maskViewClickListener());
            this.contentContainer.addView(this.maskView, 1);
            this.maskView.setVisibility(View.GONE);
            // Whatever child already sits in slot 2 is removed, so the new panel container ends up
            // at slot 2, above the mask.
            if(this.contentContainer.getChildAt(2) != null) {
                this.contentContainer.removeViewAt(2);
            }

            this.popupContainer = new FrameLayout(this.getContext());
            // -1 is MATCH_PARENT; the height is the screen height times menuHeightPercent,
            // truncated to an int.
            this.popupContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, ((int)(CustomNewDropDownMenu.getScreenSize(this.getContext()).y * this.menuHeightPercent))));
            this.popupContainer.setVisibility(View.GONE);
            this.contentContainer.addView(this.popupContainer, 2);
            while(i < popupViews.size()) {
                // A null panel is replaced by a hidden placeholder so that slot i still lines up
                // with tab i for the index / 2 lookups.
                if(popupViews.get(i) == null) {
                    View placeholder = new View(this.getContext());
                    placeholder.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    placeholder.setVisibility(View.GONE);
                    this.popupContainer.addView(placeholder, i);
                    ++i;
                    continue;
                }

                popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                this.popupContainer.addView(popupViews.get(i), i);
                ++i;
            }

            return;
        }

        throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
    }

    /**
     * useLargeIcon is set before the tabs are built because addTabView styles the special last tab
     * through applyTabTextStyle, which reads it.
     */
    public void setupMenuWithIconMode(List<FilterTab> tabTexts, List<View> popupViews, View contentView, boolean largeIcon) {
        this.useLargeIcon = largeIcon;
        this.setupMenu(tabTexts, popupViews, contentView);
    }

    /**
     * Matches setupMenu except that the listener and select limit are stored before the tabs are
     * built; a limit of -1 makes the last tab a toggle that reports to the listener.
     */
    public void setupMenuWithListener(List<FilterTab> tabTexts, List<View> popupViews, View contentView, int limit, MenuListener listener) {
        if(tabTexts.size() == popupViews.size()) {
            this.menuListener = listener;
            this.selectLimit = limit;
            this.tabCount = tabTexts.size();
            int i = 0;
            int tab = 0;
            while(tab < tabTexts.size()) {
                this.addTabView(tabTexts, tab, tabTexts.size());
                ++tab;
            }

            this.contentContainer.addView(contentView, 0);
            this.maskView = new View(this.getContext());
            this.maskView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            this.maskView.setBackgroundColor(this.maskColor);


            class maskViewClickListener implements View.OnClickListener {
                public void onClick(View view) {
                    CustomNewDropDownMenu.this.closeMenu();
                }
            }

            this.maskView.setOnClickListener(new maskViewClickListener());
            this.contentContainer.addView(this.maskView, 1);
            this.maskView.setVisibility(View.GONE);
            if(this.contentContainer.getChildAt(2) != null) {
                this.contentContainer.removeViewAt(2);
            }

            this.popupContainer = new FrameLayout(this.getContext());
            this.popupContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, ((int)(CustomNewDropDownMenu.getScreenSize(this.getContext()).y * this.menuHeightPercent))));
            this.popupContainer.setVisibility(View.GONE);
            this.contentContainer.addView(this.popupContainer, 2);
            while(i < popupViews.size()) {
                if(popupViews.get(i) == null) {
                    View placeholder = new View(this.getContext());
                    placeholder.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    placeholder.setVisibility(View.GONE);
                    this.popupContainer.addView(placeholder, i);
                    ++i;
                    continue;
                }

                popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                this.popupContainer.addView(popupViews.get(i), i);
                ++i;
            }

            return;
        }

        throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
    }
}
