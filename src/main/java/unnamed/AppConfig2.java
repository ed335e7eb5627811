/*
 * Public static fields with no accessors or locking. Screens read and write them directly, and
 * each starts as null, false or 0 until some code assigns it.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.UserPrivacyProtocol;
import com.fenmero.rice.android.api.entity.mine.CFGInfo;
import com.fenmero.rice.android.api.entity.mine.UserAsset;

import java.util.List;

/**
 * Process-wide state the screens share: server config, the signed-in user's asset and protocol
 * data, channel and mode switches, and the loading-tip rotation (searchHistory, pendingCount).
 */
public class AppConfig2 {
    public static CFGInfo cfgInfo;
    public static CFGInfo userCfgInfo;
    public static UserAsset userAsset;
    public static UserPrivacyProtocol userPrivacyProtocol;
    public static UserPrivacyProtocol userProtocol;

    public static boolean isUpdating;
    public static boolean needRefresh;
    public static boolean privateFundMode;
    public static boolean simuMode;
    public static boolean simuVerified;
    public static boolean publicAccountMode;
    public static boolean publicChannelOpen;
    public static boolean simuChannelOpen;
    public static boolean jiamingEnabled;
    public static boolean hideIndexArrow;

    public static int loginType;
    public static int oneKeyEnabled;
    public static int oneKeyState;

    /**
     * Starts null rather than empty, so a reader must check or assign it before use; pendingCount
     * likewise starts at 0.
     */
    public static List<String> searchHistory;
    public static int pendingCount;
}
