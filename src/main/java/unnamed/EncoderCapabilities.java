package unnamed;

import android.annotation.SuppressLint;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Class for capabilities of available media encoders.
 *
 */
@SuppressLint("InlinedApi")
public class EncoderCapabilities {

    /**
     * List of supported color formats.
     */
    public static final int[] supportedColorFormats = {
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar,
            MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar
    };

    // Cache
    public static CodecInfo[] cachedCodecInfos = null;
    private static String cachedMimeType = null;

    /**
     * @return A list of {@link CodecInfo} instances for all encoders supporting the MIME-type, with
     * the corresponding codec names and a list of supported color formats.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public synchronized static CodecInfo[] getSupportedEncoders(String mimeType) {
        // Used cached data if available
        if (cachedCodecInfos != null
                && (mimeType == null ? cachedMimeType == null : mimeType.equals(cachedMimeType))) {
            return cachedCodecInfos;
        }

        // Query all codecs and create a CodecInfo instance for each supported MIME-type
        ArrayList<CodecInfo> codecInfos = new ArrayList<>();
        // Runs when no result is cached for this MIME type. The method is synchronized, so
        // concurrent first callers wait and then share one result.
        int codecCount = MediaCodecList.getCodecCount();
        for (int codecIndex = codecCount - 1; codecIndex >= 0; codecIndex--) { // iterate in reverse order
            MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(codecIndex);
            if (!mediaCodecInfo.isEncoder()) continue;

            String[] types = mediaCodecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                // Matching ignores case; each matching type adds one CodecInfo.
                if (types[j].equalsIgnoreCase(mimeType)) {

                    // Get capabilities and collect the matching color formats
                    MediaCodecInfo.CodecCapabilities capabilities;
                    try {
                        capabilities = mediaCodecInfo.getCapabilitiesForType(mimeType);
                    }
                    catch (Exception e) {
                        // Codecs whose capabilities cannot be read are skipped.
                        continue;
                    }

                    // The set drops duplicate formats, and the order of the resulting array is not
                    // defined.
                    Set<Integer> matchingFormats = new HashSet<Integer>();

                    for (int formatIndex = 0; formatIndex < capabilities.colorFormats.length; formatIndex++) {
                        int format = capabilities.colorFormats[formatIndex];
                        // Keeps only formats listed in supportedColorFormats.
                        for (int supportedFormatIndex = 0; supportedFormatIndex < supportedColorFormats.length; supportedFormatIndex++) {
                            if (format == supportedColorFormats[supportedFormatIndex]) {
                                matchingFormats.add(format);
                                break;
                            }
                        }
                    }

                    // A codec with no matching format is still listed, with an empty array.
                    codecInfos.add(new CodecInfo(mediaCodecInfo.getName(), matchingFormats.toArray(new Integer[matchingFormats.size()])));
                }
            }
        }

        // Cache and return result
        cachedCodecInfos = codecInfos.toArray(new CodecInfo[codecInfos.size()]);
        cachedMimeType = mimeType;
        if (cachedCodecInfos.length == 0) { // Make sure cachedCodecInfos has at least one element
            // The placeholder has a null name and the single format value 0, so callers must
            // accept a null name.
            cachedCodecInfos = new CodecInfo[]{new CodecInfo(null, new Integer[]{0})};
        }
        return cachedCodecInfos;
    }

    /**
     * Class containing a media codec name and a list of supported color formats.
     */
    public static class CodecInfo {

        // Properties
        /**
         * Name of the media codec.
         */
        public String name;
        /**
         * List of supported color formats.
         */
        public Integer[] colorFormats;

        /**
         * Creates a {@link CodecInfo} instance with the supplied codec name and color formats.
         */
        public CodecInfo(String name, Integer[] colorFormats) {
            // Both values are stored as given, with no copy or null check.
            this.name = name;
            this.colorFormats = colorFormats;
        }

    }

}
