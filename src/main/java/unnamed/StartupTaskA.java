/*
 * Its one step calls getConfigMap and throws the map away, so only the call's side effects count.
 */
package unnamed;

import com.fenmero.rice.common.manager.html_config.HtmlConfigManager;

/**
 * Loads the stored H5 offline-package config, so the first page opened already finds it.
 */
public class StartupTaskA implements Task {
    @Override
    public void execute() {
        HtmlConfigManager.getConfigMap();
    }
}
