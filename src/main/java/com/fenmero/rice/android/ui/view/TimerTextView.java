/*
 * Shows a countdown as two value-and-unit pairs: days and hours, hours and minutes, or minutes and
 * seconds. They sit inside a LinearLayout inflated from a styleable layout resource. start turns a
 * target and current time into remaining milliseconds and notes elapsedRealtime, and every later
 * refresh subtracts the real time elapsed since then, so late ticks add no error. updateDisplay
 * renders the split and queues the next tick on a main-looper Handler whose tick calls
 * updateDisplay again, a chain that attaching restarts and detaching cancels. A CountDownListener
 * hears the running state on each refresh and at most one finish event.
 */
package com.fenmero.rice.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

import unnamed.DensityUtils;

/**
 * 用于显示倒计时的自定义控件
 */
@SuppressLint("AppCompatCustomView")
public class TimerTextView extends LinearLayout {
    public long secondsLeft; // 剩余时间中的秒数部分
    public long endTime; // 启动倒计时时的剩余毫秒数，用于自动校准时间
    public long startRealtime; // 启动倒计时时的真实流逝时间，用于自动校准时间
    public long msPerDay, msPerHour, msPerMinute, msPerSecond; // 每天、每小时、每分钟、每秒的毫秒数

    /**
     * modeDaysOnly and modeHoursOnly share the values 1 and 2 with modeDays and modeHours, so
     * setTimeShowMode cannot tell them apart; modes 1 to 3 all show both pairs and only modeHidden
     * (4) hides them.
     */
    public final int modeDays = 1, modeHours = 2, modeDaysOnly = 1, modeHoursOnly = 2, modeMinutes = 3, modeHidden = 4;
    /**
     * Only the finish branch of the tick clears it and nothing here sets it back, so once a
     * listener has received onFinished all further ticks are ignored.
     */
    public boolean running = true; // 计时是否还在运行，是内部状态
    public TextView countDownText;
    public TextView firstValueText, firstUnitText, secondValueText, secondUnitText;
    public View extraView; // 可选的附加布局，加载后隐藏

    public CountDownListener countDownListener;

