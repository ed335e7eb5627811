/*
 * Parcelable video descriptor for the player. Identity fields come from the constructor, playback
 * state changes through setters, and equality depends on bid and url alone. writeToParcel and
 * CREATOR must keep the same field order, because Parcel data carries no names, so any added field
 * must be written and read at the same position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obsarix.bdvideoplayer.bean.IVideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A video to play, full screen or in the floating window: broadcast id (bid), name, address, live
 * or not with its lines, and where playback stands (position, speed, line index). videoType 1 is a
 * live broadcast's recording. Two items are the same video when bid and address match.
 */
public class VideoItem implements IVideoInfo {
    private String bid;
    private String name;
    private String url;
    private boolean live;
    private long duration;
    private int videoType;
    /**
     * Starts empty rather than null, so that CREATOR can read lines straight into it.
     */
    private List<VideoLine> lines = new ArrayList<>();
    private int defaultLineIndex;
    private long playPosition;
    /**
     * 1f is normal speed; playSourceIndex starts at -1.
     */
    private float speed = 1f;
    private int playSourceIndex = -1;

    public VideoItem(String bid, String name, String url, boolean live) {
        this.bid = bid;
        this.name = name;
        this.url = url;
        this.live = live;
    }

    public String getBid() {
        return bid;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        // url is part of equals and hashCode. Changing it on an item already in a hash set, or
        // used as a map key, leaves the item filed under its old hash.
        this.url = url;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isLive() {
        return live;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    @Override
    public List<VideoLine> getLines() {
        return lines;
    }

    public void setLines(List<VideoLine> lines, int defaultLineIndex) {
        // The caller's list is kept, not copied, and the default index is replaced together with
        // it.
        this.lines = lines;
        this.defaultLineIndex = defaultLineIndex;
    }

    @Override
    public int getDefaultLineIndex() {
        return defaultLineIndex;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getPlaySourceIndex() {
        return playSourceIndex;
    }

    public void setPlaySourceIndex(int playSourceIndex) {
        this.playSourceIndex = playSourceIndex;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals handles null, so two items with null bids and equal urls match. Name,
        // live state and position never affect equality.
        return o instanceof VideoItem && TextUtils.equals(bid, ((VideoItem) o).bid) && TextUtils.equals(url, ((VideoItem) o).url);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal items hash alike; a null field hashes
        // as the text "null".
        return (bid + "|" + url).hashCode();
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so bid, name and url are read in the order
            // they were written; the byte is 1 for live.
            VideoItem item = new VideoItem(in.readString(), in.readString(), in.readString(), in.readByte() != 0);
            item.duration = in.readLong();
            item.videoType = in.readInt();
            // Fills the list the constructor created, using VideoLine's own parcel format.
            in.readTypedList(item.lines, VideoLine.CREATOR);
            item.defaultLineIndex = in.readInt();
            item.playPosition = in.readLong();
            item.speed = in.readFloat();
            item.playSourceIndex = in.readInt();
            return item;
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bid);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeByte(live ? (byte) 1 : (byte) 0);
        dest.writeLong(duration);
        dest.writeInt(videoType);
        dest.writeTypedList(lines);
        dest.writeInt(defaultLineIndex);
        dest.writeLong(playPosition);
        dest.writeFloat(speed);
        dest.writeInt(playSourceIndex);
    }
}
