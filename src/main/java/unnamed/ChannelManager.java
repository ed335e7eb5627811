package unnamed;

/**
 * The distribution channel the app reports to statistics: the manifest's UMENG_CHANNEL value.
 */
public class ChannelManager {
    public static final ChannelManager instance = new ChannelManager();

    public static ChannelManager getInstance() {
        return instance;
    }

    public String getChannel() {
        try {
            android.content.Context context = ContextHolder.getApplication();
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return meta != null ? meta.getString("UMENG_CHANNEL") : null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
