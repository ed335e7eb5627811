/*
 * Lazily creates one shared instance under the class lock and supplies a device id read from the
 * app-wide context, substituting a fixed string when the read yields null or empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.RiceApp;

public class DeviceIdentifier {

  public static DeviceIdentifier instance;
  public Context context;

  public DeviceIdentifier(Context context) {
    this.context = context;
  }

  public static DeviceIdentifier getInstance() {
    synchronized (DeviceIdentifier.class) {
      if (instance == null) {
        instance = new DeviceIdentifier(RiceApp.getAppContext());
      }
    }
    return instance;
  }

  public String getDeviceId() {
    String uuid = DeviceIdReader.read(RiceApp.getAppContext());
    GSLog.logDebug("-----------------" + uuid);
    return TextUtils.isEmpty(uuid) ? "gezi" : uuid;
  }
}
