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
 * Share sheet. The social SDKs are not part of this build, so the one channel offered is
 * copying the link; the listener hears code 0 ("copy") when a link was copied, -1 otherwise.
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
            boolean copied = !TextUtils.isEmpty(entity.link);
            if (copied) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(entity.title, entity.link));
            }
            if (listener != null) {
                listener.onShareResult(copied ? 0 : -1, copied ? "copy" : "no link");
            }
            dismiss();
        });
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }
}
