/*
 * Decodes an entire byte array into a Bitmap with the caller's options after rejecting null data
 * or options; one shared instance is exposed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BytesDecoder extends BitmapDecoder<byte[]> {
    public static final BytesDecoder instance = new BytesDecoder();

    @Override
    public Bitmap decode(byte[] data, BitmapFactory.Options ops) {
        ParameterChecks.checkNotNull(data, "data");
        ParameterChecks.checkNotNull(ops, "ops");
        return BitmapFactory.decodeByteArray(data, 0, data.length, ops);
    }
}
