/*
 * Shows the hours and minutes left until a target time string, recalculating once a second while
 * attached. startCountDown parses the target at the precision its length implies, reports through
 * the listener whether time remains, writes the text and posts a tick. The main-thread handler
 * answers each tick by calling startCountDown again while seconds remain, or by reporting the end.
 * Attaching restarts from the stored target; detaching removes pending messages, which breaks the
 * loop.
 */
package com.fenmero.rice.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.DensityUtils;

/**
 * desc: 视频更新时间显示
 */
@SuppressLint("AppCompatCustomView")
public class CountDownTextView extends LinearLayout {

    public TextView firstValueView;
    public TextView firstUnitView;
    public TextView secondValueView;
    public TextView secondUnitView;

    public CountDownListener listener;
    public final int msgTick = 1;
    public final int msgRefresh = 2;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgTick:
                    if (running) {
                        if (remainingSeconds > 0) {
                            startCountDown(targetTime);
                        } else {
                            // No new tick is posted on this path, so the loop ends here; running
                            // is cleared only when a listener is set.
                            if (listener != null) {
                                listener.onFinish(true);
                                running = false;
                            }
                        }
                    }
                    break;
                case msgRefresh:
                    startCountDown(targetTime);
                    break;
            }
        }
    };

    public String targetTime;
    //剩余的秒数
    public long remainingSeconds;
    /**
     * Gate for the tick handler, set again whenever a calculation finds time left.
     */
    public boolean running = true;

    public final int FLAG_ONE = 1;
    public final int FLAG_TWO = 2;
    public final int FLAG_THREE = 3;
    public final int FLAG_FOUR = 4;

    public CountDownTextView(Context context) {
        super(context);
        initViews(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.timer_text_view, this);
        firstValueView = findViewById(R.id.countdown_first_value);
        // Only firstUnitView stays visible, and the countdown text is written there.
        firstValueView.setVisibility(GONE);
        firstUnitView = findViewById(R.id.countdown_first_unit);
        firstUnitView.setTextColor(context.getResources().getColor(R.color.gold_998383));
        secondValueView = findViewById(R.id.countdown_second_value);
        secondValueView.setVisibility(GONE);
        secondUnitView = findViewById(R.id.countdown_second_unit);
        secondUnitView.setVisibility(GONE);
    }

    public void startCountDown(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        this.targetTime = time;
        String formatString;
        // The length picks the pattern: 19 or more characters parse to the second, 16 to 18 to the
        // minute, and shorter strings to the hour.
        if (time.length() >= 19) {
            formatString = "yyyy-MM-dd HH:mm:ss";
        } else if (time.length() >= 16) {
            formatString = "yyyy-MM-dd HH:mm";
        } else {
            formatString = "yyyy-MM-dd HH";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(formatString, Locale.CHINA);
        // The current time is formatted and then parsed with the same pattern, truncating it to
        // the target's precision so both sides compare alike.
        String now = formatter.format(new Date());

        long diffValue;

        try {
            Date now2 = formatter.parse(time);
            Date date2 = formatter.parse(now);
            diffValue = now2.getTime() - date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure counts as a past time: the listener gets false and no tick is
            // posted.
            diffValue = -1;
        }

        if (diffValue < 0) {
            if (listener != null) {
                listener.onStateChanged(false);
            }
        } else {
            if (listener != null) {
                listener.onStateChanged(true);
            }
            // Example: a difference of 3,725,000 ms gives hour 1, min 2, remainingSeconds 3725 and
            // the text "01:02". A difference of 45,000 ms gives hour 0 and min 0, so the fixed
            // starting-soon text is shown instead.
            long hour = diffValue / (60 * 60 * 1000);
            long min = diffValue % (60 * 60 * 1000) / (60 * 1000);
            remainingSeconds = diffValue / 1000;
            if (remainingSeconds > 0) {
                running = true;
            }
            if (hour > 0 || min > 0) {
                String hourString;
                String minString;
                if (hour < 10) {
                    hourString = "0" + hour;
                } else {
                    hourString = String.valueOf(hour);
                }
                if (min < 10) {
                    minString = "0" + min;
                } else {
                    minString = String.valueOf(min);
                }
                firstUnitView.setText(hourString + ":" + minString);
            } else {
                firstUnitView.setText("即将开始");
            }

            // Each call posts one more tick without removing earlier ones.
            handler.sendEmptyMessageDelayed(msgTick, 1000);
        }
    }

    public void setRefreshCallBack(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * 设置倒计时间间距是大间距还是小间距
     *
     * @param style
     */
    public void setTextViewSpace(String style) {
        // "Big" sets a 12 dp right margin, converted to pixels, plus a background. "Middle" uses
        // raw pixel padding and margin of 12, and any other value uses 8.
        if ("Big".equals(style)) {
            applyBigSpacing(firstValueView, 12);
            applyBigSpacing(secondValueView, 12);
        } else if ("Middle".equals(style)) {
            applyMiddleSpacing(firstValueView, 12);
            applyMiddleSpacing(secondValueView, 12);
        } else {
            applyMiddleSpacing(firstValueView, 8);
            applyMiddleSpacing(secondValueView, 8);
        }
    }

    public final void applyMiddleSpacing(TextView textView, int flag) {
        textView.setPadding(flag, 0, flag, 0);
        // The cast requires the view's layout params to be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(0, 0, flag, 0);
        textView.setLayoutParams(layoutParams);
    }

    public final void applyBigSpacing(TextView textView, int flag) {
        LinearLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
        layoutParams.setMargins(0, 0, DensityUtils.dp2px(textView.getContext(), flag), 0);
        textView.setLayoutParams(layoutParams);
        textView.setBackground(getResources().getDrawable(R.drawable.bg_video_count_down));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after reattachment; it does nothing if no target has been set yet.
        startCountDown(targetTime);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing both message types stops the once-a-second loop while off screen.
        this.handler.removeMessages(msgRefresh);
        this.handler.removeMessages(msgTick);
    }

    public interface CountDownListener {
        /**
         * 倒计时结束
         *
         * @param finish
         */
        void onFinish(boolean finish);

        /**
         * 剩余时间是否显示
         */
        void onStateChanged(boolean state);
    }
}
