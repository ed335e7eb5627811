/*
 * Runs a two-step gesture-pattern setup screen and saves the confirmed pattern. The
 * GestureLockLayout listener set up in setupLockListener reports each drawing, and its callbacks
 * move the shared fields step and errorCount between the first drawing (step 2) and the
 * confirmation (step 3). updateStatus turns each outcome code into text, colours, animation and
 * resets. Delayed messages and runnables on one Handler either hide the hint, clear the grid, or
 * close the screen after success. The "MODE_SETTING_GESTURE" intent extra (stored in mode) decides
 * what the two bottom text buttons do and which analytics events are sent.
 */
package com.fenmero.rice.android.ui.mine.pwd;

import unnamed.ResUtils;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.rice.android.ui.base.ExtendBaseActivity;
import com.solnotor.gslicai.R;
import com.zenvezo.android_libs_view.gesture_lock.GestureLockDisplayView;
import com.zenvezo.android_libs_view.gesture_lock.GestureLockLayout;
import com.zenvezo.android_libs_view.gesture_lock.QQLockView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.AppPreferences;
import unnamed.LayoutId;
import unnamed.ToastUtils;

@LayoutId(R.layout.activity_gesture_set)
public class GestureSetActivity extends ExtendBaseActivity {


    /**
     * Shown only on API level 21 and below, and hidden otherwise; initViews makes that choice
     * once.
     */
    @BindView(R.id.title_bar_gesture_line)
    View title_bar_gesture_line;

