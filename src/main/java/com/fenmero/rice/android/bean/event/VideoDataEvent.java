/*
 * Carries video playback state as an event: play position, speed, a playing flag, a name and data
 * string, a status code, an event type, a call method, an open mode and a line index. The int
 * constants are event and status codes, and the two string constants are names. A sender picks a
 * type, sets the fields it needs, and receivers read them back.
 */
package com.fenmero.rice.android.bean.event;

/**
 * <p> 视频播片相关信息 </p>
 */
public class VideoDataEvent {
    /**
     * 停止播放
     */
    public static final int PLAY_STOP = 1;

    /**
     * 开始播放
     */
    public static final int PLAY_START = 2;

    /**
     * 同步数据
     */
    public static final int STATUS_CODE_SYNC_DATA = 1;

    /**
     * 同步播放位置
     */
    public static final int PLAY_SYNC_PLAY_POS = 3;

    /**
     * 关闭画中画
     */
    public static final int PLAY_CLOSE_PIP = 4;

    /**
     * Negative, so it cannot equal any other code here. STATUS_CODE_SYNC_DATA, however, shares the
     * value 1 with PLAY_STOP, so a value of 1 alone does not say which is meant.
     */
    public static final int STATUS_CODE_PIP_SERVICE_DESTROY = -1;

    public static final int PLAY_PIP_TIPS_SETTING = 5;

    public static final int PLAY_EXIT_FULL_SCREEN = 6;

    /**
     * These are string values rather than ints; compare them with equals, not ==.
     */
    public static final String EXIT_FULL_SCREEN = "exitFullScreen";

    public static final String EXIT_PIP = "exitPictureInPicture";

    private String dataStr;
    private String name;
    private float speed;
    private long curPlayPos;
    private boolean isPlaying;
    /**
     * statusCode and eventType default to 0, which matches none of the constants, so an event
     * built without them carries no known code.
     */
    private int statusCode;
    private int eventType;
    private String callMethod;
    private int openMode;
    private int lineIndex;

    /**
     * Leaves every field at its Java default: null strings, zero numbers and isPlaying false.
     */
    public VideoDataEvent() {
    }

    /**
     * For example, new VideoDataEvent(PLAY_START) gives eventType 2, with every other field at its
     * default.
     */
    public VideoDataEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getOpenMode() {
        return openMode;
    }

    public void setOpenMode(int openMode) {
        this.openMode = openMode;
    }

    public String getCallMethod() {
        return callMethod;
    }

    public void setCallMethod(String callMethod) {
        this.callMethod = callMethod;
    }

    public String getDataStr() {
        return dataStr;
    }

    public void setCurPlayPos(long curPlayPos) {
        this.curPlayPos = curPlayPos;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public long getCurPlayPos() {
        return curPlayPos;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * The field is isPlaying but the setter is setPlaying, so bean tools that derive names from
     * accessors see a property called playing.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getName() {
        return name;
    }

    public float getSpeed() {
        return speed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getLineIndex() {
        return lineIndex;
    }

    public void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }
}
