/*
 * Builds and starts the PDF viewer for a pushed link, through a lazily created singleton with no
 * state of its own. The link, the message's id and tag, and the optional title and agreement all
 * travel as intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.fenmero.rice.android.api.entity.msg.center.MsgBodyBean;
import com.fenmero.rice.android.background.message.IntentPushMessage;
import com.fenmero.rice.android.ui.pdf.PdfViewActivity;

/**
 * Opens a pushed PDF link in the PDF screen, as the message list does.
 */
public class PdfHandler {
    /**
     * Created on first getInstance; the synchronized method keeps concurrent first calls from
     * making two instances.
     */
    public static PdfHandler instance;

    public static synchronized PdfHandler getInstance() {
        if (instance == null) {
            instance = new PdfHandler();
        }
        return instance;
    }

    public void openPdf(Context context, Intent intent, String link, IntentPushMessage message, MsgBodyBean extras) {
        context.startActivity(pdfIntent(context, link, message, extras));
    }

    /** The PDF screen for a pushed link; also the page a tap starts while the app is in front. */
    public Intent pdfIntent(Context context, String link, IntentPushMessage message, MsgBodyBean extras) {
        // message must be non-null, since its id and tag are read. NEW_TASK lets a non-activity
        // context, such as the application context, start the screen.
        Intent pdf = new Intent(context, PdfViewActivity.class)
                .putExtra("pdf_link", link)
                .putExtra("msg_id", message.getMessageId())
                .putExtra("msg_tag", message.getMessageTag())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without extras, no title or agreement extras are set, and the viewer gets only the link,
        // id and tag.
        if (extras != null) {
            pdf.putExtra("title", extras.getContent()).putExtra("msg_agreement", extras.getAgreement());
        }
        return pdf;
    }
}
