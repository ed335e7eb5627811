/*
 * Binds BindEntryActivity to its layout. The constructor fills the activity's hint text, back icon
 * and title fields by resource id. It sends taps on the bank entry, the identity entry and the
 * back area to the activity's onClickListener, whose switch on the view id picks the action.
 * unbind clears those fields and listeners, and a second call throws IllegalStateException.
 */
package com.fenmero.rice.android.ui.mine.certification.bindident;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class BindEntryActivity_ViewBinding implements Unbinder {
    public BindEntryActivity target;

    /**
     * Kept only so unbind can detach the listeners. The same three ids appear in the activity's
     * switch, so adding a clickable id needs a lookup and listener here as well as a case there.
     */
    public View viewBank;
    public View viewIdentity;
    public View viewBack;

    public BindEntryActivity_ViewBinding(final BindEntryActivity target, View source) {
        this.target = target;

        View view;
        target.tv_textHint = Utils.findRequiredViewAsType(source, R.id.certification_enter_hint_tv, "field 'tv_textHint'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'iv_title'", TextView.class);

        view = Utils.findRequiredView(source, R.id.certification_enter_bank_rl, "method 'onClickListener'");
        viewBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.certification_enter_identity_rl, "method 'onClickListener'");
        viewIdentity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_rl, "method 'onClickListener'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindEntryActivity target = this.target;
        // target is nulled before the fields are cleared, so it doubles as the already-unbound
        // flag that the check above reads.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_textHint = null;
        target.iv_back = null;
        target.iv_title = null;

        viewBank.setOnClickListener(null);
        viewBank = null;
        viewIdentity.setOnClickListener(null);
        viewIdentity = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
