/*
 * Gson reads the privacy JSON: a version string, and a private object holding the register links
 * and the notice content. Fields are public and some also have getters. Register and Link are
 * nested in the outer class, not in PrivateProducInfo, which refers to them by their simple names.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPrivacyProtocol {
    /**
     * Named privateX because private is a keyword; the annotation restores the JSON key.
     */
    @SerializedName("private")
    public PrivateProducInfo privateX;
    public String version;

    public PrivateProducInfo getPrivateX() {
        return privateX;
    }

    public String getVersion() {
        return version;
    }

    public static class PrivateProducInfo {
        public Register register;
        public ContentProducInfo content;

        public ContentProducInfo getContent() {
            return content;
        }

        /** The privacy notice shown by PrivacyDialog: its title, HTML body and agree-button word. */
        public static class ContentProducInfo {
            public String title;
            public String body;
            public String footer;

            public String getTitle() {
                return title;
            }

            public String getBody() {
                return body;
            }

            public String getFooter() {
                return footer;
            }
        }
    }

    public static class Register {
        public List<Link> url;
    }

    public static class Link {
        public String name;
        public String target;
    }
}
