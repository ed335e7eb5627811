/*
 * setStatus looks the status up in a message table indexed by status number, and numbers with no
 * entry fall back to reset, which records 0 and hides the cover. The three clickable parts forward
 * to the listener, the switch callback and the back callback, each read when the click happens.
 * Within this class, isLiving, title and lineResourceName are only stored, except that the line
 * name also becomes the switch button's text.
 */
package com.obsarix.bdvideoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

import unnamed.Callback;
import unnamed.ErrorActionListener;

/**
 * The player's error cover. Status 0 hides it; 1 the video failed to load, 2 mobile data, 4 no
 * network, 5 the live broadcast has not started, 6 it has ended. Its action button reports the
 * status shown; a live stream with several lines also offers to switch lines, and back leaves.
 */
public class VideoErrorView extends FrameLayout {

    /**
     * The last status set, and 0 while the cover is hidden; the action button passes it on and
     * getCurStatus exposes it.
     */
    public int curStatus;
    public boolean isLiving;
    public String title;
    public String lineResourceName;
    public ErrorActionListener listener;
    public Callback switchResourceCallback;
    public Callback backCallback;
    public final TextView messageText;
    public final TextView actionText;
    public final TextView switchText;

    public VideoErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as root, so the layout's views become its children and the ids
        // looked up below must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.video_error_view, this);
        messageText = findViewById(R.id.tv_video_error_message);
        actionText = findViewById(R.id.tv_video_error_action);
        switchText = findViewById(R.id.tv_video_error_switch);
        actionText.setOnClickListener(v -> {
            if (listener != null) {
                // The listener gets the status on show, so one handler can tell a retry after a
                // failure from going on over mobile data.
                listener.onAction(curStatus);
            }
        });
        switchText.setOnClickListener(v -> {
            if (switchResourceCallback != null) {
                switchResourceCallback.callback();
            }
        });
        findViewById(R.id.iv_video_error_back).setOnClickListener(v -> {
            if (backCallback != null) {
                backCallback.callback();
            }
        });
        // Hidden until a status with a message is set.
        setVisibility(GONE);
    }

    public void setOnVideoControlListener(ErrorActionListener listener) {
        this.listener = listener;
    }

    public void setCBSwitchResource(Callback callback) {
        this.switchResourceCallback = callback;
    }

    public void setCBBack(Callback callback) {
        this.backCallback = callback;
    }

    public int getCurStatus() {
        return curStatus;
    }

    public void setStatus(int status) {
        curStatus = status;
        // The index is the status. Slot 3 holds 0, so status 3 hides the cover just as 0 does.
        int[] messages = {0, R.string.video_error_load, R.string.video_error_mobile, 0, R.string.video_error_no_net,
                R.string.video_error_not_started, R.string.video_error_ended};
        // For example, 7 or -1 are out of range and reset the cover, and 3 hits the empty slot.
        if (status <= 0 || status >= messages.length || messages[status] == 0) {
            reset();
            return;
        }
        messageText.setText(messages[status]);
        // Status 2 offers to go on and the others offer a retry, while 6, an ended broadcast,
        // hides the action entirely.
        actionText.setText(status == 2 ? R.string.video_error_go_on : R.string.video_error_retry);
        actionText.setVisibility(status == 6 ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public void reset() {
        curStatus = 0;
        setVisibility(GONE);
    }

    public void setIsLiving(boolean isLiving) {
        this.isLiving = isLiving;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSwitchResourceVisible(boolean visible) {
        switchText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLineResourceName(String name) {
        this.lineResourceName = name;
        switchText.setText(name);
    }
}
