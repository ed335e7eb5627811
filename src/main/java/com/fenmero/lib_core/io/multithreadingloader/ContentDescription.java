/*
 * Serializable description of one piece of content to load: its name, URI, total length and the
 * offset to resume from. A total length of 0 means "not known yet". A start offset above 0 marks a
 * resumed load.
 */
package com.fenmero.lib_core.io.multithreadingloader;

import java.io.Serializable;

public final class ContentDescription implements Serializable {

    private String mContentName = null;
    private String mContentUri  = null;
    private long   mTotalLength = 0;
    private long   mStartFromOffset = 0;

    public ContentDescription(String name, String uri) {
        // Starts at offset 0 with an unknown length, so isResumeFromPreviousLoading returns false.
        this(name, uri, 0, 0);
    }


    public ContentDescription(String name, String uri, long totalLength, long starFrom) {
        mContentName = name;
        mContentUri = uri;
        mTotalLength = totalLength;
        mStartFromOffset = starFrom;
    }

    public long currentOffset() {
        return mStartFromOffset;
    }

    public final String getContentName() {
        return mContentName;
    }

    public final String getContentUri() {
        return mContentUri;
    }

    public long getTotalLength() {
        return mTotalLength;
    }

    public boolean isResumeFromPreviousLoading() {
        return mStartFromOffset > 0;
    }

    public void setTotalLength(long length) {
        // The length can be filled in only while it is still 0. For example, setTotalLength(500)
        // followed by setTotalLength(800) leaves 500.
        if (mTotalLength == 0) {
            mTotalLength = length;
        }
    }
}
