/*
 * Offers two kinds of proof. Each button opens AssetUploadActivity with its kind in the AssetsType
 * extra and waits for the result, and this screen closes only when the result comes back with the
 * same code it was started with.
 */
package com.fenmero.rice.android.ui.mine.certification.assetproof;

import android.content.Intent;
import android.os.Bundle;

import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.solnotor.gslicai.R;

/**
 * 资产证明-类型选择: the user proves either financial assets or income; the upload screen of that
 * kind opens, and once it has submitted (its result 12) this screen closes too.
 */
public class AssetProofActivity extends BaseNavigationActivity {
    /**
     * Used both as the request code and as the result code expected back from the upload screen.
     */
    static final int UPLOAD = 12;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_proof);
        navigationLayout.setTitle(R.string.proof_assets);
        findViewById(R.id.asset_proof_assets).setOnClickListener(v -> upload("ProofAssets"));
        findViewById(R.id.asset_proof_income).setOnClickListener(v -> upload("ProofIncome"));
    }

    private void upload(String assetsType) {
        startActivityForResult(new Intent(this, AssetUploadActivity.class).putExtra("AssetsType", assetsType), UPLOAD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 12. A back press returns the default cancelled result, so this screen
        // stays open for a different choice.
        if (requestCode == UPLOAD && resultCode == UPLOAD) {
            finish();
        }
    }
}
