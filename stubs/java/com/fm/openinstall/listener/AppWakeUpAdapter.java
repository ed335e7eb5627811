package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/** Stand-in for the OpenInstall SDK wake-up callback. */
public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
