/*
 * Instances come either from Gson, which fills the five strings, or from the constructor, which
 * builds a tile with a local drawable.
 */
package com.fenmero.rice.android.api.entity.homepage;

/**
 * A tile of the home function grid: name, target url and tag ("web" for a web page), an icon
 * address from the server or a local drawable, and the server's location label.
 */
public class FunctionAreaEntity {
    private String name;
    private String url;
    private String tag;
    private String icon;
    private String location;
    /**
     * Transient, so a default Gson skips it and a parsed tile keeps 0. The constructor, for its
     * part, leaves icon and location null.
     */
    private transient int localIcon;

    public FunctionAreaEntity(String name, String url, String tag, int localIcon) {
        this.name = name;
        this.url = url;
        this.tag = tag;
        this.localIcon = localIcon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getIcon() {
        return icon;
    }

    public String getLocation() {
        return location;
    }

    public int getLocalIcon() {
        return localIcon;
    }
}
