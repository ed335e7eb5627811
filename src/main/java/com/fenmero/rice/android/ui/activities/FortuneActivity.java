package com.fenmero.rice.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.fragments.fortune.FortuneFragment;
import com.fenmero.rice.android.ui.home.msg.MsgCenterActivity;
import com.solnotor.gslicai.R;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.NavigationConfig;
import unnamed.RedPointManager;
import unnamed.ResUtils;
import unnamed.Router;
import unnamed.TitleBarFactory;

/**
 * Hosts a FortuneFragment with a home-style title bar that has a back button, search and a message
 * entry. It also mirrors the unread count on the message badge.
 */
public class FortuneActivity extends BaseActivity implements RedPointManager.Listener{

    public TextView remindMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fortune);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FortuneFragment fortuneFragment = new FortuneFragment();
        fortuneFragment.setHostActivity(this);
        fortuneFragment.setNavTitle(ResUtils.getString(R.string.tab_home));
        // The callback runs when the fragment builds its title bar, so remindMsg stays null until
        // then. Every use of it checks for null.
        fortuneFragment.setNavigationCallback(new NavigationConfig.Callback() {
            @Override
            public void onSetup(NavigationLayout navigationLayout) {
                View titleView = TitleBarFactory.createHomeTitleBar(FortuneActivity.this);
                View ivBack = titleView.findViewById(R.id.iv_back);
                ivBack.setVisibility(View.VISIBLE);
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                View searchEntry = titleView.findViewById(R.id.tv_search);
                searchEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.navigate("/licai/search");
                        Analytics.track(
                                AnalyticsEvent.newEventWithValue("search", "load-search", "首页顶部", 0));
                    }
                });
                View msgView = titleView.findViewById(R.id.iv_title_bar_msg);
                msgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 1005 is the request code for the message center result.
                        startActivityForResult(new Intent(FortuneActivity.this, MsgCenterActivity.class), 1005);
                        trackMsgCenter();
                    }
                });
                remindMsg = (TextView) titleView.findViewById(R.id.tv_remind_msg);
                navigationLayout.addView(titleView);
            }
        });
        // A recreated activity drops the restored copy, which has lost the title-bar callback, so
        // only this one shows.
        if (fragmentManager.findFragmentById(R.id.ll_container) != null) {
            transaction.remove(fragmentManager.findFragmentById(R.id.ll_container));
        }
        transaction.add(R.id.ll_container, fortuneFragment);
        transaction.commit();

        // The listener is registered with the RedPointManager singleton, and this class never
        // removes it.
        RedPointManager.getInstance().addListener(this);
        RedPointManager.getInstance().refresh();

    }

    public final void trackMsgCenter() {
        // The value is 1 when the unread badge is visible at tap time, otherwise 0.
        int value = remindMsg != null && remindMsg.getVisibility() == View.VISIBLE ? 1 : 0;
        Analytics.track(AnalyticsEvent.newEventWithValue("消息中心", "消息大列表", "查看", value));
    }

    @Override
    public void onUnreadCountChanged(int count) {
        if (remindMsg != null) {
            remindMsg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onUnreadCleared() {
        if (remindMsg != null) {
            remindMsg.setVisibility(View.INVISIBLE);
        }
    }
}
