/*
 * level is 0 when the key is missing.
 */
package com.fenmero.rice.android.api.entity.mine;

/**
 * Membership of the user: level 0 standard to 3 top.
 */
public class UserMemberInfo {
    private int level;

    public int getLevel() {
        return level;
    }
}
