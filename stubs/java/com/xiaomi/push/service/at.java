package com.xiaomi.push.service;

/** Stand-in for the MiPush SDK internal task base that MiPushClientTask extends. */
public class at {
    public abstract static class a {
        public final int id;
        public final String name;

        public a(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public abstract void onCallback();
    }
}
