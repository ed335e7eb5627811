package unnamed;

import cn.jpush.android.api.JPushInterface;

/**
 * Registers with the push service.
 */
public class StartupTaskD implements Task {
    @Override
    public void execute() {
        JPushInterface.init(ContextHolder.getApplication());
    }
}
