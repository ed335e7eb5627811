/*
 * Holds an authentication-token response: an alias, a redirect URL and a rule id, plus a nested
 * InfoBean with a biz token, URL and request id, and an EnvBean with its own alias. Every part is
 * a plain field with a getter and a setter. The toString methods nest, so printing an AuthToken
 * also prints its env and info.
 */
package com.fenmero.rice.android.api.entity.tencentauth;

public class AuthToken {

    private EnvBean env;
    private InfoBean info;
    private String alias;
    private String redirect_url;
    /**
     * rule_id is a primitive, so it reads 0 when never set. The String and bean fields stay null
     * instead.
     */
    private int rule_id;
    public String getAlias() {
        return alias;
    }

    public EnvBean getEnv() {
        return env;
    }

    public InfoBean getInfo() {
        return info;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public int getRule_id() {
        return rule_id;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setEnv(EnvBean env) {
        this.env = env;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setRule_id(int rule_id) {
        this.rule_id = rule_id;
    }

    @Override
    public String toString() {
        // env and info print through their own toString, or as null when unset.
        return "AuthToken{" +
                "env=" + env +
                ", info=" + info +
                ", alias='" + alias + '\'' +
                ", redirect_url='" + redirect_url + '\'' +
                ", rule_id=" + rule_id +
                '}';
    }

    /**
     * Keeps the capitalised field names BizToken, Url and RequestId as written; setters and
     * toString use the same names.
     */
    public static class InfoBean {
        private String BizToken;
        private String Url;
        private String RequestId;

        public String getBizToken() {
            return BizToken;
        }

        public String getUrl() {
            return Url;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setBizToken(String BizToken) {
            this.BizToken = BizToken;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        @Override
        public String toString() {
            return "InfoBean{" +
                    "BizToken='" + BizToken + '\'' +
                    ", Url='" + Url + '\'' +
                    ", RequestId='" + RequestId + '\'' +
                    '}';
        }
    }


    /**
     * Its alias is stored separately from the outer AuthToken alias, and either can be set without
     * the other.
     */
    public static class EnvBean {
        private String alias;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        @Override
        public String toString() {
            return "EnvBean{" +
                    "alias='" + alias + '\'' +
                    '}';
        }
    }

}
