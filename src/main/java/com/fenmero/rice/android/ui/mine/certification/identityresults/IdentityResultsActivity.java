/*
 * Looks up the three result views, then asks the service for the certification states. When the
 * response arrives, it fills the views from the identity-verification payload. Until then, or if
 * no payload comes, the views keep their layout text.
 */
package com.fenmero.rice.android.ui.mine.certification.identityresults;

import android.os.Bundle;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.identification.CertStates;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.solnotor.gslicai.R;

import unnamed.ApiResponse;
import unnamed.RxObserver;

/**
 * 实名核验-结果: who the verified user is, as the identity check of the certification states
 * records it: name, document and number, and the bank card it was verified with.
 */
public class IdentityResultsActivity extends BaseNavigationActivity {
    public TextView tvName;
    public TextView tvDocument;
    public TextView tvBank;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_results);
        navigationLayout.setTitle(R.string.identity_check);
        tvName = findViewById(R.id.tv_result_name);
        tvDocument = findViewById(R.id.tv_result_document);
        tvBank = findViewById(R.id.tv_result_bank);
        requestData(getFundService().rxBankCertStates("1"), new RxObserver<ApiResponse<CertStates>>() {
            @Override
            public void onNext(ApiResponse<CertStates> response) {
                // If the response has no data object, the payload is null and nothing is written.
                CertStates.StatesBean.PayloadBean payload = response.data == null ? null : response.data.getIdVerifyStates().getPayload();
                if (payload != null) {
                    tvName.setText(payload.getCustomer_name());
                    // The identity type and the number are joined by a single space.
                    tvDocument.setText(payload.getIdentity_type() + " " + payload.getIdentity_card());
                    // Without a bank name the bank line is emptied rather than showing the account
                    // alone; otherwise the name and the account are joined by a space.
                    tvBank.setText(payload.getBank_name() == null ? "" : payload.getBank_name() + " " + payload.getBank_account());
                }
            }
        });
    }
}