    /**
     * Message 1 is the self-scheduling tick; message 2 redraws once from the current real time
     * without the finish check. Both run on the main looper, so the views are touched on the UI
     * thread.
     */
    public final Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (running) {
                        // A tick that finds the time run out leaves secondsLeft negative and
                        // posts one more tick, which reaches the else branch.
                        if (secondsLeft >= 0) {
                            updateDisplay(endTime - SystemClock.elapsedRealtime() + startRealtime);
                            if (secondsLeft < 0) sendEmptyMessage(1);
                        } else {
                            if (countDownListener != null) {
                                countDownListener.onFinished(true);
                                running = false;
                            }
                        }
                    }
                    break;
                case 2:
                    updateDisplay(endTime - SystemClock.elapsedRealtime() + startRealtime);
                    break;
            }
        }
    };

    public interface CountDownListener {
        /**
         * 倒数结束事件触发
         *
         * @param successFinish 倒数结束时为true
         */
        void onFinished(boolean successFinish);

        /**
         * 当前的倒数状态改变回调。注意：首次启动计算就会触发回调
         *
         * @param isRunning true 表示 尚在倒数中；否则 表示已经结束倒数。
         */
        void onRunningChanged(boolean isRunning);
    }

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * firstUnitText is never hidden here, which lets the hidden mode still show the text
     * updateDisplay puts in it; countDownText may be absent from the layout, but the other three
     * views must exist.
     */
    private void setTimeShowMode(int mode) {
        if (countDownText != null) {
            countDownText.setVisibility(mode == modeHidden ? View.GONE : View.VISIBLE);
        }
        firstValueText.setVisibility(mode == modeHidden ? View.GONE : View.VISIBLE);
        secondValueText.setVisibility(mode == modeDays || mode == modeHours || mode == modeMinutes ? View.VISIBLE : View.GONE);
        secondUnitText.setVisibility(mode == modeDays || mode == modeHours || mode == modeMinutes ? View.VISIBLE : View.GONE);
    }

    /**
     * Every call with a non-negative time schedules the next tick in place of a pending one, so
     * only one chain runs.
     */
    public final void updateDisplay(long timeLeft) {
        // Once the time is negative no tick is posted here, so the display freezes on its last
        // text, onRunningChanged(false) reports the end and a running tick delivers onFinished.
        if (timeLeft < 0) {
            secondsLeft = -1;
            if (countDownListener != null) countDownListener.onRunningChanged(false);
        } else {
            if (countDownListener != null) countDownListener.onRunningChanged(true);
            // For 90,061,000 ms this gives 1 day, then 1 hour from the 3,661,000 left, 1 minute
            // from 61,000 and secondsLeft 1, so the view shows 1 天 1 小时 and the next tick is an
            // hour away.
            long days = timeLeft / msPerDay;
            timeLeft %= msPerDay;
            long hours = timeLeft / msPerHour;
            timeLeft %= msPerHour;
            long minutes = timeLeft / msPerMinute;
            timeLeft %= msPerMinute;
            secondsLeft = timeLeft / msPerSecond;

            // Delay before the next tick: an hour while days show, a minute while hours show,
            // otherwise a second. Because each tick recomputes from real time, a long delay only
            // holds the shown text longer and adds no error.
            long weight = 1000;
            if (days > 0) {
                firstValueText.setText(String.valueOf(days));
                firstUnitText.setText("天");
                secondValueText.setText(String.valueOf(hours));
                secondUnitText.setText("小时");
                weight = msPerHour;
                if (hours > 0) {
                    setTimeShowMode(modeDaysOnly);
                } else {
                    setTimeShowMode(modeMinutes);
                }
            } else {
                if (hours > 0) {
                    firstValueText.setText(String.valueOf(hours));
                    firstUnitText.setText("小时");
                    secondValueText.setText(String.valueOf(minutes));
                    secondUnitText.setText("分钟");
                    weight = msPerMinute;
                    if (minutes > 0) {
                        setTimeShowMode(modeHoursOnly);
                    } else {
                        setTimeShowMode(modeMinutes);
                    }
                } else {
                    if (minutes > 0) {
                        firstValueText.setText(String.valueOf(minutes));
                        firstUnitText.setText("分钟");
                        secondValueText.setText(String.valueOf(secondsLeft));
                        secondUnitText.setText("秒");
                        setTimeShowMode(modeMinutes);
                    } else {
                        // Under one minute the numbers are hidden and only the first unit view,
                        // which setTimeShowMode leaves visible, shows 即将开始.
                        firstUnitText.setText("即将开始");
                        setTimeShowMode(modeHidden);
                    }
                }
            }
            // 按当前显示精度安排下一次刷新
            tickHandler.removeMessages(1);
            tickHandler.sendEmptyMessageDelayed(1, weight);
        }
    }

    /**
     * 以目标时刻与当前时刻的差值开始倒数，并持续校准。
     *
     * @param targetTime  目标时刻，单位：毫秒
     * @param currentTime 当前时刻，单位：毫秒
     */
    public void start(long targetTime, long currentTime) {
        // endTime is a duration, not a clock time: with targetTime 10,000 and currentTime 4,000 it
        // is 6,000 ms, and later refreshes subtract the real time elapsed since startRealtime from
        // it.
        this.endTime = targetTime - currentTime;
        // The unit sizes are set here, before the first updateDisplay, because updateDisplay
        // divides by them.
        msPerDay = 24 * 60 * 60 * 1000;
        msPerHour = 60 * 60 * 1000;
        msPerMinute = 60 * 1000;
        msPerSecond = 1000;
        updateDisplay(this.endTime);
        startRealtime = SystemClock.elapsedRealtime();
    }

    /**
     * 1、加载布局;
     * 2、获取View;
     */
    public final void initViews(Context context, AttributeSet attrs) {
        // Attribute 0 picks the main layout, defaulting to timer_text_view, and attribute 1 an
        // optional extra layout, where 0 means none.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerTextView);
        int layout = typedArray.getResourceId(0, R.layout.timer_text_view);
        int extra_layout = typedArray.getResourceId(1, 0);
        typedArray.recycle();

        // The main layout's children are attached straight into this LinearLayout, so the
        // findViewById lookups below find them.
        LayoutInflater.from(context).inflate(layout, this);
        // The extra layout's own root is added to this view, so only that part is hidden.
        if (extra_layout > 0) {
            extraView = LayoutInflater.from(context).inflate(extra_layout, this, false);
            addView(extraView);
            extraView.setVisibility(GONE);
        }

        countDownText = findViewById(R.id.tv_count_down);
        firstValueText = findViewById(R.id.countdown_first_value);
        firstUnitText = findViewById(R.id.countdown_first_unit);
        secondValueText = findViewById(R.id.countdown_second_value);
        secondUnitText = findViewById(R.id.countdown_second_unit);
    }

    public final void applyBigStyle(TextView textView, int padding) {
        // The cast needs the TextView's parent to be a LinearLayout. The right margin is
        // DensityUtils.dip2px of padding, while applyMiddleStyle uses its value directly as pixels
        // for both inner padding and margin.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(0, 0, DensityUtils.dip2px(textView.getContext(), padding), 0);
        textView.setLayoutParams(layoutParams);
        textView.setBackground(getResources().getDrawable(R.drawable.bg_video_count_down));
    }

    public final void applyMiddleStyle(TextView textView, int padding) {
        textView.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(0, 0, padding, 0);
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-entering the window recomputes from real time and, if time remains, restarts the tick
        // chain that detaching cancelled.
        updateDisplay(endTime - SystemClock.elapsedRealtime() + startRealtime);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing both message kinds stops the chain, since a tick is posted only from
        // updateDisplay or from a previous tick.
        tickHandler.removeMessages(2);
        tickHandler.removeMessages(1);
    }

    public void setRefreshCallBack(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public void setTextViewSize(int Size) {
        // The size is applied in dip units to the four value and unit views; countDownText keeps
        // its size.
        firstValueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Size);
        firstUnitText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Size);
        secondValueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Size);
        secondUnitText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Size);
    }

    public void setTextViewSpace(String style) {
        // Any style other than Big or Middle, including null, falls back to the middle style with
        // 8 pixels.
        if ("Big".equals(style)) {
            applyBigStyle(firstValueText, 12);
            applyBigStyle(secondValueText, 12);
        } else if ("Middle".equals(style)) {
            applyMiddleStyle(firstValueText, 12);
            applyMiddleStyle(secondValueText, 12);
        } else {
            applyMiddleStyle(firstValueText, 8);
            applyMiddleStyle(secondValueText, 8);
        }
    }
}
