package com.fenmero.rice.android.api.entity.tab_video;

import java.util.List;

/**
 * A list of videos.
 */
public class VideoResult {
    private List<Object> items;

    public List<Object> getItems() {
        return items;
    }
}
