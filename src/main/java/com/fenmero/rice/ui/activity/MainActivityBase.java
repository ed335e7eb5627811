/*
 * Base activity whose updateHtmlConfig just forwards to HtmlConfigManager.updateConfig, and whose
 * onCreate adds nothing to the parent.
 */
package com.fenmero.rice.ui.activity;

import android.os.Bundle;

import com.fenmero.rice.android.ui.base.ExtendBaseActivity;
import com.fenmero.rice.common.manager.html_config.HtmlConfigManager;

public class MainActivityBase extends ExtendBaseActivity {

    public final void updateHtmlConfig() {
        HtmlConfigManager.updateConfig();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
