/*
 * Full-screen, focusable popup whose buttons are wired once in the constructor and read the
 * current entity at click time. bind fills the texts and sets the later button's visibility for
 * one entity, and show places the popup over the activity's window.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.UpgradeAppEntity;
import com.fenmero.rice.android.api.entity.UpgradeSp;
import com.solnotor.gslicai.R;

/**
 * The app-upgrade popup of the main screen: the new version and what changed, "update" opens the
 * download address; a forced upgrade cannot be closed, an optional one closed with "later" is not
 * offered again (AppPreferences.closeUpdate).
 */
public class UpdateWindow extends PopupWindow {
    public final Activity activity;
    public UpgradeAppEntity data;

    public UpdateWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.window_update, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        getContentView().findViewById(R.id.tv_update_now).setOnClickListener(v ->
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownload_url()))));
        getContentView().findViewById(R.id.tv_update_later).setOnClickListener(v -> {
            // Stores the dismissed version's code as JSON, so the offer can be skipped for that
            // version.
            AppPreferences.setCloseUpdate(JsonCodec.INSTANCE.toJson(new UpgradeSp(data.getVersion_code())));
            dismiss();
        });
    }

    public void bind(UpgradeAppEntity data) {
        this.data = data;
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_update_title)).setText(activity.getString(R.string.update_title, data.getVersion_name()));
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(data.getContent());
        // Hiding "later" for a forced upgrade removes the only button that dismisses the popup.
        view.findViewById(R.id.tv_update_later).setVisibility(data.isForce() ? View.GONE : View.VISIBLE);
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
