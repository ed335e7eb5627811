/*
 * Share payload that can travel through an Intent as a Serializable. The bitmaps field is
 * transient, so custom writeObject and readObject carry the images as PNG byte arrays. getType
 * infers the share kind from whatever content is present, unless setType has fixed it.
 */
package com.fenmero.lib_core.socialcomm.entities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ShareEntity implements Serializable {
    public String title;
    public String link;
    public String description;
    /**
     * Transient, so default serialization skips this field. writeObject and readObject below
     * encode and decode it by hand.
     */
    public transient Bitmap[] bitmaps;
    public String[] bitmapUrls;

    //分享成功, id之类的
    public String analyticsContentID;
    public String analyticsContentType;

    //默认的文字分享
    public String defaultContent;

    public final boolean hasBitmaps() {
        return bitmaps != null && bitmaps.length > 0;
    }

    /**
     * 2 is the sentinel for "not decided yet". Any other value is returned by getType as is.
     */
    private int mType = 2;

    public final boolean hasBitmapUrls() {
        return bitmapUrls != null && bitmapUrls.length > 0;
    }

    public final boolean hasDescription() {
        return description != null && description.trim().length() > 0;
    }

    public final boolean hasLink() {
        // The prefix check accepts both http and https links.
        return link != null && link.startsWith("http");
    }


    /**
     * 类型仍为默认值2时, 按内容推断分享类型
     */
    public int getType(){
        // Later checks override earlier ones, so the priority is link, then bitmap URLs, then
        // bitmaps, then description. For example, an entity with a description, bitmaps and a link
        // gets 1. Once a non-2 value is stored it is cached, so later content changes do not alter
        // it. An entity with no content stays 2 and is inferred again on the next call.
        if (mType == 2){
            //如果类型不是2,说明type之前已被调用赋过值,都不用管..
            if (hasDescription()){
                mType = 0;
            }

            if (hasBitmaps()){
                mType = 4;
            }

            if (hasBitmapUrls()){
                mType = 8;
            }

            if (hasLink()){
                mType = 1;
            }
        }
        return mType;
    }

    // setter方法用于覆盖按内容推断的type值
    public void setType(int type) {
        this.mType = type;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        if (bitmaps == null) {
            // -1 marks a null array, which is different from an empty array written as 0.
            out.writeInt(-1);
            return;
        }
        out.writeInt(bitmaps.length);
        for (Bitmap b : bitmaps) {
            if (b == null) {
                // A null element is still written, so the element count stays aligned with the
                // reads in readObject.
                out.writeObject(null);
                continue;
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality argument for this format.
            b.compress(Bitmap.CompressFormat.PNG, 100, bos);
            out.writeObject(bos.toByteArray());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int n = in.readInt();
        // A negative count restores bitmaps as null, mirroring the -1 written for a null array.
        if (n < 0) {
            return;
        }
        bitmaps = new Bitmap[n];
        for (int i = 0; i < n; i++) {
            byte[] data = (byte[]) in.readObject();
            bitmaps[i] = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        }
    }
}
