package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.SVG;

public class SvgPictureTranscoder implements Transcoder<SVG, PictureDrawable> {
    /**
     * Renders the SVG into a new Picture on every call; nothing is cached between calls.
     */
    @Override public ResourceHandle<PictureDrawable> transcode(ResourceHandle<SVG> toTranscode, TranscodeOptions options) {
        SVG svg = toTranscode.get();
        Picture picture = svg.renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResourceHandle<PictureDrawable>(drawable);
    }
}
