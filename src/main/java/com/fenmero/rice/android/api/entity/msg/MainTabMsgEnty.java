package com.fenmero.rice.android.api.entity.msg;

public class MainTabMsgEnty {

    private HotsellBean hotsell;
    private VideoBean video;

    public HotsellBean getHotsell() {
        return hotsell;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setHotsell(HotsellBean hotsell) {
        this.hotsell = hotsell;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public static class HotsellBean {

        private String latest_timestamp;

        public String getLatest_timestamp() {
            return latest_timestamp;
        }

        public void setLatest_timestamp(String latest_timestamp) {
            this.latest_timestamp = latest_timestamp;
        }
    }

    public static class VideoBean {

        private String latest_timestamp;
        private String hot_timestamp;

        public String getHot_timestamp() {
            return hot_timestamp;
        }

        public String getLatest_timestamp() {
            return latest_timestamp;
        }

        public void setHot_timestamp(String hot_timestamp) {
            this.hot_timestamp = hot_timestamp;
        }

        public void setLatest_timestamp(String latest_timestamp) {
            this.latest_timestamp = latest_timestamp;
        }
    }
}
