/*
 * Gson fills results from JSON. Each headline pairs a link with an info object holding topic and
 * title, reached through getInfo. All classes are read-only, and a missing key leaves its field
 * null.
 */
package com.fenmero.rice.android.api.entity.homepage;

import java.util.List;

/** Headline ads of an ad slot, shown in the older home's flipper. */
public class ADHeadline {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /** One headline: its link and its topic and title. */
    public static class ResultsBean {
        private String link;
        private InfoBean info;

        public String getLink() {
            return link;
        }

        public InfoBean getInfo() {
            return info;
        }

        /**
         * getInfo returns null when a result has no info key, so reading topic or title needs a
         * guard.
         */
        public static class InfoBean {
            private String topic;
            private String title;

            public String getTopic() {
                return topic;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
