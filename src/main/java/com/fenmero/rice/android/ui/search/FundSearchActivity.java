/*
 * Hosts the fund search screen: a search field above a non-swipeable three-page pager holding hot
 * words and history (page 0), live suggestions (page 1) and typed results (page 2). Typing drives
 * the pager through the text watcher, with empty text showing page 0 and any text showing page 1.
 * Submitting from the keyboard or from a child fragment calls performSearch, which jumps to page
 * 2. onCreate must read the intent before building fragments and build fragments before applying
 * an initial word, since each step uses fields the previous one sets. A press outside the focused
 * field hides the keyboard.
 */
package com.fenmero.rice.android.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.rice.android.ui.base.ExtendBaseActivity;
import com.fenmero.rice.android.ui.search.main.hot_search.HotSearchFragment;
import com.fenmero.rice.android.ui.search.main.recommend.RecommendFragment;
import com.fenmero.rice.android.ui.search.main.search_type.TypeSearchFragment;
import com.fenmero.rice.android.ui.adapters.NoScrollViewPager;
import com.solnotor.gslicai.R;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.KeyboardUtils;
import unnamed.LayoutId;
import unnamed.SearchHistoryHelper;
import unnamed.TabPagerAdapter;
import unnamed.ToastUtils;

@LayoutId(R.layout.activity_search_fund)
public class FundSearchActivity extends ExtendBaseActivity {

