package unnamed;

import android.content.Context;
import android.content.Intent;

import com.fenmero.rice.android.api.entity.msg.center.MsgBodyBean;
import com.fenmero.rice.android.background.message.IntentPushMessage;

/**
 * Opens a pushed PDF link. The PDF screen (ui.pdf.PdfViewActivity) is not in the build, so the
 * link opens in the web page.
 */
public class PdfHandler {
    public static PdfHandler instance;

    public static synchronized PdfHandler getInstance() {
        if (instance == null) {
            instance = new PdfHandler();
        }
        return instance;
    }

    public void openPdf(Context context, Intent intent, String link, IntentPushMessage message, MsgBodyBean extras) {
        PushJumpHelper.navigate(context, link, message.getPCode(), extras);
    }
}