    /*** 首次设置手势密码 或 修改密码 (41 / 42 / 43) ***/
    private int mode = 0;
    /**
     * 输错计数
     */
    private int errorCount = 0;
    /**
     * 当前步骤 (2: 第一次绘制, 3: 再次绘制确认)
     */
    private int step = 2;
    /**
     * Two message codes are handled. what=1 is sent one second after a successful setup and closes
     * the screen with RESULT_OK and is_need_close=true. what=22 is sent one second after an error
     * hint and hides that hint again. resetLockDelayed also posts to this handler, so onDestroy
     * can clear every pending action at once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    Intent intent = new Intent();
                    intent.putExtra("is_need_close", true);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case 22:
                    mTvSetRemind.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 手势预览
     */
    @BindView(R.id.display_view)
    GestureLockDisplayView mLockDisplayView;
    /**
     * 提醒
     */
    @BindView(R.id.tv_set_remind)
    TextView mTvSetRemind;
    /**
     * 手势密码
     */
    @BindView(R.id.gesture_lock)
    GestureLockLayout mGestureLock;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_set_again)
    TextView tv_set_again;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_interval_line)
    View view_interval_line;

    /**
     * Built once in initViews and reused by statuses 21 and 31 on the hint text, so initViews must
     * run before any updateStatus call.
     */
    private TranslateAnimation shakeAnimation;


    /**
     * The preview view and the drawing grid both get a dot count of 3, so the small preview
     * mirrors the grid. A pattern with fewer points than the minimum of 4 goes to
     * onPointCountTooSmall instead of being accepted.
     */
    private void setupLockViews() {
        mLockDisplayView.setDotCount(3);
        mLockDisplayView.setDotSelectedColor(ResUtils.getColor(R.color.co_gesture_selected_first));
        mLockDisplayView.setDotUnSelectedColor(ResUtils.getColor(R.color.co_gesture_unselected));

        mGestureLock.setDotCount(3);
        mGestureLock.setMinCount(4);
        QQLockView qqLockView = new QQLockView(this);
        // QQLockView is the per-dot view that the layout uses to draw each cell.
        mGestureLock.setLockView(qqLockView);
        mGestureLock.setMode(0);
    }

    /**
     * Puts the bottom buttons and title into their state before any drawing. onPatternDrawn makes
     * the divider and tv_set_again visible again once something has been drawn.
     */
    private void resetViews() {
        view_interval_line.setVisibility(View.GONE);
        tv_set_again.setVisibility(View.GONE);
        tv_title.setText(R.string.set_gesture_code);
        mTvSetRemind.setVisibility(View.INVISIBLE);
    }

    private void initViews() {
        // Uses <= 21, so API 21 itself still shows the line.
        if (Build.VERSION.SDK_INT <= 21) {
            title_bar_gesture_line.setVisibility(View.VISIBLE);
        } else {
            title_bar_gesture_line.setVisibility(View.GONE);
        }
        resetViews();
        setupLockViews();
        // Moves 5 px to the left and back over 100 ms, repeated twice in reverse. That gives three
        // passes, about 300 ms in all, with an overshoot at each end.
        shakeAnimation = new TranslateAnimation(0, -5, 0, 0);
        shakeAnimation.setInterpolator(new OvershootInterpolator());
        shakeAnimation.setDuration(100);
        shakeAnimation.setRepeatCount(2);
        shakeAnimation.setRepeatMode(Animation.REVERSE);

    }

    /**
     * All four callbacks read and write step and errorCount, and they rely on updateStatus
     * changing those fields. The order "updateStatus(21), then test errorCount" matters because
     * status 21 does the increment.
     */
    private void setupLockListener() {
        mGestureLock.setOnLockResetListener(new GestureLockLayout.OnLockResetListener() {
            @Override
            public void onPointCountTooSmall(int minCellSize, int maxCellSize) {
                // Example while confirming: the first short pattern takes errorCount from 0 to 1,
                // and 1 > 1 is false, so the user may retry. The second takes it to 2, so status
                // 22 resets step to 2 and starts over.
                if (step == 3) {
                    updateStatus(21);
                    if (errorCount > 1) {
                        //错误次数过多，重新开始
                        updateStatus(22);
                    }
                } else if (step == 2) {
                    step = 2;
                    //手势密码长度太短
                    updateStatus(31);
                }
            }

            @Override
            public void onFirstPatternFinished(List<Integer> list) {
                // Step 2 accepts the first pattern and moves to confirmation. Step 3 treats a new
                // first-pattern callback as a mismatch and uses the same two-strike restart as
                // onPointCountTooSmall.
                if (step == 3) {
                    updateStatus(21);
                    if (errorCount > 1) {
                        //错误次数过多，重新开始
                        updateStatus(22);
                    }
                } else if (step == 2) {
                    //密码长度正确，需要进入下一步，验证两次密码一致性
                    step = 3;
                    // Clears the count so that errors made during the first drawing do not use up
                    // the confirmation's two chances.
                    errorCount = 0;
                    //第二次连接手势密码
                    updateStatus(11);
                } else {
                    //手势密码长度太短
                    updateStatus(31);
                    step = 3;
                    errorCount++;
                }
            }

            @Override
            public void onSetPatternFinished(boolean isOk, List<Integer> list) {
                // On a match, status 1 updates the views, the screen closes one second later
                // through message 1, and the pattern is saved right away, before that delay.
                if (isOk) {
                    updateStatus(1);
                    final Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessageDelayed(msg, 1000);

                    StringBuilder pwdString = new StringBuilder();
                    // Joins the cell indices with commas. For example [0, 4, 8, 5] becomes
                    // "0,4,8,5," and then loses its last comma. An empty list stays an empty
                    // string.
                    for (int i = 0; i < list.size(); i++) {
                        pwdString.append(list.get(i).toString()).append(",");
                    }

                    // 如果pwdString.length() > 0， 说明有手势存在，去掉最后一个逗号
                    if (pwdString.length() > 0) {
                        pwdString.deleteCharAt(pwdString.length() - 1);
                    }

                    // The pattern is stored under the key returned by
                    // AppPreferences.getLoginPhone(). The bottom buttons write an empty string
                    // under the same key to clear it.
                    String pwdKey = AppPreferences.getLoginPhone();
                    AppPreferences.setString(pwdKey, pwdString.toString());
                } else {
                    if (step == 3) {
                        updateStatus(21);
                        // Here the check is written as >= 2, which matches the > 1 used in the
                        // other callbacks, because updateStatus(21) has already increased
                        // errorCount.
                        if (errorCount >= 2) {
                            //错误次数过多，重新开始
                            updateStatus(22);
                        }
                    } else if (step == 2) {
                        //第二次手势绘制返回得错误
                        updateStatus(11);
                    }
                }
            }

            @Override
            public void onPatternDrawn(List<Integer> list) {
                //把每次绘制完成的密码存一下
                if (step != 3) {
                    // The preview is only updated before confirmation, so during step 3 it keeps
                    // showing the first pattern instead of the attempt being drawn.
                    mLockDisplayView.setAnswer(list);
                }
                // The GONE check makes this happen only on the first drawing after resetViews.
                // Later drawings leave the buttons as they are.
                if (view_interval_line.getVisibility() == View.GONE) {
                    view_interval_line.setVisibility(View.VISIBLE);
                    tv_set_again.setVisibility(View.VISIBLE);
                    // For mode 42 the back button turns into the redraw action with its icon
                    // removed. Other modes relabel tv_set_again instead.
                    if (mode == 42){
                        tv_back.setVisibility(View.VISIBLE);
                        tv_back.setText(R.string.txt_repaint);
                        tv_back.setCompoundDrawables(null,null,null,null);
                    }else {
                        tv_set_again.setText(R.string.txt_repaint);
                    }

                }
            }
        });
    }

    /**
     * 隐藏手势View 和重置手势选中的
     */
    private void resetLockDelayed() {
        // Waits 100 ms so the current drawing's result is visible before the grid, the preview and
        // the stored answer list are cleared. The preview's selected colour is set back to the
        // neutral colour at the same time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGestureLock.resetGesture();
                mLockDisplayView.setAnswer(new ArrayList<Integer>());
                mGestureLock.setAnswerList(new ArrayList<Integer>());
                mLockDisplayView.setDotSelectedColor(getResources().getColor(R.color.t_color_7));
            }
        }, 100);
    }

    /**
     * 根据密码效验状态来更改视图
     * 1: 成功, 11: 再次绘制, 21: 两次不一致, 22: 重新开始, 31: 太短, 4: 重绘, 5: 初始化
     */
    private void updateStatus(int alreadyStatus) {
        // Codes that change state: 21 and 31 increase errorCount, 22 and 5 set errorCount to 0 and
        // step to 2, and 21 and 31 also queue message 22 to hide the hint after one second. The
        // analytics branches for status 1 are chosen by mode. Codes not listed here do nothing.
        if (alreadyStatus == 1) {
            //设置密码成功
            mTvSetRemind.setText(R.string.gesture_setting_success);
            tv_title.setText(getResources().getString(R.string.gesture_setting_success));
            mTvSetRemind.setTextColor(getResources().getColor(R.color.color_6));
            mLockDisplayView.setDotSelectedColor(getResources().getColor(R.color.color_6));
            if (mode == 42) {
                Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_open),
                        getString(R.string.label_gesture_success)));
            }else if (mode == 41){
                Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_open),
                        getString(R.string.label_gesture_success)));
            }else if (mode == 43){
                Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_modification),
                        getString(R.string.label_gesture_success)));
            }
        } else if (alreadyStatus == 11) {
            //提示再次
            mTvSetRemind.setText(getResources().getString(R.string.set_gesture_again));
            mTvSetRemind.setTextColor(getResources().getColor(R.color.t_color_7));
            mLockDisplayView.setDotSelectedColor(getResources().getColor(R.color.t_color_7));
            tv_title.setText(R.string.set_gesture_again);
            mGestureLock.resetGesture();
        } else if (alreadyStatus == 21) {
            // Callers test errorCount right after this call, so this increment is what counts
            // toward the restart threshold.
            errorCount++;
            mTvSetRemind.setVisibility(View.VISIBLE);
            mTvSetRemind.setText(R.string.set_gesture_again_error);
            mTvSetRemind.setTextColor(getResources().getColor(R.color.color_5));
            mTvSetRemind.startAnimation(shakeAnimation);
            tv_title.setText(getResources().getString(R.string.set_gesture_again));
            mGestureLock.resetGesture();
            // obtainMessage takes a message from the shared pool and ties it to this handler. Code
            // 22 then hides the hint one second later.
            final Message msg = handler.obtainMessage();
            msg.what = 22;
            handler.sendMessageDelayed(msg, 1000);
        } else if (alreadyStatus == 22) {
            //重新开始设置
            errorCount = 0;
            // Going back to step 2 makes the next drawing count as a new first pattern.
            // resetLockDelayed clears what was drawn.
            step = 2;
            mTvSetRemind.setVisibility(View.INVISIBLE);
            mLockDisplayView.setDotSelectedColor(getResources().getColor(R.color.t_color_7));
            ToastUtils.show(R.string.set_gesture_again_error);
            tv_title.setText(R.string.set_gesture_code);
            resetLockDelayed();
        } else if (alreadyStatus == 31) {
            errorCount++;
            mTvSetRemind.setVisibility(View.VISIBLE);
            mTvSetRemind.setText(R.string.set_gesture_code_mini);
            mTvSetRemind.setTextColor(getResources().getColor(R.color.color_5));
            mTvSetRemind.startAnimation(shakeAnimation);
            mLockDisplayView.setDotSelectedColor(getResources().getColor(R.color.color_5));
            // Unlike status 21, this clears the grid and the preview, so the user starts the first
            // drawing again from an empty grid.
            resetLockDelayed();
            ToastUtils.show(R.string.set_gesture_code_mini);
            final Message msg = handler.obtainMessage();
            msg.what = 22;
            handler.sendMessageDelayed(msg, 1000);

        } else if (alreadyStatus == 4) {
            //手势重绘
            mTvSetRemind.setText(R.string.set_gesture_again);
            mTvSetRemind.setTextColor(getResources().getColor(R.color.t_color_7));
            mLockDisplayView.setDotSelectedColor(getResources().getColor(R.color.t_color_7));
            tv_title.setText(R.string.set_gesture_again);
        } else if (alreadyStatus == 5) {
            //初始化界面
            errorCount = 0;
            // The grid is cleared 100 ms later, while the texts and colours below change at once.
            resetLockDelayed();
            step = 2;
            tv_title.setText(R.string.set_gesture_code);
            mTvSetRemind.setText(R.string.set_gesture_code);
            mTvSetRemind.setTextColor(getResources().getColor(R.color.t_color_7));
            mLockDisplayView.setDotSelectedColor(getResources().getColor(R.color.t_color_7));
        }
    }


    /**
     * Bound through the generated ViewBinding with a debouncing listener. The two buttons swap
     * roles depending on whether mode is 42, and each click also records an analytics event chosen
     * by mode.
     */
    @OnClick({R.id.tv_back, R.id.tv_set_again})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // In mode 42 this button clears the saved pattern, empties the answer list and
                // restarts with status 5. In every other mode it only closes the screen.
                if (mode == 42) {
                    String pwdKey = AppPreferences.getLoginPhone();
                    AppPreferences.setString(pwdKey, "");
                    mGestureLock.setAnswerList(new ArrayList<Integer>());
                    updateStatus(5);
                }else {
                    finish();
                }
                if (mode == 42) {
                    Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_open),
                            getString(R.string.label_click_back)));
                } else if (mode == 41) {
                    Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_open),
                            getString(R.string.label_click_back)));
                } else if (mode == 43) {
                    Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_modification),
                            getString(R.string.label_click_back)));
                }

                break;
            case R.id.tv_set_again:
                // This is the reverse of tv_back: mode 42 closes the screen, and every other mode
                // clears the saved pattern and restarts.
                if (mode == 42) {
                    finish();
                } else {
                    String pwdKey = AppPreferences.getLoginPhone();
                    AppPreferences.setString(pwdKey, "");
                    mGestureLock.setAnswerList(new ArrayList<Integer>());
                    updateStatus(5);
                }

                if (mode == 42) {
                    Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_open),
                            getString(R.string.label_click_skip)));
                } else if (mode == 41) {
                    Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_open),
                            getString(R.string.label_reset_gesture)));
                } else if (mode == 43) {
                    Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_modification),
                            getString(R.string.label_reset_gesture)));
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupLockListener();

        // mode is read after the views and listener are set up. Nothing during setup depends on
        // it, and the button labels are applied just after this line.
        mode = getIntent().getIntExtra("MODE_SETTING_GESTURE", 0);
        // Mode 42 hides tv_back and labels tv_set_again with a fixed string. Other modes use a
        // string resource for that label.
        if (mode == 42) {
            tv_back.setVisibility(View.GONE);
            view_interval_line.setVisibility(View.GONE);
            tv_set_again.setVisibility(View.VISIBLE);
            tv_set_again.setText("跳过");
        }else {
            tv_set_again.setText(R.string.switch_account);
        }

        if (mode == 42) {
            //        统计页面

            Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_open),
                    getString(R.string.label_draw_gesture)));
        } else if (mode == 41) {
            Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_open),
                    getString(R.string.label_draw_gesture)));
        } else if (mode == 43) {
            Analytics.onEvent(AnalyticsEvent.newEvent(getString(R.string.category_gesture), getString(R.string.action_gesture_modification),
                    getString(R.string.label_draw_gesture)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending finish message, the hint-hiding messages and the reset runnables, so
        // none of them can touch the views after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
