package com.fenmero.rice.android.api.entity.tab_video;

public class VideoResult {
}
