/*
 * Runs a search screen in which a text field drives SearchContract.Presenter, and the presenter
 * calls back through the View2 methods to fill, extend or empty a RecyclerView list. The results
 * list is shared with ModelListAdapter, so every change to it is followed by notifyDataSetChanged.
 * Text changes, the keyboard search action and a restored keyword all reach presenter.search.
 * Scrolling onto a trailing LoadingMoreModel asks the presenter for more. Search type and index
 * come from the launching Intent or from saved state, and they pick the label used in the hint and
 * empty messages.
 */
package com.fenmero.rice.android.ui.search;

import unnamed.ResUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.DividerDecoration;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.lib_core.ui.graphics.shape.RoundEdgeShape;
import com.fenmero.rice.android.ui.adapters.commonmodels.LoadingMoreModel;
import com.fenmero.rice.android.ui.search.model.HistoryHeader;
import com.fenmero.rice.android.ui.view.CleanableEditText;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import com.fenmero.rice.android.ui.base.BaseActivity;
import unnamed.ListModel;
import unnamed.ModelListAdapter;
import unnamed.RoundEdgeDrawable;
import unnamed.SearchContract;
import unnamed.SearchResultModel;

public class SearchActivity extends BaseActivity
        implements SearchContract.View2, View.OnClickListener, DividerDecoration.ColorProvider {

    private static final String EMPTY_VALUE = "";
    @BindView(R.id.search_input)
    CleanableEditText mSearchInput;
    @BindView(R.id.recycler_view)
    RecyclerViewExt mRecyclerView;
    @BindView(R.id.state_view)
    GSStateLayout mStateLayout;
    @BindView(R.id.cancel_button)
    View cancelButton;
    /**
     * Defaults to 1 when neither the Intent nor the saved Bundle carries "search_type"; together
     * with searchIndex it selects the name returned by getSearchTypeName.
     */
    private int searchType;
    private int searchIndex;
    private ModelListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is mutated in place and never
     * reassigned.
     */
    private List<ListModel> results;
    private LinearLayoutManager layoutManager;
    private SearchContract.Presenter presenter;
    /**
     * Holds the previous RecyclerView scroll state; 0 equals SCROLL_STATE_IDLE, so the first drag
     * counts as leaving idle.
     */
    protected int scrollState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        cancelButton.setOnClickListener(this);

        String keyword;
        // Saved state takes precedence over the Intent, so a recreated activity keeps the type,
        // index and text it had, not the ones it was launched with.
        if (savedInstanceState == null) {
            searchType = getIntent().getIntExtra("search_type", 1);
            searchIndex = getIntent().getIntExtra("search_index", 0);
            keyword = getIntent().getStringExtra("search_query");
        } else {
            searchType = savedInstanceState.getInt("search_type", 1);
            searchIndex = savedInstanceState.getInt("search_index", 0);
            keyword = savedInstanceState.getString("search_query");
        }

        // Init presenter
        presenter = new SearchContract.Presenter();
        // The presenter is set up before any listener can call search, including the setText at
        // the end of this method.
        presenter.attachView(this);
        presenter.setSearchIndex(searchIndex);
        presenter.setSearchType(searchType);

        mSearchInput.requestFocus();

        String searchTypeName = getSearchTypeName();
        // Types other than 0, 1 and 2 give an empty name, and the default hint from the layout is
        // kept.
        if (!TextUtils.isEmpty(searchTypeName)) {
            String hint = "查" + searchTypeName;
            mSearchInput.setHint(hint);
        }

        RoundEdgeDrawable drawable = new RoundEdgeDrawable(RoundEdgeShape.Direction.HORIZON
                , 15, Color.WHITE);
        mSearchInput.setBackground(drawable);


        // State 3 is the only state that shows the list; any other value hides it behind the state
        // layout.
        showState(3);
        results = new ArrayList<>();
        adapter = new ModelListAdapter(this, results);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            Paint paint = new Paint();

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

                // Paints a white background behind the visible items
                if (parent.getChildCount() > 0) {
                    paint.setColor(Color.WHITE);
                    // The fill stops at the bottom of the last laid-out child, so the area below a
                    // short list is not painted.
                    int bottom = parent.getChildAt(parent.getChildCount() - 1).getBottom();
                    c.drawRect(0, 0, parent.getWidth(), bottom, paint);
                }
            }
        });
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(this).thickness(
                1).
                colorProvider(this).
                padding(R.dimen.d_12).build());

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // This is the adapter position of the last child on screen. When it is the final
                // index and that item is a LoadingMoreModel placeholder, the next page is
                // requested.
                int position = recyclerView.getChildAdapterPosition(layoutManager.getChildAt(
                        layoutManager.getChildCount() - 1));

                if (results.size() > 0 && position == results.size() - 1) {
                    ListModel last = results.get(results.size() - 1);
                    if (last instanceof LoadingMoreModel) {
                        presenter.loadMore();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The keyboard is hidden only on the idle-to-dragging transition, so a drag that
                // starts from settling or dragging does not trigger it again.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodManager imm = (InputMethodManager) SearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                scrollState = newState;
            }

        };
        mRecyclerView.addOnScrollListener(scrollListener);

        mSearchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {

                // Blank or whitespace-only text clears the list and shows the no-result hint
                // without calling the presenter.
                if (s == null || s.toString().trim().length() == 0) {
                    results.clear();
                    adapter.notifyDataSetChanged();

                    String hint = ResUtils.getString(R.string.fund_search__result_search_hint,
                            getSearchTypeName());
                    mStateLayout.setState(0, hint,
                            R.drawable.indicator_common_no_search_result);
                    showState(0);

                    return;
                }

                // Every non-blank edit starts a search, so typing "ab" searches "a" and then "ab";
                // the untrimmed text is passed on.
                search(s.toString());
            }
        });


        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean result = false;
                // Returning true consumes the search action only when there is non-blank text;
                // otherwise false leaves the key to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        && mSearchInput.getText().toString().trim().length() > 0) {
                    search(mSearchInput.getText().toString().trim());
                    result = true;
                }
                return result;
            }
        });

        // Setting the text fires onTextChanged, which starts the first search. That is why this
        // runs last, after the presenter, adapter and watcher exist. The cursor is then moved to
        // the end.
        if (keyword != null) {
            mSearchInput.setText(keyword);
            mSearchInput.setSelection(mSearchInput.getText().length());
        }
    }

    @Override
    public int dividerColor(int position, RecyclerView parent) {
        // Dividers touching a HistoryHeader are transparent. With [HistoryHeader, A, B], position
        // 0 gives transparent, 1 gives t_color_4, and 2 is the last index, skips the check and
        // also gives t_color_4.
        if (position < results.size() - 1) {
            ListModel child = results.get(position);
            ListModel lastChild = results.get(position + 1);
            if (child.getClass().equals(HistoryHeader.class)
                    || lastChild.getClass().equals(HistoryHeader.class)) {
                return Color.TRANSPARENT;
            }
        }
        return ResUtils.getColor(R.color.t_color_4);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("search_type", searchType);
        outState.putInt("search_index", searchIndex);
        // The current field text is saved, so after recreation onCreate restores it and setText
        // runs the search again.
        outState.putString("search_query", mSearchInput.getText().toString());
    }

    private void search(String keyword) {
        presenter.search(keyword);
    }

    @Override
    public boolean isViewActive() {
        // Reports false once finish has been called.
        return !isFinishing();
    }

    @Override
    public void showResults(List<ListModel> results) {

        // Results that arrive after the field was emptied are dropped, and the no-result hint is
        // shown instead.
        if (mSearchInput.getText().length() == 0) {
            String hint = ResUtils.getString(R.string.fund_search__result_search_hint,
                    getSearchTypeName());
            mStateLayout.setState(0, hint,
                    R.drawable.indicator_common_no_search_result);
            showState(0);
            return;
        }


        // A batch that starts with a SearchResultModel replaces the list. Any other batch is
        // appended, as a further page.
        if (results.size() > 0 && results.get(0) instanceof SearchResultModel) {
            this.results.clear();
        }

        showState(3);

        // A trailing LoadingMoreModel is removed before appending, so [A, B, Loading] plus [C, D]
        // becomes [A, B, C, D] and the placeholder never sits in the middle.
        if (this.results.size() > 0
                && this.results.get(this.results.size() - 1) instanceof LoadingMoreModel) {
            this.results.remove(this.results.size() - 1);
            this.results.addAll(results);
        } else {
            this.results.addAll(results);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(String query) {
        this.results.clear();
        adapter.notifyDataSetChanged();

        // The highlight starts where the first "%s" sits in the raw template and runs for the
        // query's length. For example, "%s" at index 3 and query "abc" colour characters 3 to 6 of
        // the formatted text.
        int start = ResUtils.getString(R.string.fund_search__result_empty_typed).indexOf("%s");
        int end = start + query.length();
        String searchTypeName = getSearchTypeName();
        String format = ResUtils.getString(R.string.fund_search__result_empty_typed, query,
                searchTypeName);

        GSLog.logDebug(format + "");

        SpannableString queryString = new SpannableString(format);
        queryString.setSpan(new ForegroundColorSpan(ResUtils
                        .getColor(R.color.color_4)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStateLayout.setState(0,
                queryString,
                R.drawable.indicator_common_no_search_result);
        showState(0);
    }

    @Override
    public void showError(String message) {
        showState(4);
    }

    @Override
    public void showComplete(String message) {
        showState(3);
    }

    /**
     * Visibility is switched first, then GSStateLayout receives the state number in both branches.
     */
    protected void showState(int state) {
        if (state == 3) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mStateLayout.setVisibility(View.INVISIBLE);
        } else {
            mRecyclerView.setVisibility(View.INVISIBLE);
            mStateLayout.setVisibility(View.VISIBLE);
        }
        mStateLayout.setState(state);
    }

    private String getSearchTypeName() {
        String name = EMPTY_VALUE;
        // Types 0, 1 and 2 each take their name from a different SearchContract lookup keyed by
        // searchIndex; any other type leaves the empty string.
        switch (searchType) {
            case 0:
                name = SearchContract.getFirstName(searchIndex);
                break;
            case 1:
                name = SearchContract.getSecondName(searchIndex);
                break;
            case 2:
                name = SearchContract.getThirdName(searchIndex);
                break;
        }
        return name;
    }

}
