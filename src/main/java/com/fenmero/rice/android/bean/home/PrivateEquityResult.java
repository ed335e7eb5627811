/*
 * Serves two roles: the parsed channel answer with three lists, and a per-row wrapper that the
 * screen fills through setters. The lists come from data. isReport, index, singleTypePosition and
 * seen are transient, so they are left out of serialization and start as false or zero.
 */
package com.fenmero.rice.android.bean.home;

import java.util.List;

/**
 * The private-equity channel: its products, topics and reports. The channel screen also wraps each
 * single row in one of these, with the row's group (index), its place in the group and, for the
 * first report, the report flag.
 */
public class PrivateEquityResult {
    private List<PrivateEquityProductBean> products;
    private List<TopicBean> topic;
    private List<ReportBean> report;
    private transient boolean isReport;
    private transient int index;
    private transient int singleTypePosition;
    private transient boolean seen;

    public List<PrivateEquityProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<PrivateEquityProductBean> products) {
        this.products = products;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicBean> topic) {
        this.topic = topic;
    }

    public List<ReportBean> getReport() {
        return report;
    }

    public void setReport(List<ReportBean> report) {
        this.report = report;
    }

    public boolean isReport() {
        return isReport;
    }

    /**
     * This overloads setReport(List) with a boolean parameter. The argument type alone decides
     * which field is set: a list sets the report rows and a boolean sets the flag.
     */
    public void setReport(boolean report) {
        isReport = report;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSingleTypePosition() {
        return singleTypePosition;
    }

    public void setSingleTypePosition(int singleTypePosition) {
        this.singleTypePosition = singleTypePosition;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
