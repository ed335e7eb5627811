/*
 * Carries one video's path, MIME type, title and resume position, plus a raw JSON string, between
 * Android components as a Parcelable. Setters fill the fields after construction. The getters
 * supply defaults: an empty title, and "video/mp4" as the type. isLiving derives a live flag from
 * the raw type. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.fenmero.rice.android.bean.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.VideoInfo;

public class GSVideoBean implements VideoInfo {
    /**
     * Public and read by no getter here; it is only stored and carried through the parcel.
     */
    public String jsonContent;
    private String videoPath;
    private String videoType;
    private String videoTitle;
    /**
     * Returned as-is by getLastProgress; it stays 0 unless a constructor or setter supplies it.
     */
    private long currentPosition;

    public GSVideoBean(){
    }

    public GSVideoBean(String jsonContent){
        this.jsonContent = jsonContent;
    }
    public GSVideoBean(String jsonContent,long currentPosition){

        this.jsonContent = jsonContent;
        this.currentPosition = currentPosition;
    }
    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    @Override
    public String getVideoTitle() {
        // A null title becomes "", so callers can display it without a null check.
        return videoTitle == null ? "" : videoTitle;
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }


    public String getVideoType() {
        // Both null and "" fall back to "video/mp4", so this getter never returns an empty type.
        return TextUtils.isEmpty(videoType) ? "video/mp4" : videoType;
    }

    @Override
    public long getLastProgress() {
        return currentPosition;
    }

    @Override
    public boolean isLiving() {
        // Reads the raw field, not getVideoType, so an unset type counts as not live. Example:
        // null gives false, "video/mp4" gives false, and "application/x-mpegURL" gives true.
        return !TextUtils.isEmpty(videoType) && !"video/mp4".equals(videoType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeString(this.jsonContent);
        dest.writeString(this.videoPath);
        dest.writeString(this.videoType);
        dest.writeString(this.videoTitle);
        dest.writeLong(this.currentPosition);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side would shift values
     * into the wrong fields, for example the title into the type.
     */
    protected GSVideoBean(Parcel in) {
        this.jsonContent = in.readString();
        this.videoPath = in.readString();
        this.videoType = in.readString();
        this.videoTitle = in.readString();
        this.currentPosition = in.readLong();
    }

    /**
     * Parcelable requires this static CREATOR so the platform can rebuild instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<GSVideoBean> CREATOR = new Parcelable.Creator<GSVideoBean>() {
        @Override
        public GSVideoBean createFromParcel(Parcel source) {
            return new GSVideoBean(source);
        }

        @Override
        public GSVideoBean[] newArray(int size) {
            return new GSVideoBean[size];
        }
    };
}
