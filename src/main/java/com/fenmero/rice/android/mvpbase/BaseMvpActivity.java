/*
 * Base screen for an MVP setup. onCreate runs the parent's setup, builds the presenter through the
 * subclass's createPresenter and attaches it with the application context and this activity as its
 * view, then sets the back icon, runs initViews and finally loadData, so every init hook can
 * already use presenter. Resume and destroy reach the presenter before the parent's own handling.
 * Clicks from views that use this activity as their listener go to widgetClick.
 */
package com.fenmero.rice.android.mvpbase;

import android.os.Bundle;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fenmero.rice.android.ui.base.ExtendBaseActivity;
import com.solnotor.gslicai.R;

import unnamed.BasePresenter;
import unnamed.BaseView;

public abstract class BaseMvpActivity<V extends BaseView,T extends BasePresenter<V> > extends ExtendBaseActivity implements View.OnClickListener{
    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // The activity passes itself as the view, so a subclass is expected to implement V.
        presenter.attach(getApplicationContext(), (V) this);
        initBackIcon();
        initViews(savedInstanceState);
        loadData();
    }

    @Override
    public void onClick(View view) {
        widgetClick(view);
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        presenter.resume();
        super.onResume();
    }

    public abstract T createPresenter();
    public void loadData() {
    }

    /** Screens that split their setup run it here: the Intent's data first, then the views, then the listeners. */
    public void initViews(Bundle savedInstanceState) {
        initData(savedInstanceState);
        initView();
        initListeners();
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    /** Sets the title bar's back icon, before the views are set up. */
    public void initBackIcon() {
    }

    public void initListeners() {
    }

    /** Shows the text in the title bar's tv_title. */
    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void hideInputSoft(View view) {
        // Hides the soft keyboard for the window the given view belongs to, found through the
        // view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public abstract void widgetClick(View view);
}
