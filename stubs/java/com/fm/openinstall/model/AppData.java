package com.fm.openinstall.model;

/** Stand-in for the OpenInstall SDK's parameters (a JSON string). */
public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
