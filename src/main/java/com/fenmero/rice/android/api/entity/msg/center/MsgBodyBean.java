/*
 * Carries the display content of one message as nine strings, among them image, title, fund name,
 * text, link and MIME type, and is Parcelable so BodyBean can nest it in its own parcel.
 * writeToParcel and the Parcel constructor walk the nine fields in one identical sequence, and
 * CREATOR connects incoming parcels to that constructor. A field added to one side but not the
 * other shifts every later value.
 */
package com.fenmero.rice.android.api.entity.msg.center;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgBodyBean implements Parcelable {

    private String img;
    private String title;
    private String fund_name;
    private String content;
    private String sub_tag;
    private String link;
    private String title_type;
    private String mime_type;
    private String agreement;

    /**
     * Leaves every field null; values then come only through the setters.
     */
    public MsgBodyBean() {
    }

    public String getAgreement() {
        return agreement;
    }

    public String getContent() {
        return content;
    }

    public String getFund_name() {
        return fund_name;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getMime_type() {
        return mime_type;
    }

    public String getSub_tag() {
        return sub_tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_type() {
        return title_type;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFund_name(String fund_name) {
        this.fund_name = fund_name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public void setSub_tag(String sub_tag) {
        this.sub_tag = sub_tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_type(String title_type) {
        this.title_type = title_type;
    }

    /**
     * Required by Parcelable; BodyBean's readParcelable call locates it through MsgBodyBean's
     * class loader.
     */
    public static final Parcelable.Creator<MsgBodyBean> CREATOR = new Parcelable.Creator<MsgBodyBean>() {

        @Override
        public MsgBodyBean createFromParcel(Parcel source) {
            return new MsgBodyBean(source);
        }

        @Override
        public MsgBodyBean[] newArray(int size) {
            return new MsgBodyBean[size];
        }

    };

    /**
     * Zero means the parcel holds no file descriptors, which fits here since only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel string writes accept null, so unset fields come back as null rather than as empty
        // strings.
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.fund_name);
        dest.writeString(this.content);
        dest.writeString(this.sub_tag);
        dest.writeString(this.link);
        dest.writeString(this.title_type);
        dest.writeString(this.mime_type);
        dest.writeString(this.agreement);
    }

    /**
     * Reads must follow writeToParcel's order exactly, img first and agreement last.
     */
    public MsgBodyBean(Parcel in) {
        this.img = in.readString();
        this.title = in.readString();
        this.fund_name = in.readString();
        this.content = in.readString();
        this.sub_tag = in.readString();
        this.link = in.readString();
        this.title_type = in.readString();
        this.mime_type = in.readString();
        this.agreement = in.readString();
    }
}
