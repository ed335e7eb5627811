/*
 * Screen for message push settings. It shows whether the system lets the app post notifications, a
 * master switch, a list of switches for each message type and a one-tap mark-all-read action.
 * onCreate must run initListeners, initData and initPresenter in that order: initData calls the
 * adapter that initListeners builds, and it creates the counter that the view callbacks use.
 * Switch taps go to the presenter, and the callbacks onSubscribeLoaded and onTagSwitched keep
 * openCount, the master switch and the rows in step. onResume re-runs refreshPushState, so coming
 * back from the system settings page (request code 1009) swaps between the disabled hint and the
 * switches.
 */
package com.fenmero.rice.android.ui.home.msg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fenmero.rice.android.api.entity.msg.center.SurveyBean;
import com.fenmero.rice.android.bean.event.NotificationEvent;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.home.msg.model.PushSubscribeModel;
import com.fenmero.rice.android.ui.view.SlideSwitchView;
import com.fenmero.rice.android.ui.view.recyclerview.RecyclerViewExt;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.LayoutId;
import unnamed.LoginTracker;
import unnamed.PermissionRequester;
import unnamed.PermissionUtils;
import unnamed.PushSettingAdapter;
import unnamed.PushSubscribePresenter;
import unnamed.PushSubscribeView;
import unnamed.SpUtils;
import unnamed.PushStateUtils;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.Consumer;
import unnamed.ToastUtils;

/**
 * 消息推送页面
 */
@LayoutId(R.layout.activity_push_setting)
public class PushSettingActivity extends BaseNavigationActivity implements PushSubscribeView {

    @BindView(R.id.rv_push_setting)
    public RecyclerViewExt mRv;
    @BindView(R.id.slide_switch)
    public SlideSwitchView mSlideSwitchView;
    @BindView(R.id.slide_switch_open_push)
    public SlideSwitchView mSlideSwitchOpenPushView;
    @BindView(R.id.tv_hint_open_push)
    public TextView mHintOpenPushTv;

    @BindView(R.id.rl_read_with_one)
    public RelativeLayout rl_read_with_one;

