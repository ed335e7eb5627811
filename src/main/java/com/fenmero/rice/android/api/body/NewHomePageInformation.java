/*
 * Read-side model of the home news: Gson fills the nested classes from JSON, and callers go from a
 * HomelistProducInfo to its contents list and read each item through getters only. The outer class
 * has no fields and only scopes the nested types. Item fields carry no @SerializedName, so each is
 * named exactly as its JSON key and renaming one breaks parsing.
 */
package com.fenmero.rice.android.api.body;

import java.util.List;

/** Home news: its lists (reading, research), each with its items. */
public class NewHomePageInformation {

    /** One list of the home news. */
    public static class HomelistProducInfo {
        /**
         * Null when the JSON has no contents key, since Gson leaves absent fields unset.
         */
        private List<ContentsProducInfo> contents;

        public List<ContentsProducInfo> getContents() {
            return contents;
        }

        /** One item: its title, summary, category, date, picture and link; a video's live state, times and counts. */
        public static class ContentsProducInfo {
            private String title;
            private String summary;
            private String sCatogoryName;
            private String publish_date;
            private String pic;
            private String next_url;
            // videos (FortuneHotVideoAdapter)
            private boolean is_live;
            /**
             * The three times stay strings; nothing here parses or compares them.
             */
            private String media_start_time_ds;
            private String current_time;
            private String media_time;
            /**
             * Both counts read as 0 when their keys are absent.
             */
            private int scanTimes;
            private int will_watch_number;

            /**
             * The getter is named after the field is_live, hence the doubled Is.
             */
            public boolean isIs_live() {
                return is_live;
            }

            public String getMedia_start_time_ds() {
                return media_start_time_ds;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public String getMedia_time() {
                return media_time;
            }

            public int getScanTimes() {
                return scanTimes;
            }

            public int getWill_watch_number() {
                return will_watch_number;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getSCatogoryName() {
                return sCatogoryName;
            }

            public String getPublish_date() {
                return publish_date;
            }

            public String getPic() {
                return pic;
            }

            public String getNext_url() {
                return next_url;
            }
        }
    }
}
