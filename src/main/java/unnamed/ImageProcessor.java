/*
 * Crops a bitmap down to a row of dark, roughly character-sized shapes found near its vertical
 * middle and returns them as a black-and-white bitmap. cropBitmap first derives per-channel
 * thresholds from the average colour of the middle row, binarizes every pixel, then scans a row
 * near the middle for a group of dark strokes bounded by wide whitespace. From that group it
 * flood-fills each connected dark shape, first with size and border checks. When those checks
 * fail, it restarts from the group's first stroke with a looser fill whose limit is the height of
 * a shape that did pass, growing one bounding box over all accepted shapes. The threshold fields
 * are mutable state shared by computeThresholds, thresholdPixel and binarize, so calls on the
 * shared instance affect each other.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.util.Stack;

public class ImageProcessor {
    /**
     * These storage paths are resolved once, when the class is initialized, from the external
     * storage root.
     */
    public static final String ocrDir = Environment.getExternalStorageDirectory().toString() + "/OCR/";
    public static final String tessDataDir = ocrDir + "tessdata/";
    public static final String downloadDir = Environment.getExternalStorageDirectory() +
            File.separator + "Download" + File.separator;
    public static ImageProcessor instance = null;

    /**
     * As an int colorWhite is -1, the same value as stateWhite, and colorMarked equals
     * stateMarked; floodFillLoose writes stateMarked into the pixel array, where it counts as
     * neither white nor black.
     */
    public final int colorWhite = Color.WHITE;
    public final int colorBlack = Color.BLACK;
    public final int colorMarked = -2;

    /**
     * Compile-time constants, which is what lets the flood fills use them as switch case labels;
     * each is pushed when the walk moves and reversed when popped.
     */
    public final int dirLeft = 0;
    public final int dirUp = 1;
    public final int dirRight = 2;
    public final int dirDown = 3;

    /**
     * Visit states for the separate marked-pixels array; zero means unvisited, which is what a
     * freshly allocated int array holds.
     */
    public final int stateClear = 0;
    public final int stateWhite = -1;
    public final int stateMarked = -2;

    /**
     * Per-channel cutoffs read by thresholdPixel; computeThresholds overwrites all three, so these
     * defaults matter only when thresholding runs without it.
     */
    public int thresholdRed = 130;
    public int thresholdBlue = 130;
    public int thresholdGreen = 130;

    /**
     * Multiplies the averaged thresholds; together with the 1.5 factor in computeThresholds the
     * default gives 0.75 of the average.
     */
    public float scale = 0.5f;

    public ImageProcessor() {

    }

    public static ImageProcessor getInstance() {
        if (instance == null) {
            synchronized (ImageProcessor.class) {
                if (instance == null) {
                    instance = new ImageProcessor();
                }
            }
        }
        return instance;
    }

    public void processBitmap(Bitmap bitmap, ProcessingListener listener) {
    }

    /**
     * Returns a new bitmap sized to fit the rotated image, so 90 degrees swaps width and height;
     * the source bitmap is left as it is.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    //////////////////////////////////////////////////////////////////////
    //  Algorithms to remove noise.
    //////////////////////////////////////////////////////////////////////

    public final void binarize(int[] pixels, int width, int height) {
        // Uses whatever thresholds are current, which is why cropBitmap calls computeThresholds
        // first. Any pixel that thresholdPixel does not turn fully white becomes opaque black, so
        // afterwards the array holds only those two values.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                //  Loop through all pixels.
                int p = y * width + x;

                pixels[p] = thresholdPixel(pixels[p]);
                if (pixels[p] != colorWhite) pixels[p] = colorBlack;
            }
        }
    }

    public final int thresholdPixel(int pixel) {
        // Each channel becomes 0xFF if strictly above its threshold, else 0, and alpha is carried
        // into the top byte, so the result equals colorWhite only for a fully opaque pixel whose
        // three channels all pass. With all thresholds 120, 0xFF8090A0 gives 0xFFFFFFFF, while
        // 0xFF7090A0 gives 0xFF00FFFF, which binarize then turns black.
        int alpha = (~0xFFFFFF & pixel) >> 24;
        int g = (0xFF00 & pixel) >> 8;
        int b = 0xFF & pixel;

        int r = ((0xFF0000 & pixel) >> 16) > thresholdRed ? 0xFF : 0x00;
        b = (0xFF & pixel) > thresholdBlue ? 0xFF : 0x00;
        g = ((0xFF00 & pixel) >> 8) > thresholdGreen ? 0xFF : 0x00;

        return (r << 16) | (g << 8) | b | (alpha << 24);
    }

    public final void computeThresholds(int[] pixels, int width, int height) {
        // Samples only row height / 2, averaging each channel with integer division before
        // applying 1.5 and scale.
        int r, g, b;
        int sumRed = 0, sumGreen = 0, sumBlue = 0;
        int centerRow = height / 2;

        for (int x = 0; x < width; x++) {
            //  Loop through the pixels of the center row.
            int p = centerRow * width + x;

            r = (0xFF0000 & pixels[p]) >> 16;
            g = (0xFF00 & pixels[p]) >> 8;
            b = 0xFF & pixels[p];

            sumRed += r;
            sumGreen += g;
            sumBlue += b;
        }

        // Example: width 4 with reds 100, 120, 200 and 220 sums to 640 and averages 160, so with
        // scale 0.5 thresholdRed becomes 120.
        thresholdRed = (int) ((sumRed / width) * 1.5f * scale);
        thresholdGreen = (int) ((sumGreen / width) * 1.5f * scale);
        thresholdBlue = (int) ((sumBlue / width) * 1.5f * scale);
    }

    public Bitmap cropBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Works on a copy of the pixels; the flood fills read and, in the loose case, rewrite this
        // array.
        int[] newPixels = new int[width * height];
        bitmap.getPixels(newPixels, 0, width, 0, 0, width, height);

        computeThresholds(newPixels, width, height);
        binarize(newPixels, width, height);
        // The scan row sits one above the row computeThresholds averaged.
        int centerRow = height / 2 - 1;

        // The best group starts with left at width and right at 0, so the first candidate passes
        // the length test with any positive length. findBlobStart uses 0 to mean no dark pixel
        // yet, so a group starting at column 0 is never taken.
        int findLeftEdge = width;
        int findRightEdge = 0;
        int findBlobStart = 0;
        int findBlobLength = 0;

        //  Scan the center row for a narrow black stroke followed by a wide run
        //  of whitespace and take the edges around that stroke.
        int whitespace = 0;
        int blob = 0;
        //  Start of the last accepted stroke.
        int char1 = 0;

        double deviationRatio = 1.5;

        for (int x = 0; x < width; x++) {
            //  Loop through the pixels of the center row.
            int p = centerRow * width + x;

            newPixels[p] = thresholdPixel(newPixels[p]);

            if (newPixels[p] == colorWhite) {
                // whitespace is 1 only at the second white pixel of a run, so blob counts white
                // runs of at least two pixels since the last reset.
                if (whitespace == 1) {
                    blob++;     //  Count strokes followed by whitespace.
                }

                // Fires once a dark group has begun and the white run after it exceeds a tenth of
                // the width, or the row ends.
                if (findBlobLength > 0 && findBlobStart > 0 && findBlobStart < width - 1 &&
                        (whitespace > width / 10 || x == width - 1)) {
                    // A group is taken only with 11 to 21 such gaps and a length above the best so
                    // far. Example on a 1000-pixel row with dark pixels from 200 to 500: the gap
                    // test first passes at x = 602 with whitespace 101 and findBlobLength 300,
                    // giving left 151 and right 551, about 50 pixels of margin on each side.
                    if (blob > 10 && blob < 22 && findBlobLength > findRightEdge - findLeftEdge) {
                        //  Keep a margin of half the trailing whitespace around the stroke.
                        findLeftEdge = x - whitespace - findBlobLength - whitespace / 2;
                        if (findLeftEdge < 0) findLeftEdge = 0;

                        findRightEdge = x - whitespace / 2 - 1;
                        if (findRightEdge > width) findRightEdge = width - 1;
                    } else {
                        findBlobStart = char1;
                    }

                    // After a rejection char1 is unchanged; after an acceptance it becomes the
                    // group's first dark column, where the fills start. findBlobLength is not
                    // reset, but findBlobStart back at 0 keeps the test from firing until a new
                    // dark pixel appears.
                    char1 = findBlobStart;
                    findBlobStart = 0;
                    whitespace = 0;
                    blob = 0;
                }
                whitespace++;
            } else {
                if (findBlobStart == 0) {
                    findBlobStart = x;
                }
                // Length runs from the group's first dark pixel to the latest one, spanning the
                // gaps inside it.
                findBlobLength = x - findBlobStart;
                whitespace = 0;
            }
        }

        // About one eleventh of the group's width; the strict fill allows this as the width and
        // 1.5 times it as the height, so the example above gives (551 - 151) / 11 = 36 and 54.
        int edgeRange = (findRightEdge - findLeftEdge) / 11;
        int topBound = (int) (centerRow - edgeRange * deviationRatio);
        int bottomBound = (int) (centerRow + edgeRange * deviationRatio);
        if (bottomBound > height)
            bottomBound = height - 1;

        //  Keep track of the pixels mapped.
        int[] markedPixels = new int[width * height];
        // Layout is min x, min y, max x, max y. Seeding min x with the right edge and min y with
        // bottomBound caps where the merged box can start, while both maxima grow from 0.
        int[] boundingBox = new int[]{findRightEdge, bottomBound, 0, 0};
        int[] charBox = new int[]{char1, centerRow, 0, centerRow};

        // char1Height stays 0 until a strict fill passes; looseFill and scanBetweenEdges switch
        // the loop between strict fills, stroke-start scanning and loose fills.
        int char1Height = 0;
        boolean looseFill = false;
        boolean scanBetweenEdges = false;
        int lastStartX = findLeftEdge;

        while (true) {
            boolean filled;
            if (!looseFill) {
                filled = floodFillCheck(newPixels, markedPixels, charBox, width, height, edgeRange, (int) (edgeRange * deviationRatio), charBox[0], charBox[1]);
            } else {
                filled = floodFillLoose(newPixels, markedPixels, charBox, width, height, char1Height, char1Height, charBox[0], charBox[1]);
            }

            // Only floodFillCheck can return false, as floodFillLoose always returns true. With a
            // height known, the marks and charBox are reset and the row is redone from char1 with
            // the loose fill; without one, the loop walks stroke starts between the edges for a
            // shape that passes.
            if (!filled) {
                if (char1Height != 0) {
                    // A fresh array is needed because both fills skip pixels marked by earlier
                    // calls.
                    markedPixels = new int[width * height];
                    charBox = new int[]{char1, centerRow, 0, centerRow};
                    looseFill = true;
                    scanBetweenEdges = true;
                    continue;
                }
                scanBetweenEdges = true;
            } else {
                // The first shape that passes after a failure supplies the height and triggers the
                // loose restart from char1; its own box is not merged.
                if (scanBetweenEdges && !looseFill) {
                    //  A character was measured; start over with the loose fill.
                    markedPixels = new int[width * height];
                    char1Height = charBox[3] - charBox[1];
                    charBox = new int[]{char1, centerRow, 0, centerRow};
                    looseFill = true;
                    continue;
                }
                // In strict mode the first passing shape fixes the loose-fill limit used if a
                // later shape fails.
                if (char1Height == 0) {
                    char1Height = charBox[3] - charBox[1];
                }
                if (boundingBox[0] > charBox[0]) boundingBox[0] = charBox[0];
                if (boundingBox[1] > charBox[1]) boundingBox[1] = charBox[1];
                if (boundingBox[2] < charBox[2]) boundingBox[2] = charBox[2];
                if (boundingBox[3] < charBox[3]) boundingBox[3] = charBox[3];
            }

            //  Find the start of the next character on the center row.
            boolean found = false;
            // Takes the next dark pixel whose left neighbour is white and that lies right of
            // lastStartX, so each stroke start is tried only once.
            if (scanBetweenEdges && !looseFill) {
                for (int x = findLeftEdge; x <= findRightEdge; x++) {
                    int p = centerRow * width + x;

                    if (newPixels[p] != colorWhite && newPixels[p - 1] == colorWhite && x > lastStartX) {
                        charBox[0] = x;
                        charBox[1] = centerRow;
                        charBox[2] = x;
                        charBox[3] = centerRow;
                        lastStartX = x;
                        found = true;
                        break;
                    }
                }
            } else {
                // Otherwise jump to the first dark pixel right of the last shape's box; the maxima
                // are cleared so the fill rebuilds them from the new start.
                for (int x = charBox[2] + 1; x <= findRightEdge; x++) {
                    if (newPixels[centerRow * width + x] != colorWhite) {
                        charBox[0] = x;
                        charBox[1] = centerRow;
                        charBox[2] = 0;
                        charBox[3] = 0;
                        found = true;
                        break;
                    }
                }
            }
            // Ends once no further start lies at or before findRightEdge.
            if (!found) break;
        }

        //  Create a separate image of the bounding box.
        int[] extractedPixels = new int[(boundingBox[2] - boundingBox[0]) * (boundingBox[3] - boundingBox[1])];
        int newPixelsCounter = 0;
        for (int y = boundingBox[1]; y < boundingBox[3]; y++) {
            for (int x = boundingBox[0]; x < boundingBox[2]; x++) {
                if (newPixelsCounter < extractedPixels.length) {
                    int p = y * width + x;

                    if (newPixels[p] == colorBlack)
                        extractedPixels[newPixelsCounter] = colorBlack;
                    else extractedPixels[newPixelsCounter] = colorWhite;
                }
                newPixelsCounter++;
            }
        }

        // The input bitmap is recycled, so callers must not use it after this returns.
        bitmap.recycle();
        Bitmap newBitmap = Bitmap.createBitmap(boundingBox[2] - boundingBox[0], boundingBox[3] - boundingBox[1], Bitmap.Config.ARGB_8888);
        newBitmap.setPixels(extractedPixels, 0, boundingBox[2] - boundingBox[0],
                0, 0, boundingBox[2] - boundingBox[0], boundingBox[3] - boundingBox[1]);
        return newBitmap;

    }

    /**
     * Depth-first walk over 4-connected non-white pixels from the start point, trying left, up,
     * right, then down, and keeping only a stack of move directions so it retraces its path
     * without recursion. It grows outBoundingBox in place and marks pixels in markedPixels, so
     * shapes marked by earlier calls are not filled again. Returns false as soon as the box is
     * wider than scanHeight or taller than leftRightStretch, or a pixel lies on the image border;
     * otherwise true unless the box ends with zero width or height, so a one-pixel dot or a
     * one-pixel-wide vertical line fails.
     */
    public final boolean floodFillCheck(int[] source, int[] markedPixels, int[] outBoundingBox, int width, int height, int scanHeight, int leftRightStretch, int startPixelX, int startPixelY) {
        int pX = startPixelX;
        int pY = startPixelY;
        int p;
        int d;
        int u;
        int l;
        int r;

        int direction = 0;     //  Start direction to left;

        Stack<Integer> stack = new Stack<>();

        do {
            p = pY * width + pX;

            // Limits are checked only on a pixel's first visit; when backtracking, the pixel is
            // already marked.
            if (markedPixels[p] == stateClear) {
                //  Pixel not yet visited.
                markedPixels[p] = stateWhite;

                if (outBoundingBox[0] > pX) outBoundingBox[0] = pX;
                if (outBoundingBox[1] > pY) outBoundingBox[1] = pY;
                if (outBoundingBox[2] < pX) outBoundingBox[2] = pX;
                if (outBoundingBox[3] < pY) outBoundingBox[3] = pY;

                if (outBoundingBox[2] - outBoundingBox[0] > scanHeight) return false;
                if (outBoundingBox[3] - outBoundingBox[1] > leftRightStretch) return false;
                if (pX == 0 || pX >= width-1 || pY == 0 || pY >= height-1) return false;
            }

            //  Visit pixels in all four directions until we can't move anymore.
            l = pX - 1;
            p = pY * width + l;
            if (l >= 0 && source[p] != colorWhite && markedPixels[p] == stateClear) {
                //  Left.
                stack.push(dirLeft);
                direction = dirLeft;
                pX--;
                continue;
            }
            u = pY - 1;
            p = u * width + pX;
            if (u >= 0 && source[p] != colorWhite && markedPixels[p] == stateClear) {
                //  Up.
                stack.push(dirUp);
                direction = dirUp;
                pY--;
                continue;
            }
            r = pX + 1;
            p = pY * width + r;
            if (r < width && source[p] != colorWhite && markedPixels[p] == stateClear) {
                //  Right.
                stack.push(dirRight);
                direction = dirRight;
                pX++;
                continue;
            }
            d = pY + 1;
            p = d * width + pX;
            if (d < height && source[p] != colorWhite && markedPixels[p] == stateClear) {
                //  Down.
                stack.push(dirDown);
                direction = dirDown;
                pY++;
                continue;
            }

            // Nothing new is reachable from here, so popping reverses the last move; an empty
            // stack means the walk is back at its start with every reachable pixel visited.
            if (stack.size() > 0) {
                direction = stack.pop();

                //  Step back the way we came.
                switch (direction) {
                    case dirLeft:
                        pX++;
                        break;
                    case dirUp:
                        pY++;
                        break;
                    case dirRight:
                        pX--;
                        break;
                    case dirDown:
                        pY--;
                        break;
                    default:
                        break;
                }
            } else {
                //  We are done flood filling.
                return !(outBoundingBox[2] - outBoundingBox[0] == 0 || outBoundingBox[3] - outBoundingBox[1] == 0);
            }
        } while (true);
    }

    /**
     * Same walk as floodFillCheck, but it never fails and it edits source. Once the box exceeds
     * either limit, further new pixels stay out of the box and are set to stateMarked in both
     * arrays; the test uses the box before the current pixel is added, so the box can end one step
     * past a limit. monoLineAnalysis turns off at the first excess and stays off for the call,
     * after which stateMarked neighbours are no longer entered.
     */
    public final boolean floodFillLoose(int[] source, int[] markedPixels, int[] outBoundingBox, int width, int height, int scanHeight, int leftRightStretch, int startPixelX, int startPixelY) {
        int pX = startPixelX;
        int pY = startPixelY;
        int p;
        int d;
        int u;
        int l;
        int r;
        boolean monoLineAnalysis = true;

        int direction = 0;     //  Start direction to left;

        Stack<Integer> stack = new Stack<>();

        do {
            p = pY * width + pX;

            if (markedPixels[p] == stateClear) {
                //  Pixel not yet visited.
                markedPixels[p] = stateWhite;

                if (outBoundingBox[2] - outBoundingBox[0] > scanHeight || outBoundingBox[3] - outBoundingBox[1] > leftRightStretch) {
                    if (monoLineAnalysis) monoLineAnalysis = false;
                    markedPixels[p] = stateMarked;
                    source[p] = stateMarked;
                } else {
                    if (outBoundingBox[0] > pX) outBoundingBox[0] = pX;
                    if (outBoundingBox[1] > pY) outBoundingBox[1] = pY;
                    if (outBoundingBox[2] < pX) outBoundingBox[2] = pX;
                    if (outBoundingBox[3] < pY) outBoundingBox[3] = pY;
                }

            } else if (source[p] == stateMarked) {
                if ((outBoundingBox[2] - outBoundingBox[0] > scanHeight || outBoundingBox[3] - outBoundingBox[1] > leftRightStretch)) {
                    if (monoLineAnalysis) monoLineAnalysis = false;
                } else {
                    source[p] = colorBlack;

                    if (outBoundingBox[0] > pX) outBoundingBox[0] = pX;
                    if (outBoundingBox[1] > pY) outBoundingBox[1] = pY;
                    if (outBoundingBox[2] < pX) outBoundingBox[2] = pX;
                    if (outBoundingBox[3] < pY) outBoundingBox[3] = pY;

                    markedPixels[p] = stateWhite;
                }

            }

            //  Visit pixels in all four directions until we can't move anymore.
            l = pX - 1;
            p = pY * width + l;
            if (l >= 0 && source[p] != colorWhite && (markedPixels[p] == stateClear || (monoLineAnalysis && markedPixels[p] == stateMarked))) {
                //  Left.
                stack.push(dirLeft);
                direction = dirLeft;
                pX--;
                continue;
            }
            u = pY - 1;
            p = u * width + pX;
            if (u >= 0 && source[p] != colorWhite && (markedPixels[p] == stateClear || (monoLineAnalysis && markedPixels[p] == stateMarked))) {
                //  Up.
                stack.push(dirUp);
                direction = dirUp;
                pY--;
                continue;
            }
            r = pX + 1;
            p = pY * width + r;
            if (r < width && source[p] != colorWhite && (markedPixels[p] == stateClear || (monoLineAnalysis && markedPixels[p] == stateMarked))) {
                //  Right.
                stack.push(dirRight);
                direction = dirRight;
                pX++;
                continue;
            }
            d = pY + 1;
            p = d * width + pX;
            if (d < height && source[p] != colorWhite && (markedPixels[p] == stateClear || (monoLineAnalysis && markedPixels[p] == stateMarked))) {
                //  Down.
                stack.push(dirDown);
                direction = dirDown;
                pY++;
                continue;
            }

            // The walk always ends with true, so the height limits only trim what is kept and
            // never reject a shape.
            if (stack.size() > 0) {
                direction = stack.pop();

                //  Step back the way we came.
                switch (direction) {
                    case dirLeft:
                        pX++;
                        break;
                    case dirUp:
                        pY++;
                        break;
                    case dirRight:
                        pX--;
                        break;
                    case dirDown:
                        pY--;
                        break;
                    default:
                        break;
                }
            } else {
                //  We are done flood filling.
                return true;

            }
        } while (true);
    }
}
