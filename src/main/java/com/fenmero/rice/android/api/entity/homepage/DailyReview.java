/*
 * Gson fills items, each a read-only set of seven strings named exactly as their JSON keys.
 * getSCatogoryName capitalises the leading s of sCatogoryName, following the Java getter naming
 * pattern.
 */
package com.fenmero.rice.android.api.entity.homepage;

import java.util.List;

/**
 * A page of review / research items (home "invest direction" list and review headlines).
 */
public class DailyReview {
    /**
     * Null when the response has no items key.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String title;
        private String summary;
        private String pic;
        private String sCatogoryName;
        private String origin;
        /**
         * The date stays raw text; nothing here parses it.
         */
        private String publish_date;
        private String next_url;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getPic() {
            return pic;
        }

        public String getSCatogoryName() {
            return sCatogoryName;
        }

        public String getOrigin() {
            return origin;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public String getNext_url() {
            return next_url;
        }
    }
}
