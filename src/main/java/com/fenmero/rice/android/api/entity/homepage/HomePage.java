/*
 * Two lists make up the page: functions for the grid and homelist for the sections. Every field
 * has both a getter and a setter, so an instance can be assembled in code as well as parsed. Each
 * section wraps its items in a SuperHomeBean held under contents.
 */
package com.fenmero.rice.android.api.entity.homepage;

import java.util.List;

/**
 * The older home page: its function grid and its content sections (HomePageParserAdapter builds
 * it, FortuneAdapter shows it).
 */
public class HomePage {
    private List<FunctionsBean> functions;
    /**
     * homelist is both the JSON key and the accessor name, though each element is a ContentBean
     * section.
     */
    private List<ContentBean> homelist;

    public List<FunctionsBean> getFunctions() {
        return functions;
    }

    public void setFunctions(List<FunctionsBean> functions) {
        this.functions = functions;
    }

    public List<ContentBean> getHomelist() {
        return homelist;
    }

    public void setHomelist(List<ContentBean> homelist) {
        this.homelist = homelist;
    }

    /** One entry of the function grid. */
    public static class FunctionsBean {
        /**
         * Three strings stored as given; the setters accept null and do no checks.
         */
        private String link;
        private String name;
        private String pic;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /** One content section: its titles, its section kind and its items. */
    public static class ContentBean {
        private String topic;
        private String next_url;
        /**
         * Free text; nothing here checks it against a fixed set of kinds.
         */
        private String section;
        private String sub_topic;
        /**
         * Null when the section has no contents key.
         */
        private SuperHomeBean contents;

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getNext_url() {
            return next_url;
        }

        public void setNext_url(String next_url) {
            this.next_url = next_url;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getSub_topic() {
            return sub_topic;
        }

        public void setSub_topic(String sub_topic) {
            this.sub_topic = sub_topic;
        }

        public SuperHomeBean getContents() {
            return contents;
        }

        /**
         * Swaps the whole SuperHomeBean reference; the old object is left unchanged.
         */
        public void setContents(SuperHomeBean contents) {
            this.contents = contents;
        }
    }
}
