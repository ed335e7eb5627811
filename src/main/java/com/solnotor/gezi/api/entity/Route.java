/*
 * Describes a navigation target: a scheme URI, a fallback URI for errors, and string parameters.
 * Gson can fill it through the annotated keys, and fromJson parses the same keys by hand with
 * org.json.
 */
package com.solnotor.gezi.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class Route {

    @SerializedName("schemeURL")
    private String routeUri;
    @SerializedName("onerrorURL")
    private String onError;
    @SerializedName("parameters")
    private Map<String, String> parameters;

    /**
     * Protected, so instances come from Gson, fromJson or subclasses.
     */
    protected Route() {}

    public String getRouteUri() {
        return routeUri;
    }

    public void setRouteUri(String routeUri) {
        this.routeUri = routeUri;
    }

    public String getOnError() {
        return onError;
    }

    public void setOnError(String onError) {
        this.onError = onError;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    /**
     * Each key is optional, and a missing one leaves its field null. On malformed text, or a
     * parameters value that is not an object, the exception is printed and the route is returned
     * with whatever fields were set before the failure.
     */
    public static Route fromJson(String json) {
        Route route = new Route();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("schemeURL")) {
                route.routeUri = jsonObject.getString("schemeURL");
            }
            if (jsonObject.has("onerrorURL")) {
                route.onError = jsonObject.getString("onerrorURL");
            }
            if (jsonObject.has("parameters")) {
                HashMap<String, String> map = new HashMap<>();
                JSONObject json1 = jsonObject.getJSONObject("parameters");
                Iterator<String> it = json1.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // getString coerces non-string values, so a parameter of 5 is stored as "5".
                    String value = json1.getString(key);
                    map.put(key, value);
                }
                route.parameters = map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return route;
    }

    @Override
    public String toString() {
        return "Route{" +
                "routeUri='" + routeUri + '\'' +
                ", onError='" + onError + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
