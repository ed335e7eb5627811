/*
 * Reads a VersionedParcelable stored as a Bundle under a key, where the model sits inside as a
 * ParcelImpl under entry "a". Missing data or any runtime failure gives null instead of an
 * exception.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

public class ParcelableUtils {

    /**
     * 从Bundle中解析出通过ParcelImpl包装的Model
     */
    public static <T extends VersionedParcelable> T getParcelableFromBundle(Bundle bundle, String key) {
        try {
            Bundle superBundle = bundle.getParcelable(key);
            if (superBundle == null) {
                return null;
            } else {
                // Setting the class loader lets the inner parcelable be unmarshalled with this
                // app's classes.
                superBundle.setClassLoader(ParcelableUtils.class.getClassLoader());
                VersionedParcelable wrapped = unwrapParcel(superBundle.getParcelable("a"));
                return (T) wrapped;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 解析通过ParcelImpl包装的Model
     */
    public static <T extends VersionedParcelable> T unwrapParcel(Parcelable parcelable) {
        // Anything that is not a ParcelImpl, null included, is rejected with
        // IllegalArgumentException; the cast to T is unchecked.
        if (!(parcelable instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        } else {
            ParcelImpl parcel = (ParcelImpl) parcelable;
            return (T) parcel.getVersionedParcel();
        }
    }
}
