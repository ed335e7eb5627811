/*
 * Connects AssetUploadActivity to its inflated layout. The constructor finds four views in source
 * by resource id and stores them in the activity's fields. It also makes taps on the back area
 * call the activity's widgetClick through a debouncing listener. unbind reverses this by clearing
 * the fields and the listener, and it can run only once per instance.
 */
package com.fenmero.rice.android.ui.mine.certification.assetproof;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class AssetUploadActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; it becomes null after unbind, which is how a second
     * unbind call is detected.
     */
    public AssetUploadActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back area.
     */
    public View viewBack;

    public AssetUploadActivity_ViewBinding(final AssetUploadActivity target, View source) {
        this.target = target;

        View view;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'iv_title'", TextView.class);

        target.ll_assetUpload = Utils.findRequiredViewAsType(source, R.id.asset_upload_root, "field 'll_assetUpload'", LinearLayout.class);
        target.uploadProofList = Utils.findRequiredViewAsType(source, R.id.upload_proof_list, "field 'uploadProofList'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.iv_back_rl, "method 'widgetClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AssetUploadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.iv_title = null;

        target.ll_assetUpload = null;
        target.uploadProofList = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
