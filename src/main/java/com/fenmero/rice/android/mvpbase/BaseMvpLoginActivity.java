/*
 * Login-screen variant of the MVP base: onCreate calls the onPreCreate hook before the parent's
 * setup, gets presenter3 from initPresenter and attaches it with the application context and this
 * activity as its view, then runs initViews and loadData. Unlike the other base there is no
 * back-icon or listener step. Resume and destroy reach presenter3 before the parent's own
 * handling.
 */
package com.fenmero.rice.android.mvpbase;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenmero.rice.android.ui.base.ExtendBaseLoginActivity;
import com.solnotor.gslicai.R;

import unnamed.BasePresenter;
import unnamed.BaseView;

public abstract class BaseMvpLoginActivity<V extends BaseView,T extends BasePresenter<V> > extends ExtendBaseLoginActivity implements View.OnClickListener{
    public T presenter3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so an override can act before any of the parent's setup.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        presenter3 = initPresenter();
        presenter3.attach(getApplicationContext(), (V) this);
        initViews(savedInstanceState);
        loadData();
    }

    @Override
    public void onClick(View view) {
        widgetClick(view);
    }

    @Override
    public void onDestroy() {
        presenter3.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        presenter3.resume();
        super.onResume();
    }

    public abstract T createPresenter();

    /**
     * Overridable step between onCreate and createPresenter; by default it only delegates.
     */
    public T initPresenter() {
        return createPresenter();
    }

    public void onPreCreate(Bundle savedInstanceState) {
    }

    public void loadData() {
    }

    /** Screens that split their setup run it here: the Intent's data first, then the views. */
    public void initViews(Bundle savedInstanceState) {
        initData(savedInstanceState);
        initView();
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initView() {
    }

    /** Shows the text in the title bar's tv_title. */
    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }
    public abstract void widgetClick(View view);

}
