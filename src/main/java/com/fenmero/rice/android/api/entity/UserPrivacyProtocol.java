package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPrivacyProtocol {
    @SerializedName("private")
    public Private privateX;

    public static class Private {
        public Register register;
    }

    public static class Register {
        public List<Link> url;
    }

    public static class Link {
        public String name;
        public String target;
    }
}
