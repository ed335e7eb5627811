/*
 * Gson fills the version fields from JSON. force is transient, which a default Gson skips in both
 * directions, so it starts false and only setForce changes it.
 */
package com.fenmero.rice.android.api.entity;

/**
 * The newest app version (common/android_config): its code and name, what changed, where to get
 * it, and the last version that is a must: an app older than that one has to upgrade.
 */
public class UpgradeAppEntity {
    private int version_code;
    private int last_force_version;
    private String version_name;
    private String content;
    private String download_url;
    /**
     * Never read from or written to JSON; it is set by the caller once it has decided whether this
     * upgrade is mandatory.
     */
    private transient boolean force;

    public int getVersion_code() {
        return version_code;
    }

    public int getLast_force_version() {
        return last_force_version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getContent() {
        return content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
