/*
 * Every method is void, so the host gets nothing back through these calls; a part receives its
 * Service and its int id through separate setters.
 */
package unnamed;

import android.app.Service;
import android.os.Message;

/**
 * A part that CoreService hosts on its worker thread: made by class name, then attached to the
 * service under its id, handed the messages addressed to that id, and destroyed on release.
 */
public interface ServiceInterface {
    void init();

    void attachService(Service service);

    void setServiceId(int id);

    void handleMessage(Message message);

    void destroy();
}
