/*
 * Carries the video entries, a staff flag and the share data, all read from one response. isStaff
 * exposes the snake-case field is_staff, which stays false when the data leaves it out.
 */
package com.fenmero.rice.android.api.entity.tab_video;

import com.fenmero.lib_core.web.webkit.WebShareEntity;
import com.fenmero.rice.android.api.entity.homepage.VideoBean;

import java.util.List;

/**
 * A list of videos (live room, video tabs), whether the user is staff, and the share data.
 */
public class VideoResult {
    private List<VideoBean> items;
    private boolean is_staff;
    private WebShareEntity share_data;

    public List<VideoBean> getItems() {
        return items;
    }

    public boolean isStaff() {
        return is_staff;
    }

    public WebShareEntity getShare_data() {
        return share_data;
    }
}
