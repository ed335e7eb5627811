/*
 * Holds one analytics event as the short string fields ec, ea and el, a numeric ev and a map of
 * extra client parameters, and turns it into a JSON string. toJson serializes the object through
 * JsonSerializer, then copies every client_params entry into the body's params before rendering
 * it, so callers set the fields and fill the map first and call toJson last.
 */
package com.fenmero.rice.android.bean.analytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.JsonBody;
import unnamed.JsonSerializer;

public class GsAnalyticsEvent {
    private final transient String TAG = "GsAnalyticsEvent----";

    private String ec;
    private String ea;
    private String el;
    /**
     * Starts at 1, so an event whose value is never set reports 1.
     */
    private long ev = 1;
    /**
     * Starts as an empty map; setClient_params can replace it with null, which toJson tolerates.
     */
    private Map<String,String> client_params = new HashMap<String,String>();

    public Map<String, String> getClient_params() {
        return client_params;
    }

    public String getEa() {
        return ea;
    }

    public String getEc() {
        return ec;
    }

    public String getEl() {
        return el;
    }

    public long getEv() {
        return ev;
    }

    public void setClient_params(Map<String, String> client_params) {
        this.client_params = client_params;
    }

    public void setEa(String ea) {
        this.ea = ea;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public void setEl(String el) {
        this.el = el;
    }

    public void setEv(long ev) {
        this.ev = ev;
    }

    public String toJson() {
        JsonBody json = JsonSerializer.instance().serialize(this);
        // A null or empty map skips the copy. For {"page":"home"}, the key page with the value
        // home is put into json.params() before toString.
        if(client_params != null && client_params.size() > 0) {
            String key = null;
            String value = null;
            for(Iterator iter = client_params.keySet().iterator(); iter.hasNext();) {
                key = (String) iter.next();
                value = client_params.get(key);
                json.params().put(key,value);
            }
        }

        String s = json.toString();
        return  s;
    }

    @Override
    public String toString() {
        return "GsAnalyticsEvent{" +
                "ec='" + ec + '\'' +
                ", ea='" + ea + '\'' +
                ", el='" + el + '\'' +
                ", ev=" + ev +
                ", client_params=" + client_params +
                '}';
    }
}
