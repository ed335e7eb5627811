/*
 * Loads a tile's bitmap from the app's assets, treating the tile's data as a format string filled
 * with the tile's column and row to form the asset path. Decoding uses shared RGB_565 options, and
 * any failure yields null.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qozix.tileview.tiles.Tile;

import java.io.InputStream;
import java.util.Locale;

public class AssetTileDecoder implements TileDecoder {

    /**
     * Shared by every decode; RGB_565 takes two bytes per pixel and has no alpha.
     */
    public static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    static {
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    @Override
    public Bitmap decodeTile(Tile tile, Context context) {

        // make sure the data we received is in the format we expect
        if (tile.getData() instanceof String) {

            // attempt to load the bitmap from the asset manager
            String formatting = (String) tile.getData();
            // Column comes before row, so data "tiles/%d_%d.png" for column 3, row 7 opens
            // "tiles/3_7.png"; Locale.US keeps the digits ASCII.
            String path = String.format(Locale.US, formatting, tile.getColumn(), tile.getRow());
            AssetManager assetManager = context.getAssets();

            try {
                InputStream inputStream = assetManager.open(path);
                if (inputStream != null) {
                    try {
                        return BitmapFactory.decodeStream(inputStream, null, decodeOptions);
                    } catch (OutOfMemoryError ignored) {
                    } finally {
                        try {
                            inputStream.close();
                        } catch (Exception ignored) {}
                    }
                }
            } catch (Exception ignored) {}

        }
        return null;
    }
}
