package com.fenmero.rice.android.api.body;

import java.util.List;

/** Home news: its lists (reading, research), each with its items. */
public class NewHomePageInformation {

    /** One list of the home news. */
    public static class HomelistProducInfo {
        private List<ContentsProducInfo> contents;

        public List<ContentsProducInfo> getContents() {
            return contents;
        }

        /** One item: its title, summary, category, date, picture and link. */
        public static class ContentsProducInfo {
            private String title;
            private String summary;
            private String sCatogoryName;
            private String publish_date;
            private String pic;
            private String next_url;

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
