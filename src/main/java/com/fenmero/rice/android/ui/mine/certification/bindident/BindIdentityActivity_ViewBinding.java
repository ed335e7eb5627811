/*
 * Attaches BindIdentityActivity to its layout. The constructor stores the root container, title
 * bar, identity input and selection widgets, three photo pickers, the submit button, a state
 * layout and a scroll view in the activity's fields. It then routes taps on the back area, the
 * submit button, the bind-bank entry and the root container to the activity's widgetClick. Because
 * all four sources share widgetClick, that method has to distinguish them by the passed View.
 * unbind clears every field and listener and can run only once.
 */
package com.fenmero.rice.android.ui.mine.certification.bindident;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.mine.certification.widget.LoadingButton;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInput;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitPicture;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitTextSelect;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class BindIdentityActivity_ViewBinding implements Unbinder {
    public BindIdentityActivity target;

    /**
     * One reference per click source, kept so unbind can remove its listener.
     */
    public View viewBack;
    public View viewSubmit;
    public View viewBindBank;
    /**
     * This is the same view as bind_identity_root. Holding it here lets unbind clear its listener
     * even after the activity field has already been set to null.
     */
    public View viewRoot;

    public BindIdentityActivity_ViewBinding(final BindIdentityActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw when an id is missing or the view has another class, with the quoted field
        // name in the message, so a layout without one of these views cannot produce a half-bound
        // activity.
        target.bind_identity_root = Utils.findRequiredViewAsType(source, R.id.bind_identity_root, "field 'bind_identity_root'", RelativeLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'iv_title'", TextView.class);
        // view_titleBar is looked up without a type, so it is stored as a plain View and any
        // widget class in the layout is accepted.
        target.view_titleBar = Utils.findRequiredView(source, R.id.bind_identity_title_bar, "field 'view_titleBar'");

        target.view_name = Utils.findRequiredViewAsType(source, R.id.bind_identity_name, "field 'view_name'", WidgetHitInput.class);
        target.view_certificateType = Utils.findRequiredViewAsType(source, R.id.bind_identity_certificate_type, "field 'view_certificateType'", WidgetHitTextSelect.class);
        target.view_certificateNumber = Utils.findRequiredViewAsType(source, R.id.bind_identity_certificate_number, "field 'view_certificateNumber'", WidgetHitInput.class);
        target.view_expired = Utils.findRequiredViewAsType(source, R.id.bind_identity_expired, "field 'view_expired'", WidgetHitTextSelect.class);
        target.tv_photoExample = Utils.findRequiredViewAsType(source, R.id.bind_identity_photo_example, "field 'tv_photoExample'", TextView.class);
        target.view_photoFront = Utils.findRequiredViewAsType(source, R.id.bind_photo_front, "field 'view_photoFront'", WidgetHitPicture.class);
        target.view_photoBack = Utils.findRequiredViewAsType(source, R.id.bind_photo_back, "field 'view_photoBack'", WidgetHitPicture.class);
        target.view_photoPeople = Utils.findRequiredViewAsType(source, R.id.bind_photo_people, "field 'view_photoPeople'", WidgetHitPicture.class);
        target.rl_bindIdentitySubmit = Utils.findRequiredViewAsType(source, R.id.bind_identity_submit, "field 'rl_bindIdentitySubmit'", LoadingButton.class);

        target.state_bind_identity = Utils.findRequiredViewAsType(source, R.id.state_bind_identity, "field 'state_bind_identity'", GSStateLayout.class);
        target.bind_identity_scroll_view = Utils.findRequiredViewAsType(source, R.id.bind_identity_scroll_view, "field 'bind_identity_scroll_view'", ScrollView.class);

        view = Utils.findRequiredView(source, R.id.iv_back_rl, "method 'widgetClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        // bind_identity_submit is the same view stored above as rl_bindIdentitySubmit, so the
        // LoadingButton field and this click listener act on one widget.
        view = Utils.findRequiredView(source, R.id.bind_identity_submit, "method 'widgetClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_identity_bind_bank, "method 'widgetClick'");
        viewBindBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        // The root container gets a listener too, so a tap on the root that no child handles also
        // reaches widgetClick.
        view = Utils.findRequiredView(source, R.id.bind_identity_root, "method 'widgetClick'");
        viewRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindIdentityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns it into the guard against repeated calls.
        this.target = null;

        target.bind_identity_root = null;
        target.iv_back = null;
        target.iv_title = null;
        target.view_titleBar = null;

        target.view_name = null;
        target.view_certificateType = null;
        target.view_certificateNumber = null;
        target.view_expired = null;
        target.tv_photoExample = null;
        target.view_photoFront = null;
        target.view_photoBack = null;
        target.view_photoPeople = null;
        target.rl_bindIdentitySubmit = null;
        target.state_bind_identity = null;
        target.bind_identity_scroll_view = null;

        // Listener removal uses the stored references, not the activity fields, which were nulled
        // above.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewBindBank.setOnClickListener(null);
        viewBindBank = null;
        viewRoot.setOnClickListener(null);
        viewRoot = null;
    }
}
