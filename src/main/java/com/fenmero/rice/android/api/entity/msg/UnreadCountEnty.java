package com.fenmero.rice.android.api.entity.msg;

public class UnreadCountEnty {

    private int oms;
    private int ums;
    private int expose;
    private int simu_action;
    private int simu_news;
    private int simu_trade;
    private int simu_system;
    private int system;

    public int getExpose() {
        return expose;
    }

    public int getOms() {
        return oms;
    }

    public int getSimu_action() {
        return simu_action;
    }

    public int getSimu_news() {
        return simu_news;
    }

    public int getSimu_system() {
        return simu_system;
    }

    public int getSimu_trade() {
        return simu_trade;
    }

    public int getSystem() {
        return system;
    }

    public int getUms() {
        return ums;
    }

    public void setExpose(int expose) {
        this.expose = expose;
    }

    public void setOms(int oms) {
        this.oms = oms;
    }

    public void setSimu_action(int simu_action) {
        this.simu_action = simu_action;
    }

    public void setSimu_news(int simu_news) {
        this.simu_news = simu_news;
    }

    public void setSimu_system(int simu_system) {
        this.simu_system = simu_system;
    }

    public void setSimu_trade(int simu_trade) {
        this.simu_trade = simu_trade;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public void setUms(int ums) {
        this.ums = ums;
    }
}
