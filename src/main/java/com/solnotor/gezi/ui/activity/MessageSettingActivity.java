/*
 * Builds the message notification settings as a RecyclerView list: one switch per message
 * category, a spacer, then the master push switch. The list is rebuilt from AppPreferences on
 * every onResume and again after the push switch changes, so the enabled state of the category
 * switches follows the stored push flag. Each switch writes its own preference, tracks an
 * analytics event with its label and an on/off text, and logs the change. The activity also
 * answers DividerDecoration's per-position questions by asking the item at that position.
 */
package com.solnotor.gezi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.baselibrary.utils.GSLog;
import com.solnotor.gslicai.R;
import com.solnotor.gezi.ui.activity.setting.SwitchSettingItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.DensityUtils;
import unnamed.DividerDecoration;
import unnamed.SettingAdapter;
import unnamed.SettingItem;
import unnamed.SpaceSettingItem;
import unnamed.AppPreferences;

public class MessageSettingActivity extends TitledActivity implements DividerDecoration.DividerProvider {

    private RecyclerView         recyclerView;
    private SettingAdapter       adapter;
    /**
     * Handed to the adapter in onCreate and afterwards refilled in place rather than reassigned,
     * followed by notifyDataSetChanged.
     */
    private List<SettingItem>    settingItems = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        setTitle(R.string.message_setting);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingAdapter(this, settingItems);
        recyclerView.setAdapter(adapter);

