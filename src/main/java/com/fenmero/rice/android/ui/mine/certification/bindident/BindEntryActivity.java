/*
 * Shows a choice between bank-card and identity verification. After super.onCreate, initViews sets
 * the back icon and title, and the bound fields must already be set by then or these calls throw
 * NullPointerException. A tap on either entry starts the matching activity, while the back area
 * just closes this one. The page name is set again on every start.
 */
package com.fenmero.rice.android.ui.mine.certification.bindident;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.rice.android.ui.base.ExtendBaseActivity;
import com.solnotor.gslicai.R;

import unnamed.LayoutId;

@LayoutId(R.layout.activity_bind_certification)
public class BindEntryActivity extends ExtendBaseActivity {

    @BindView(R.id.certification_enter_hint_tv)
    public TextView tv_textHint;

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView iv_title;

    @OnClick({R.id.iv_back_rl, R.id.certification_enter_bank_rl, R.id.certification_enter_identity_rl})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.iv_back_rl:
                finish();
                break;
            case R.id.certification_enter_bank_rl:
                startActivity(new Intent(this, BindBankActivity.class));
                finish();
                break;
            case R.id.certification_enter_identity_rl:
                startActivity(new Intent(this, BindIdentityActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public final void initViews() {
        iv_back.setImageResource(R.drawable.ic_back);
        iv_title.setText(R.string.identity_check);
    }

    @Override
    public void onStart() {
        super.onStart();
        setPageName(getString(R.string.name_verification_type_selection));
    }
}