    /**
     * Created in initPresenter, after the listeners that call it have been registered.
     */
    public PushSubscribePresenter presenter;
    public PushSettingAdapter adapter;
    /**
     * Passed to the adapter's constructor in initListeners and filled later in initData from the
     * intent extras. Positions from the adapter's switch callbacks index into this list.
     */
    public ArrayList<SurveyBean> surveyList = new ArrayList<>();
    /**
     * Number of message types currently switched on; the master switch shows on whenever it is
     * above zero. Created in initData, so it is null before that.
     */
    public AtomicInteger openCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initListeners();
        initData();
        initPresenter();
    }

    /**
     * Counts list entries whose type maps to TRUE in msg_tags; Boolean.TRUE.equals treats missing
     * keys and null values as off. For example, types a, b, c with tags {a: true, b: false} count
     * 1, so the master switch turns on. The count is added to openCount's current value.
     */
    @Override
    public void onSubscribeLoaded(PushSubscribeModel model) {
        adapter.bindSubscribe(model);

        Map<String, Boolean> tagMap = model.getMsg_tags();
        for (SurveyBean bean: surveyList) {
            if (Boolean.TRUE.equals(tagMap.get(bean.getType()))) {
                openCount.getAndIncrement();
            }
        }

        mSlideSwitchView.setState(openCount.get() > 0);
    }

    /**
     * Runs each time the screen comes back, including after the settings page or a permission
     * dialog, so the view reflects any change made there.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPushState();
    }

    public final void initListeners() {
        // The open-push switch can't be slid. A tap goes through the click listener below, which
        // sends the user to grant access instead of flipping the state.
        mSlideSwitchOpenPushView.setSlideable(false);
        // 展示权限弹窗
        mSlideSwitchOpenPushView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 26 the permissions are checked first; below it the settings page opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ensureNotificationPermission();
                } else {
                    openNotificationSettings();
                }
            }
        });

        // 消息中心 推送设置
        mSlideSwitchView.setSlideSwitchListener(new SlideSwitchView.SwitchListener() {
            @Override
            public void onSwitchOff() {
                // The "all" tag comes back in onTagSwitched, which updates the stored preference,
                // every row and openCount.
                presenter.updatePushStatus("all", false);
            }

            @Override
            public void onSwitchOn() {
                presenter.updatePushStatus("all", true);
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Built here rather than in initData, because initData already calls
        // adapter.setAllChecked.
        adapter = new PushSettingAdapter(surveyList);
        adapter.setOnItemSwitchListener(new PushSettingAdapter.OnItemSwitchListener() {
            @Override
            public void onSwitchOff(int position) {
                updateItemSwitch(position, false);
            }

            @Override
            public void onSwitchOn(int position) {
                updateItemSwitch(position, true);
            }
        });
        mRv.setAdapter(adapter);

        //一键已读
        rl_read_with_one.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                // Marks all messages read on the server. The reply message is toasted whatever the
                // code, and only code 0 sets result 1112 for the caller and closes the screen. A
                // network error only toasts the throwable's message.
                ApiClient.getFundService().messageReadOne()
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ApiResponse>() {
                            @Override
                            public void accept(ApiResponse response) throws Exception {
                                ToastUtils.show(response.message);
                                if (response.code == 0) {
                                    setResult(1112);
                                    finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.show(throwable.getMessage());
                            }
                        });
            }
        });

    }

    /**
     * If the no-more-reminders preference is set, the settings page opens without asking.
     * Otherwise a missing CALL_PHONE or WRITE_EXTERNAL_STORAGE permission triggers a request, and
     * the settings page opens only when both are granted. Below API 26 it does nothing.
     */
    public final void ensureNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (AppPreferences.isNoMoreReminders()) {
                openNotificationSettings();
            } else if (!PermissionUtils.hasPermission(this,
                    android.Manifest.permission.CALL_PHONE)
                    || !PermissionUtils.hasPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionRequester.requestPermissions(this);
            } else {
                openNotificationSettings();
            }
        }
    }

    /**
     * On API 26 and above the screen counts as enabled only if both permissions are granted and
     * notifications are on; below that only the notification setting matters. For example,
     * notifications on but CALL_PHONE denied on API 28 shows the disabled view.
     */
    public final void refreshPushState() {
        // 判断系统通知是否开启
        boolean openNotification = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // 判断版本 8.0之后切换是否开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean phoneState = PermissionUtils.hasPermission(this,
                    android.Manifest.permission.CALL_PHONE);
            boolean write = PermissionUtils.hasPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!phoneState || !write || !openNotification) {
                showPushDisabledView();
            } else {
                showPushEnabledView();
            }
        } else {
            if (!openNotification) {
                showPushDisabledView();
            } else {
                showPushEnabledView();
            }
        }
    }

    /**
     * The master switch starts from the "allMsgType" preference, the same key onTagSwitched writes
     * when the "all" tag changes. The list of message types comes from the "push_setting_data"
     * extra.
     */
    public final void initData() {
        // 读取开关状态
        boolean hasOpen = SpUtils.getBoolean("allMsgType", false);
        mSlideSwitchView.setState(hasOpen);
        adapter.setAllChecked(hasOpen);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                ArrayList<SurveyBean> list = bundle.getParcelableArrayList("push_setting_data");
                surveyList.addAll(list);
            }
        }

        // openCount starts at zero and changes only through onSubscribeLoaded and onTagSwitched.
        PushStateUtils.setSettingOpened(true);
        openCount = new AtomicInteger(0);
    }



    /**
     * Out-of-range positions are ignored. The local state changes before
     * the server call, so the list shows the new value at once.
     */
    public final void updateItemSwitch(int position, boolean status) {
        if (position >= 0 && position < surveyList.size()) {
            if (surveyList.get(position) != null) {
                // 更新本地状态
                surveyList.get(position).setOpen(status);

                String tag = surveyList.get(position).getType();
                // The item's type string is the tag sent to the server, and the same string is
                // matched against msg_tags in onSubscribeLoaded.
                presenter.updatePushStatus(tag, status);

                // The row is redrawn, and a switch-off is reported, only while the list is idle
                // and not scrolling. During a scroll, the setOpen above has changed the data, but
                // no refresh or tracking happens.
                if (mRv.getScrollState() == RecyclerViewExt.SCROLL_STATE_IDLE &&
                        !mRv.isScrolling()) {
                    if (!status) {
                        trackSwitchOff(surveyList.get(position).getName());
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void onRequestError(int method, String errorMessage, String errorCode) {
        ToastUtils.show(errorMessage);
    }

    /**
     * Hides the list and the master switch, and shows the hint with the open-push switch forced
     * off.
     */
    public final void showPushDisabledView() {
        mRv.setVisibility(View.GONE);
        mHintOpenPushTv.setVisibility(View.VISIBLE);
        mSlideSwitchOpenPushView.setVisibility(View.VISIBLE);
        mSlideSwitchOpenPushView.setState(false);
        mSlideSwitchView.setVisibility(View.GONE);
    }

    /**
     * The list is made visible only when the master switch is on; when it is off, the list's
     * visibility is left as it was.
     */
    public final void showPushEnabledView() {
        if (mSlideSwitchView.isOn()) {
            mRv.setVisibility(View.VISIBLE);
        }
        mHintOpenPushTv.setVisibility(View.GONE);
        mSlideSwitchView.setVisibility(View.VISIBLE);
        mSlideSwitchOpenPushView.setVisibility(View.GONE);
    }

    /**
     * EventBus delivers this on the main thread. Once both permissions are granted but
     * notifications are still off, it moves on to the notification settings page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notificationSet(NotificationEvent event) {
        if (PermissionUtils.hasPermission(this, android.Manifest.permission.CALL_PHONE)
                && PermissionUtils.hasPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            openNotificationSettings();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1009 is the request code that both settings intents in openNotificationSettings use, so
        // this runs after returning from either page.
        if (requestCode == 1009) {
            LoginTracker.report(AppPreferences.getLoginPhone());
        }
    }

    /**
     * 跳转应用的通知设置页面
     */
    public final void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivityForResult(intent, 1009);
        } catch (Exception e) {
            // If the fallback below also fails, its error is only printed, and the tap then has no
            // visible effect.
            e.printStackTrace();
            //出现异常则跳转到应用设置界面
            try {
                Intent intent = new Intent();
                //直接跳转到当前应用的设置界面
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 1009);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

    }

    /**
     * For "all", every row, the stored preference and the master switch follow the new value, and
     * openCount becomes the list size or zero. For a single tag, openCount moves by one and the
     * master switch stays on while the count is above zero. With 2 types on, switching one off
     * leaves 1 and the master stays on; switching the last one off drops it to 0 and the master
     * turns off.
     */
    @Override
    public void onTagSwitched(String tag, boolean switchOn) {
        if ("all".equals(tag)) {
            adapter.setAllChecked(switchOn);
            SpUtils.putBoolean("allMsgType", switchOn);
            mSlideSwitchView.setState(switchOn);
            if (switchOn) {
                openCount.set(surveyList.size());
            } else {
                openCount.set(0);
            }
        } else {
            if (switchOn) {
                openCount.getAndIncrement();
            } else {
                openCount.getAndDecrement();
            }

            mSlideSwitchView.setState(openCount.get() > 0);

            adapter.refreshTag(tag);
        }
    }

    /**
     * 开关上报
     *
     * @param topic 调研名称
     */
    public final void trackSwitchOff(String topic) {
        // Called only for switch-offs, from updateItemSwitch.
        Analytics.track(AnalyticsEvent.newEvent("消息中心", "推送设置", topic));
    }

    /**
     * Runs last in onCreate, after openCount exists, because the presenter's results are handled
     * by methods that use it.
     */
    public final void initPresenter() {
        presenter = new PushSubscribePresenter(this);
        presenter.syncPushStatus();
    }

}
