/*
 * Extends StateLayout with page-state views keyed by int, each built from a layout and tagged with
 * a StateViewHolder that caches its title, image and name views. switchToState is the hub: it
 * tears down the animation of the state being left (5 or 4) and starts the target's animation. It
 * also runs a rotating tip task while state 4 shows, then lets StateLayout swap the view and tells
 * an optional listener. The tip task is posted on the app's main handler and reads a static
 * history list and index on AppConfig2, so its position is shared across instances.
 * notifyCurrentState re-reports the current state to the listener without switching.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmero.lib_core.ui.view.StateLayout;
import com.fenmero.rice.android.RiceApp;
import com.solnotor.gslicai.R;

import java.util.List;

import unnamed.AppConfig2;
import unnamed.ResUtils;

/**
 * <pre>
 *     desc   : 页面状态切换布局
 * </pre>
 */

public class GSStateLayout extends StateLayout {

    public GSStateLayout(Context context) {
        this(context, null);
    }

    public GSStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Each state view is registered under an int state: 0 no data, 1 network error, 2
        // connection failed, 5 a small loading ring and 4 a full-screen loading view. State 0 is
        // the only one also added in the layout editor's edit mode.
        addStateView(0,
                createStateView(inflater.inflate(R.layout.layout_error_view, this, false),
                        ResUtils.getString2(R.string.no_data), R.drawable.ic_no_data));
        if (!isInEditMode()) {
            addStateView(1,
                    createStateView(inflater.inflate(R.layout.layout_error_view, this, false),
                            ResUtils.getString2(R.string.common__network_request_error), R.drawable.ic_no_net));
            addStateView(2,
                    createStateView(inflater.inflate(R.layout.layout_error_view, this, false),
                            ResUtils.getString2(R.string.common__connection_failed), R.drawable.ic_no_net));
            addStateView(5,
                    createStateView(inflater.inflate(R.layout.layout_lite_loading, this, false),
                            ResUtils.getString2(R.string.common__page_loading), R.drawable.lite_loading_ring));
            View loadingView = inflater.inflate(R.layout.layout_trans_gscf, this, false);
            // Returning true consumes every touch on the loading area, so while state 4 shows,
            // taps do not reach the views beneath it.
            loadingView.findViewById(R.id.ll_loading).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // Null text and drawable 0 leave the loading view's image alone here; switchToState
            // sets its frame animation on each entry to state 4.
            addStateView(4,
                    createStateView(loadingView, null, 0));
        }
        // Starts in state 3, for which this constructor adds no view; the call also creates the
        // idle tip task through updateRefreshTip.
        switchToState(3);
    }

    /**
     * Caches the title, image and name views of a state view, each null when the layout has no
     * view with that id; the holder is kept as the view's tag.
     */
    public static class StateViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public TextView nameView;

        public StateViewHolder(View contentView) {
            titleView = contentView.findViewById(R.id.title);
            if (titleView != null) {
                titleView.setMovementMethod(LinkMovementMethod.getInstance());
                // Adds extra spacing equal to the text size to each line, roughly doubling line
                // height; the multiplier 1 keeps the base height.
                titleView.setLineSpacing(titleView.getTextSize(), 1.f); // 设置行距
            }
            imageView = contentView.findViewById(R.id.image);
            nameView = contentView.findViewById(R.id.tv_name);
        }
    }

    /**
     * drawableId 0 means no image, so the view keeps its current image.
     */
    public final View createStateView(View contentView, CharSequence s, int drawableId) {
        return drawableId != 0
                ? attachStateView(contentView, s, ResUtils.getDrawable2(drawableId))
                : attachStateView(contentView, s, null);
    }

    /**
     * Each call builds a new holder and replaces the tag; a null s shows empty text, since
     * TextView treats null as empty.
     */
    public final View attachStateView(View contentView, CharSequence s, Drawable drawable) {
        StateViewHolder holder = new StateViewHolder(contentView);
        if (holder.titleView != null) {
            holder.titleView.setText(s);
        }
        if (holder.imageView != null && drawable != null) {
            holder.imageView.setImageDrawable(drawable);
        }
        contentView.setTag(holder);
        return contentView;
    }

    @Override
    public boolean switchToState(int targetState) {
        // Re-entering the current state returns false with no side effects, so the animations and
        // the listener do not run again.
        if (targetState == this.getCurrentState()) {
            return false;
        }

        // The layout itself is clickable only in state 1.
        setClickable(targetState == 1);

        // Every switch stops the tip rotation; it is restarted further down only when entering
        // state 4.
        updateRefreshTip(false, null);
        // Leaving state 5 stops its frame animation if the image holds one, then removes the
        // image.
        if (getCurrentState() == 5) {
            View targetStateView = getCurrentStateView();
            if(targetStateView != null) {
                StateViewHolder holder = (StateViewHolder) targetStateView.getTag();
                if (holder.imageView.getDrawable() != null) {// 清除动画
                    if(holder.imageView.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable)holder.imageView.getDrawable()).stop();
                        holder.imageView.clearAnimation();
                    }
                    holder.imageView.setImageDrawable(null);
                }
            }
        }

        // Leaving state 4 clears its image.
        if (getCurrentState() == 4) {
            View targetStateView = getCurrentStateView();
            if(targetStateView != null) {
                StateViewHolder holder = (StateViewHolder) targetStateView.getTag();
                holder.imageView.setImageResource(0);
            }
        }
        // Any exception while preparing the target's animation is printed, and the switch still
        // goes ahead.
        try {
            if (targetState == 5) {
                View targetStateView = stateViews.get(targetState);
                if (targetStateView.getTag() instanceof StateViewHolder) {
                    StateViewHolder holder = (StateViewHolder) targetStateView.getTag();
                    // The ring's rotate animation is started only when none is attached to the
                    // image yet.
                    if(holder.imageView.getAnimation() == null) {
                        Animation loadAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_lite_loading);
                        loadAnim.setInterpolator(new LinearInterpolator());
                        holder.imageView.startAnimation(loadAnim);
                    }
                }
            }

            if (targetState == 4) {
                View targetStateView = stateViews.get(targetState);
                if (targetStateView.getTag() instanceof StateViewHolder) {
                    StateViewHolder holder = (StateViewHolder) targetStateView.getTag();
                    holder.imageView.setImageResource(R.drawable.loading_gscf);
                    // The cast requires loading_gscf to be an AnimationDrawable; its frames
                    // restart on every entry to state 4.
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.imageView.getDrawable();
                    animationDrawable.start();
                    updateRefreshTip(true, holder);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The actual view swap happens in StateLayout; the listener is notified after it so that
        // getCurrentStateView returns the new state's view.
        boolean success = super.switchToState(targetState);

        if(stateListener != null) {
            View targetStateView = getCurrentStateView();
            if (targetStateView != null) {
                StateViewHolder holder = (StateViewHolder) targetStateView.getTag();
                // Views without a holder tag are skipped, so no callback fires for them.
                if (holder != null) {
                    stateListener.onStateChanged(targetState, holder.titleView, holder.imageView);
                }
            }
        }

        return success;
    }

    /** The state switch under the name callers use. */
    public boolean setState(int state) {
        return switchToState(state);
    }

    /** Switches to the state, then puts text and image (0: keep the layout's own) on its view. */
    public boolean setState(int state, CharSequence text, int drawableId) {
        boolean success = switchToState(state);
        // Text and image are applied after the switch and replace the holder tag; a state with no
        // registered view is left alone.
        View view = stateViews.get(state);
        if (view != null) {
            createStateView(view, text, drawableId);
        }
        return success;
    }

    public Handler handler;
    public Runnable refreshTask;
    /**
     * The Runnable is made on the first call and again on every show call, and keeps the holder
     * from that call; stop calls reuse it. While history is non-empty it shows one entry every
     * 3000 ms and reschedules itself.
     */
    public final void updateRefreshTip(boolean show, StateViewHolder holder) {
        if (handler == null) {
            // The main-thread handler from RiceApp is fetched once and then reused for every post
            // and removal.
            handler = RiceApp.getMainHandler();
        }
        if (refreshTask == null || show) {
            if (refreshTask != null) {
                // The old task is removed before it is replaced, because once refreshTask points
                // to the new Runnable the old one can no longer be cancelled.
                handler.removeCallbacks(refreshTask);
            }
            refreshTask = new Runnable() {
                @Override
                public void run() {
                    // searchHistory and pendingCount are static on AppConfig2, so all layouts
                    // share one rotating position. With 3 entries and pendingCount 2, index 2 is
                    // shown, the count reaches 3 and wraps to 0.
                    List<String> searchHistory = AppConfig2.searchHistory;
                    if (searchHistory != null && searchHistory.size() > 0) {
                        String history = searchHistory.get(AppConfig2.pendingCount++);
                        if (AppConfig2.pendingCount >= searchHistory.size()) {
                            AppConfig2.pendingCount = 0;
                        }
                        // Each entry is split on the dash separator. When a second part exists it
                        // overwrites the first on the same title view, so only the dash plus that
                        // part remains.
                        String[] split = history.split("——");
                        if (holder != null) {
                            if (split.length > 0 && holder.titleView != null) {
                                holder.titleView.setText(split[0]);
                            }
                            if (split.length > 1 &&holder.titleView != null) {
                                holder.titleView.setText("——" + split[1]);
                            }
                        }
                        // The task reschedules itself only while the list is non-empty, so an
                        // empty or null list ends the rotation.
                        handler.postDelayed(this, 3000);
                    }
                }
            };
        }
        if (show) {
            handler.postDelayed(refreshTask, 3000);
            // With show true the holder must be non-null; its title shows a fixed waiting message
            // until the first tip runs after 3000 ms.
            if (holder.titleView != null) {
                holder.titleView.setText("小格正在努力加载中，请稍候~\n这个过程可能有点长，先来放松一下吧~");
            }
            handler.postDelayed(refreshTask, 3000);
        }
        else {
            // Removes every pending post of the current task, which stops the rotation.
            handler.removeCallbacks(refreshTask);
        }
    }

    public OnStateChangeListener stateListener;
    /**
     * 调用此接口，刷新当前状态
     */
    public void notifyCurrentState() {
        // Re-sends the current state through onStateUpdated without switching; nothing happens
        // when no listener is set or the view has no holder.
        if(stateListener != null) {
            View targetStateView = getCurrentStateView();
            if (targetStateView != null) {
                StateViewHolder holder = (StateViewHolder) targetStateView.getTag();
                if (holder != null) {
                    stateListener.onStateUpdated(getCurrentState(), holder.titleView, holder.imageView);
                }
            }
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * Both callbacks receive the state's title and image views, either of which may be null.
     */
    public interface OnStateChangeListener {
        /**
         * 当前状态变更，可以给该状态设置显示后作更新
         * @param state 页面状态
         */
        public void onStateChanged(int state, TextView emptyTitleView, ImageView emptyImageView);

        /**
         * 显式调用notifyCurrentState()时调用，主动通知当前状态
         * @param state 页面状态
         */
        public void onStateUpdated(int state, TextView emptyTitleView, ImageView emptyImageView);
    }

}
