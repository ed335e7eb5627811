/*
 * Glide decoder that parses an image stream into an AndroidSVG document and wraps it as a
 * resource. Because handles accepts every stream, a stream that is not SVG is only rejected inside
 * decode.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a stream as an SVG document for SvgModule; a stream that is no SVG fails the load.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
    @Override
    public boolean handles(InputStream source, Options options) {
        return true;
    }

    @Override
    public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
        try {
            // The requested width and height are ignored, and the parsed document is returned at
            // its own size.
            return new SimpleResource<>(SVG.getFromInputStream(source));
        } catch (SVGParseException e) {
            // Wrapping the parse error in an IOException fits decode's signature, so Glide treats
            // it as an ordinary failed load.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
