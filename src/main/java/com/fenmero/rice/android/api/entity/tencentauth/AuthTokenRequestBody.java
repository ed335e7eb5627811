/*
 * Holds the fields sent when requesting an authentication token: alias, channel, redirect URL, and
 * a nested EnvBean with its own alias and next URL. It is a plain holder filled by setters and
 * read back by getters. Nothing is validated, so unset fields stay null.
 */
package com.fenmero.rice.android.api.entity.tencentauth;

public class AuthTokenRequestBody {

    private String alias;
    private EnvBean env;
    private String channel;
    private String redirect_url;

    public String getAlias() {
        return alias;
    }

    public EnvBean getEnv() {
        return env;
    }

    public String getChannel() {
        return channel;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setEnv(EnvBean env) {
        this.env = env;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    /**
     * A different class from AuthToken.EnvBean, which has no nextUrl.
     */
    public static class EnvBean {

        private String alias;
        private String nextUrl;

        public String getAlias() {
            return alias;
        }

        public String getNextUrl() {
            return nextUrl;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setNextUrl(String nextUrl) {
            this.nextUrl = nextUrl;
        }
    }
}
