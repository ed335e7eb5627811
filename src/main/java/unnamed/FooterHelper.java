/*
 * Makes a centered TextView footer and fills it with the installed package's versionName prefixed
 * with V. The version is read again on every attach.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Footer line under a list: shows the app version. */
public class FooterHelper {

    public static class Holder {
        public final View view;
        public final TextView text;

        public Holder(TextView text) {
            this.view = text;
            this.text = text;
        }
    }

    public Holder inflate(LayoutInflater inflater, ViewGroup parent) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        return new Holder(text);
    }

    /** position: the list position the footer follows (unused by the text). */
    public void attach(Holder holder, int position) {
        // If the package lookup throws, version stays empty and the text becomes "V". Only a null
        // versionName gives an empty text.
        String version = "";
        try {
            android.content.Context c = holder.view.getContext();
            version = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.text.setText(version == null ? "" : "V" + version);
    }
}
