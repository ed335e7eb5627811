package com.fenmero.rice.android.ui.activities;

import androidx.fragment.app.FragmentActivity;

/**
 * TEMPORARY compile shim, not a stand-in: the home and mine tabs (HomeFragment, ActivityDialog,
 * MineFragment, GestureLockActivity) refer to
 * the main screen, whose real class (src/main/java/.../MainActivity.java) enters the build only
 * together with its tabs. DELETE THIS FILE in the commit that removes MainActivity from
 * build/excluded.txt.
 */
public class MainActivity extends FragmentActivity {
    public void selectTab(int tab, boolean push) {
    }

    public void onLoginStateChanged(boolean isLoggedIn) {
    }
}
