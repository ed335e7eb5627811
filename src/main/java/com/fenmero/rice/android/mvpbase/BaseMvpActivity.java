package com.fenmero.rice.android.mvpbase;

import android.os.Bundle;
import android.view.View;

import com.fenmero.rice.android.ui.base.ExtendBaseActivity;

import unnamed.BasePresenter;
import unnamed.BaseView;

public abstract class BaseMvpActivity<V extends BaseView,T extends BasePresenter<V> > extends ExtendBaseActivity implements View.OnClickListener{
    public T presenter2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist and be attached before initViews and loadData, which may use
        // it.
        presenter2 = createPresenter();
        // The cast is unchecked; a subclass must itself implement V or the presenter gets a wrong
        // view type.
        presenter2.attach(getApplicationContext(), (V) this);
        initViews(savedInstanceState);
        loadData();
    }

    @Override
    public void onClick(View view) {
        widgetClick(view);
    }

    @Override
    public void onDestroy() {
        // Detach runs before the superclass teardown, while the activity is still whole.
        presenter2.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        presenter2.resume();
        super.onResume();
    }

    public abstract T createPresenter();
    public abstract void loadData();
    public abstract void initViews(Bundle savedInstanceState);
    public abstract void widgetClick(View view);
}
