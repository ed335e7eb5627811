package unnamed;

import com.umeng.analytics.MobclickAgent;

/**
 * Pages are reported by hand (Analytics.onPageStart / onPageEnd), so the statistics agent is told
 * not to collect them itself.
 */
public class StartupTaskB implements Task {
    @Override
    public void execute() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }
}
