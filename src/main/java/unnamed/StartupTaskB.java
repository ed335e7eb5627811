package unnamed;

import com.fenmero.rice.common.manager.web_config.WebConfigManager;

/**
 * Loads the web page configs that the browser screens look up by path.
 */
public class StartupTaskB implements Task {
    @Override
    public void execute() {
        WebConfigManager.INSTANCE.getConfigMap();
    }
}
