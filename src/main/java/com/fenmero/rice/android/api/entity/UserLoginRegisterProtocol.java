/*
 * Read-side model three levels deep: a caller goes getPrivateX, then getRegister, then getUrl to
 * reach the list of name and target pairs. Any level is null when its key is missing, so each step
 * needs a null check.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The register protocol links: {private: {register: {url: [{name, target}]}}}. */
public class UserLoginRegisterProtocol {
    @SerializedName("private")
    private PrivateBean privateX;

    public PrivateBean getPrivateX() {
        return privateX;
    }

    public static class PrivateBean {
        private RegisterBean register;

        public RegisterBean getRegister() {
            return register;
        }

        public static class RegisterBean {
            private List<UrlBean> url;

            public List<UrlBean> getUrl() {
                return url;
            }

            public static class UrlBean {
                private String name;
                private String target;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTarget() {
                    return target;
                }

                public void setTarget(String target) {
                    this.target = target;
                }
            }
        }
    }
}
