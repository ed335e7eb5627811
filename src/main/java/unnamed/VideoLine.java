/*
 * Immutable pair of a name and an address, parcelable so that lines can travel inside a VideoItem.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line (source) of a live stream: its name and address.
 */
public class VideoLine implements Parcelable {
    private final String name;
    private final String url;

    public VideoLine(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public static final Creator<VideoLine> CREATOR = new Creator<VideoLine>() {
        @Override
        public VideoLine createFromParcel(Parcel in) {
            // Reads name and then url, the order writeToParcel writes them; changing the order on
            // one side only would swap the two values.
            return new VideoLine(in.readString(), in.readString());
        }

        @Override
        public VideoLine[] newArray(int size) {
            return new VideoLine[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }
}
