/*
 * Connects AssetProofResultActivity's four view fields to their ids in the given root view,
 * checking each view's type, and routes clicks on state_view to the activity's onClick. unbind
 * clears the fields, removes that click listener and drops the target, so calling it twice throws
 * IllegalStateException.
 */
package com.fenmero.rice.android.ui.mine.certification.assetproof;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.widget.MatchGridView;
import com.solnotor.gslicai.R;

public class AssetProofResultActivity_ViewBinding implements Unbinder {
    public AssetProofResultActivity target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    public View stateView;

    public AssetProofResultActivity_ViewBinding(final AssetProofResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_proof_type, "field 'tvProofType'");
        target.tvProofType = Utils.castView(view, R.id.tv_proof_type, "field 'tvProofType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_proof_date, "field 'tvProofDate'");
        target.tvProofDate = Utils.castView(view, R.id.tv_proof_date, "field 'tvProofDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView'");
        target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", MatchGridView.class);
        view = Utils.findRequiredView(source, R.id.state_view, "field 'gsStateLayout'");
        target.gsStateLayout = Utils.castView(view, R.id.state_view, "field 'gsStateLayout'", GSStateLayout.class);
        // state_view is looked up a second time for the click binding; the same view also backs
        // gsStateLayout.
        view = Utils.findRequiredView(source, R.id.state_view, "method 'onClick'");
        stateView = view;
        // ButterKnife's debouncing listener drops clicks that follow one another too quickly
        // before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AssetProofResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProofType = null;
        target.tvProofDate = null;
        target.gridView = null;
        target.gsStateLayout = null;

        // Removing the listener stops the view from holding the activity after unbind.
        stateView.setOnClickListener(null);
        stateView = null;
    }
}
