package com.obsarix.bdvideoplayer.bean;

import android.os.Parcelable;

import java.util.List;

import unnamed.VideoLine;

/**
 * 抽象的视频信息
 */
public interface IVideoInfo extends Parcelable {

    /**
     * 视频的标题
     */
    String getTitle();

    /**
     * 视频的url
     */
    String getUrl();

    /**
     * 媒体时长
     */
    long getDuration();

    /**
     * 是否是直播视频
     */
    boolean isLive();

    /**
     * 直播的线路
     */
    List<VideoLine> getLines();

    /**
     * 默认线路
     */
    int getDefaultLineIndex();

}
