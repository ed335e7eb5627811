/*
 * Request callback for event reporting that only logs. On success it logs the response code and
 * message; on failure it logs the error message.
 */
package unnamed;

import com.tencent.cloud.huiyansdkface.analytics.EventSender;
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq;

import java.io.IOException;

public final class WbaEventCallback extends RequestCallback {
    public WbaEventCallback(final WbaEventReporter reporter) {
    }

    @Override
    public final void onSuccess(final WeReq request, final Object o) {
        // The payload is cast to the event sender's response type, and a null payload logs
        // nothing.
        final EventSender.sendEventResponse eventSenderSendEventResponse = (EventSender.sendEventResponse)o;
        if (eventSenderSendEventResponse != null) {
            ReportLogger.i("ReportWBAEvents", "requestFailExec onSuccess code" + eventSenderSendEventResponse.code);
            ReportLogger.i("ReportWBAEvents", "requestFailExec onSuccess msg" + eventSenderSendEventResponse.msg);
        }
    }

    @Override
    public final void onFailed(final WeReq request, final WeReq.ErrType errType, final int n, final String s, final IOException ex) {
        // String.valueOf turns a null message into "null", so concat never gets a null argument.
        ReportLogger.d("ReportWBAEvents", "requestFailExec onFailed msg=".concat(String.valueOf(s)));
    }
}