    @BindView(R.id.search_input)
    public EditText mEditSearch;
    @BindView(R.id.cancel_button)
    public ImageView mBtnCancel;
    @BindView(R.id.iv_clear)
    public ImageView mIvClear;
    @BindView(R.id.view_pager_search)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.li_search_fund)
    public LinearLayout mLiSearchFund;

    /**
     * Read from the "search_type" extra, 0 when absent; the value 1 swaps the field hint, and the
     * value is always handed to the results fragment.
     */
    public int searchType;
    /**
     * Last submitted keyword; it starts as the "search_word" extra, which is searched immediately
     * on creation when non-empty.
     */
    public String searchWord;
    public TabPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;
    public HotSearchFragment hotSearchFragment;
    public RecommendFragment recommendFragment;
    public TypeSearchFragment typeSearchFragment;


    @Override
    public boolean useImmersiveMode() {
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Trimmed text, whereas the text watcher and the inside-touch path pass the raw untrimmed text
     * to showSearchPage.
     */
    public String getSearchText() {
        return mEditSearch.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: searchType from the intent feeds the results fragment, and the text
        // watcher installed here reaches recommendFragment. That fragment exists only after
        // initFragments runs, which is before applyInitialWord first changes the text.
        readIntentAndInit();
        initFragments();
        applyInitialWord();
        Analytics.report(AnalyticsEvent.newEventWithValue("search", "load-search", "all", 0));

    }

    public final void initFragments() {
        //热搜界面
        hotSearchFragment = (HotSearchFragment) HotSearchFragment.newInstance();
        //推荐界面
        recommendFragment = (RecommendFragment) RecommendFragment.newInstance();
        //搜索结果界面
        typeSearchFragment = (TypeSearchFragment) TypeSearchFragment.newInstance(searchType);

        // List order fixes the pager indexes used by showSearchPage and performSearch: 0 is hot
        // words, 1 is suggestions, 2 is results.
        fragments = new ArrayList<>();
        //添加fragment
        fragments.add(hotSearchFragment);
        fragments.add(recommendFragment);
        fragments.add(typeSearchFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages the limit is 2, so every page stays created while another is shown.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        // Pages change only through setCurrentItem calls in this class, never by swiping.
        mViewPager.setNoScroll(true);
    }

    public final void readIntentAndInit() {
        //获取前面传过来的参数
        Intent intent = getIntent();
        if (intent != null) {
            searchType = intent.getIntExtra("search_type", 0);
            searchWord = intent.getStringExtra("search_word");
        }

        String hint = getResources().getString(R.string.search_edit_hint_text);
        if (searchType == 1) {
            hint = "输入产品名称查询";
        }
        mEditSearch.setHint(hint);

        setupEditorAction();
        setupTextWatcher();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press is checked, not moves or releases; the event is passed on to super either
        // way, so normal dispatch continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (handleOutsideTouch(v, ev)) {
                KeyboardUtils.hideKeyboard(mEditSearch);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the press falls outside its box,
     * meaning the keyboard should hide. The right edge is pulled in by the view's height: a field
     * at x=10 that is 400 wide and 40 tall gives right=370, so a press at x=380 counts as outside.
     * A press inside re-shows the page for the current text and moves the cursor to the end.
     */
    public final boolean handleOutsideTouch(View v, MotionEvent ev) {
        if (v == null || !(v instanceof EditText)) {
            return false;
        }
        int[] l = {0, 0};
        v.getLocationInWindow(l);
        int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                + v.getWidth() - v.getHeight();
        if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                && ev.getY() < bottom) {
            // 点击EditText的事件，忽略它。
            String trim = mEditSearch.getText().toString();
            showSearchPage(trim);
            mEditSearch.setSelection(trim.length());
            return false;
        }
        // 点击在输入框之外
        return true;
    }

    public final void setupEditorAction() {
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search action or id 0 (EditorInfo.IME_NULL, as sent for a hardware
                // Enter key); other ids and empty input return false, leaving the event
                // unconsumed.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != 0) {
                    return false;
                }
                String keyWords = mEditSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWords)) {
                    ToastUtils.show(getResources().getString(R.string.please_input_key_words));
                    return false;
                }
                Analytics.report(AnalyticsEvent.newEvent("search", "enter", keyWords));
                // performSearch sets the field text, which fires the text watcher; the word is
                // saved to history afterwards.
                performSearch(keyWords, true);
                SearchHistoryHelper.save(FundSearchActivity.this, keyWords);
                return true;
            }
        });
    }

    public final void setupTextWatcher() {
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the setText calls inside performSearch, re-picks page 0 or
                // 1 and toggles the clear icon.
                String trim = s.toString();
                switchPageByText(FundSearchActivity.this, trim);
                updateClearIcon(FundSearchActivity.this, trim);
            }
        });
    }

    public static void switchPageByText(FundSearchActivity activity, String text) {
        activity.showSearchPage(text);
    }

    public static void updateClearIcon(FundSearchActivity activity, String text) {
        activity.setClearIconVisibility(text);
    }

    public final void setClearIconVisibility(String text) {
        mIvClear.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public final void showSearchPage(String text) {
        // Untrimmed length is tested, so a single space already switches to suggestions and loads
        // them for " ".
        if (text.length() > 0) {
            mViewPager.setCurrentItem(1);
            recommendFragment.loadSuggestions(text);
        } else {
            mViewPager.setCurrentItem(0);
            hotSearchFragment.refreshHistory();
        }
    }


    public void performSearch(String word, boolean refreshTabCache) {
        this.searchWord = word;
        // setText fires the watcher, which moves to page 1 and loads suggestions.
        // setCurrentItem(2) must follow it, or the watcher would leave the pager off the results
        // page.
        mEditSearch.setText(word);
        // Skipped for null or empty words; otherwise the cursor goes to the end of the new word.
        if (!TextUtils.isEmpty(word)) {
            mEditSearch.setSelection(word.length());
        }
        mViewPager.setCurrentItem(2);
        typeSearchFragment.refreshTabs(refreshTabCache);
        Analytics.report(AnalyticsEvent.newEventWithValue("search", "api-request", "Android", 0));
    }

    public final void applyInitialWord() {
        if (!TextUtils.isEmpty(searchWord)) {
            // performSearch sets the same text again, so the watcher runs twice before the results
            // page is shown.
            mEditSearch.setText(searchWord);
            performSearch(searchWord, true);

        }
    }

    @OnClick({R.id.search_input, R.id.iv_clear, R.id.cancel_button})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.search_input:
                // Tapping the field only logs an event; focus and keyboard are left to the
                // EditText itself.
                Analytics.report(AnalyticsEvent.newEventWithValue("search", "click_panel", "click_search_panel", 0));
                break;
                
            case R.id.iv_clear:
                // Clearing fires the watcher with empty text, which returns to page 0 and hides
                // the clear icon.
                mEditSearch.getText().clear();
                break;
            case R.id.cancel_button:
                finish();
                break;

        }
    }
}
