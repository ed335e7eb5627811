/*
 * Read-only mapping of seven fields filled by Gson, with all the card fields as strings. exists
 * reads false when its key is absent, and any missing card field is null.
 */
package com.fenmero.rice.android.api.entity.mine;

/**
 * The user's financial planner: card fields, and whether one is assigned at all.
 */
public class CFGInfo {
    private String avatar;
    private String name;
    private String position;
    private String mobile;
    private String email;
    private String comments;
    private boolean exists;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getComments() {
        return comments;
    }

    public boolean isExists() {
        return exists;
    }
}
