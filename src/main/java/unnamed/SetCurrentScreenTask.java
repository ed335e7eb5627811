/*
 * Stores an activity and screen names. When run, it passes them with timestamp to the service
 * returned by AnalyticsImpl.getService, with the activity wrapped by ObjectWrapper.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

/**
 * Task that sends a set current screen event.
 */
public final class SetCurrentScreenTask extends BaseTask {
  public final AnalyticsImpl analytics;
  public final Activity activity;
  public final String screenName, screenClass;

  public SetCurrentScreenTask(AnalyticsImpl analytics, Activity activity, String screenName, String screenClass) {
    super(analytics, true);
    this.analytics = analytics;
    this.activity = activity;
    this.screenName = screenName;
    this.screenClass = screenClass;
  }

  @Override
  public final void run() throws RemoteException {
    // timestamp is not declared in this class; it comes from BaseTask. A RemoteException from the
    // service call propagates out of run.
    AnalyticsImpl.getService(analytics).setCurrentScreen(
        ObjectWrapper.wrap(activity), screenName, screenClass, timestamp);
  }
}