        DividerDecoration decoration = new DividerDecoration(this);
        // Divider height comes from the d_12 dimension, converted to pixels.
        decoration.setDividerHeight(DensityUtils.getPixelSize(R.dimen.d_12));
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Rebuilding on each resume picks up changes made elsewhere, such as logging in or out,
        // which decide whether the transaction and score rows exist.
        loadSettingItems();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }

    private void refreshItems()
    {
        loadSettingItems();
    }

    private void loadSettingItems()
    {
        // Items are collected in a local list and swapped into settingItems at the end, so the
        // adapter's data changes in one step before the notify call.
        List<SettingItem> items = new ArrayList<>();

        // Read once and used for every category switch's enabled state; toggling it rebuilds the
        // whole list so this value is re-read.
        boolean pushEnabled = AppPreferences.isPushEnabled();

        // 交易提醒
        if (AppPreferences.isLoggedIn()) {
            SwitchSettingItem item = new SwitchSettingItem(getString(R.string.transaction_message), AppPreferences.isNotificationTransaction());
            item.setChangeListener(new SwitchSettingItem.SwitchChangeListener() {
                @Override
                public void onSwitchChanged(boolean checked) {

                    AppPreferences.setNotificationTransaction(checked);
                    String text = getString(R.string.transaction_message);

                    if (checked)
                        Analytics.track(AnalyticsEvent.create(text, "开启"));
                    else
                        Analytics.track(AnalyticsEvent.create(text, "关闭"));

                    GSLog.logDebug("onSwitchStateChange -> text:" + text
                            + ", checked: " + checked);
                }
            });
            // Category switches are disabled, not hidden, while push is off.
            item.setItemEnabled(pushEnabled);
            item.setShortLineAtBottom(true);
            items.add(item);
        }

        // 活动提醒
        {
            SwitchSettingItem item = new SwitchSettingItem(getString(R.string.promotion_activity_message), AppPreferences.isNotificationPromotionActivity());
            item.setChangeListener(new SwitchSettingItem.SwitchChangeListener() {
                @Override
                public void onSwitchChanged(boolean checked) {

                    AppPreferences.setNotificationPromotionActivity(checked);
                    String text = getString(R.string.promotion_activity_message);

                    if (checked)
                        Analytics.track(AnalyticsEvent.create(text, "开启"));
                    else
                        Analytics.track(AnalyticsEvent.create(text, "关闭"));

                    GSLog.logDebug("onSwitchStateChange -> text:" + text
                            + ", checked: " + checked);
                }
            });
            item.setItemEnabled(pushEnabled);
            item.setShortLineAtBottom(true);
            items.add(item);
        }

        // 资讯提醒
        {
            SwitchSettingItem item = new SwitchSettingItem(getString(R.string.news_message), AppPreferences.isNotificationNews());
            item.setChangeListener(new SwitchSettingItem.SwitchChangeListener() {
                @Override
                public void onSwitchChanged(boolean checked) {

                    AppPreferences.setNotificationNews(checked);
                    String text = getString(R.string.news_message);

                    if (checked)
                        Analytics.track(AnalyticsEvent.create(text, "开启"));
                    else
                        Analytics.track(AnalyticsEvent.create(text, "关闭"));

                    GSLog.logDebug("onSwitchStateChange -> text:" + text
                            + ", checked: " + checked);
                }
            });
            item.setItemEnabled(pushEnabled);
            item.setShortLineAtBottom(true);
            items.add(item);
        }

        // 系统消息
        {
            SwitchSettingItem item = new SwitchSettingItem(getString(R.string.system_message), AppPreferences.isNotificationSystem());
            item.setChangeListener(new SwitchSettingItem.SwitchChangeListener() {
                @Override
                public void onSwitchChanged(boolean checked) {

                    AppPreferences.setNotificationSystem(checked);
                    String text = getString(R.string.system_message);

                    if (checked)
                        Analytics.track(AnalyticsEvent.create(text, "开启"));
                    else
                        Analytics.track(AnalyticsEvent.create(text, "关闭"));

                    GSLog.logDebug("onSwitchStateChange -> text:" + text
                            + ", checked: " + checked);
                }
            });
            item.setItemEnabled(pushEnabled);
            item.setShortLineAtBottom(true);
            items.add(item);
        }

        //积分消息
        if (AppPreferences.isLoggedIn()) {
            SwitchSettingItem item = new SwitchSettingItem(getString(R.string.score_message), AppPreferences.isNotificationScore());
            item.setChangeListener(new SwitchSettingItem.SwitchChangeListener() {
                @Override
                public void onSwitchChanged(boolean checked) {

                    AppPreferences.setNotificationScore(checked);
                    String text = getString(R.string.score_message);

                    if (checked)
                        Analytics.track(AnalyticsEvent.create(text, "开启"));
                    else
                        Analytics.track(AnalyticsEvent.create(text, "关闭"));

                    GSLog.logDebug("onSwitchStateChange -> text:" + text
                            + ", checked: " + checked);
                }
            });
            item.setItemEnabled(pushEnabled);
            // The last category row has no short line because the spacer follows it.
            item.setShortLineAtBottom(false);
            items.add(item);
        }

        items.add(new SpaceSettingItem());

        // 推送消息
        {
            // The push switch itself is never disabled, so push can always be turned back on.
            SwitchSettingItem item = new SwitchSettingItem(getString(R.string.push_setting), pushEnabled);
            item.setChangeListener(new SwitchSettingItem.SwitchChangeListener() {
                @Override
                public void onSwitchChanged(final boolean checked) {
                    AppPreferences.setPushEnabled(checked);
                    String text = getString(R.string.push_setting);

                    if (checked)
                        Analytics.track(AnalyticsEvent.create(text, "开启"));
                    else
                        Analytics.track(AnalyticsEvent.create(text, "关闭"));

                    GSLog.logDebug("onSwitchStateChange -> text:" + text
                            + ", checked: " + checked);

                    // Posting defers the rebuild until after this listener returns, so the list is
                    // not replaced while the toggled row's own callback is still running.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshItems();
                        }
                    });
                }
            });
            item.setShortLineAtBottom(false);
            items.add(item);
        }

        settingItems.clear();
        settingItems.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean showDividerAtTop(int position) {
        // Unlike the two bottom-line checks, position 0 is excluded here, so the first row never
        // gets a top divider; out-of-range positions also return false.
        if (position > 0 && position < settingItems.size())
        {
            SettingItem item = settingItems.get(position);
            return item.showDividerAtTop(position);
        }
        return false;
    }

    @Override
    public boolean showLongLineAtBottom(int position) {
        // Positions outside the current list, which can occur while the list is being rebuilt,
        // return false instead of throwing.
        if (position >= 0 && position < settingItems.size())
        {
            SettingItem item = settingItems.get(position);
            return item.showLongLineAtBottom(position);
        }
        return false;
    }

    @Override
    public boolean showShortLineAtBottom(int position) {
        if (position >= 0 && position < settingItems.size())
        {
            SettingItem item = settingItems.get(position);
            return item.showShortLineAtBottom(position);
        }
        return false;
    }

}
