/*
 * Holds a content id and a time string, both given to the only constructor.
 */
package com.fenmero.rice.android.api.body;

public class SmsSubscribeBody {

    private String content_id;
    private String time;

    public SmsSubscribeBody(String content_id, String time) {
        this.content_id = content_id;
        this.time = time;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getTime() {
        return time;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Prints nulls as text; for example, new SmsSubscribeBody("a1", null) gives
     * SmsSubscribeBody{content_id='a1', time='null'}.
     */
    @Override
    public String toString() {
        return "SmsSubscribeBody{" +
                "content_id='" + content_id + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
