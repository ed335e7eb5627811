/*
 * Characters written here gather in mBuffer until a newline arrives, and flushLine, which flush
 * and close also run, then empties the buffer, so no text leaves this writer.
 */
package unnamed;

import java.io.Writer;

/**
 * A {@link Writer} that buffers characters until a newline and then drops the
 * completed line.
 */
public final class LineBufferWriter extends Writer {
    public StringBuilder mBuffer = new StringBuilder(128);
    public final String mTag;

    public LineBufferWriter(final String tag) {
        mTag = tag;
    }

    public final void flushLine() {
        if (mBuffer.length() > 0) {
            final String line = mBuffer.toString();

            mBuffer.delete(0, mBuffer.length());
        }
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    @Override
    public void write(final char[] chars, final int offset, final int count) {
        // Newlines are never stored; each one ends the current line, and two in a row do nothing
        // more because flushLine skips an empty buffer.
        for (int i = 0; i < count; i++) {
            final char ch = chars[offset + i];
            if (ch == '\n') {
                flushLine();
            } else {
                mBuffer.append(ch);
            }
        }
    }
}
