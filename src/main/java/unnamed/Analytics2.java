/*
 * Lazily creates one process-wide AnalyticsBridge around an AnalyticsSdk from
 * AnalyticsImpl.obtain, using double-checked locking on the class with a volatile field so that
 * concurrent first callers build only one. For a primary configuration it also passes the
 * configured data-collection default in the bundle given to obtain. It then subscribes to
 * DataCollectionChange events and forwards each flag to the shared instance's sdk under the same
 * class lock.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Analytics2 implements AnalyticsBridge {
    public final AnalyticsSdk sdk;
    public final Map<String, ?> entries;
    /**
     * Volatile so the unlocked null check in getInstance sees a fully constructed instance written
     * by another thread.
     */
    public static volatile AnalyticsBridge instance;

    /**
     * Returns the shared instance, creating it on first use.
     *
     * @param settings The app configuration.
     * @param context  The context.
     * @param bus      The source of data collection change events.
     * @return a non-null instance of {@link AnalyticsBridge}
     */
    @RecentlyNonNull
    public static AnalyticsBridge getInstance(@RecentlyNonNull AppConfig settings, @RecentlyNonNull Context context, @RecentlyNonNull EventSource bus) {
        ObjectChecks.checkNotNull(settings);
        ObjectChecks.checkNotNull(context);
        ObjectChecks.checkNotNull(bus);
        // The application context must be present too, not only the context passed in.
        ObjectChecks.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (Analytics2.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (settings.isPrimary()) {
                        // The handler takes the same class lock, so an event handled on another
                        // thread waits until this block has assigned instance before reading it.
                        bus.subscribe(DataCollectionChange.class, Runnable::run, event -> {
                            boolean enabled = ((DataCollectionChange) event.getPayload()).enabled;
                            synchronized (Analytics2.class) {
                                ((Analytics2) ObjectChecks.checkNotNull(instance)).sdk.setDataCollectionEnabled(enabled);
                                return;
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", settings.isDataCollectionDefaultEnabled());
                    }
                    instance = new Analytics2(AnalyticsImpl.obtain(context, null, null, null, bundle).getSdk());
                }
            }
        }
        return instance;
    }

    public Analytics2(AnalyticsSdk sdk) {
        ObjectChecks.checkNotNull(sdk);
        this.sdk = sdk;
        this.entries = new ConcurrentHashMap<>();
    }


}
