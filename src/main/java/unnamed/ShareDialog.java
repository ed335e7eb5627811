/*
 * Builds a share sheet over one ShareEntity. Copy puts the link on the clipboard, and each
 * platform row sends through a new ShareSender. Cancel only closes the sheet. Every button
 * dismisses the dialog after acting, and cancel is the only one that never reaches the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenmero.lib_core.socialcomm.entities.ShareEntity;
import com.solnotor.gslicai.R;

/**
 * Share sheet: WeChat, QQ and Weibo go through ShareSenderFactory and the listener hears the
 * platform's result; copying the link gives code 0 ("copy") when a link was copied, -1 otherwise.
 */
public class ShareDialog extends Dialog {
    public final ShareEntity entity;
    public final ShareResultListener listener;
    public final int type;

    public ShareDialog(Context context, ShareEntity entity, ShareResultListener listener) {
        this(context, entity, listener, 0);
    }

    public ShareDialog(Context context, ShareEntity entity, ShareResultListener listener, int type) {
        super(context, R.style.GZDialog);
        this.entity = entity;
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_share_copy).setOnClickListener(v -> {
            // Copying needs a link; with a null or empty one the clipboard is left as it was.
            boolean copied = !TextUtils.isEmpty(entity.link);
            if (copied) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled with the share title, and its text is the link.
                clipboard.setPrimaryClip(ClipData.newPlainText(entity.title, entity.link));
            }
            if (listener != null) {
                listener.onShareResult(copied ? 0 : -1, copied ? "copy" : "no link");
            }
            dismiss();
        });
        // rows and channels are parallel, and index i pairs a view with its channel name, so both
        // arrays must keep the same order and length.
        int[] rows = {R.id.tv_share_wechat, R.id.tv_share_qq, R.id.tv_share_weibo};
        String[] channels = {"wechat", "qq", "weibo"};
        for (int i = 0; i < rows.length; i++) {
            // Copied into a local so each click lambda keeps its own channel.
            String channel = channels[i];
            findViewById(rows[i]).setOnClickListener(v -> {
                // Each click makes a new sender; the listener may be null, which ShareSender
                // accepts.
                ShareSenderFactory.create(getContext(), channel).send(entity, listener);
                dismiss();
            });
        }
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }
}
