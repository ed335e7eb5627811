/*
 * Shows the user's asset proof status. onCreate binds the views, sets the title and calls
 * loadProofStatus, whose observer drives the GSStateLayout, fills the proof type and expiry texts
 * and fills a grid with attachment thumbnails. Attachments arrive as paths relative to
 * API.getBaseApiUrl(). That base URL is prefixed both for the thumbnails and for the list handed
 * to ShowImageActivity when a thumbnail is tapped. Tapping the state layout, which stays visible
 * after an error, runs the request again.
 */
package com.fenmero.rice.android.ui.mine.certification.assetproof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.identification.AssetProofStatus;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.mine.certification.ShowImageActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.widget.MatchGridView;
import com.solnotor.gslicai.R;

import java.util.ArrayList;

import unnamed.ApiResponse;
import unnamed.BaseListAdapter3;
import unnamed.ImageLoader2;
import unnamed.RxObserver;
import unnamed.StringUtils2;
import unnamed.ViewHolder;

/**
 * 证明
 *      - 查询证明状态
 */
public class AssetProofResultActivity extends BaseNavigationActivity {

    @BindView(R.id.tv_proof_type)
    public TextView        tvProofType;
    @BindView(R.id.tv_proof_date)
    public TextView        tvProofDate;
    @BindView(R.id.grid_view)
    public MatchGridView   gridView;
    @BindView(R.id.state_view)
    public GSStateLayout   gsStateLayout;
    /**
     * Starts as an empty object so onNext still has something to render when the response carries
     * no data; a later null response keeps the last received status.
     */
    public AssetProofStatus proofStatus = new AssetProofStatus();


    /**
     * Reached through the debouncing listener in the view binding; state_view is the only id
     * handled.
     */
    @OnClick(R.id.state_view)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.state_view:
                loadProofStatus();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_proof_result);
        unbinder = ButterKnife.bind(this);
        navigationLayout.setTitle(R.string.proof_assets);

        // Must follow ButterKnife.bind, since the observer callbacks use the bound views.
        loadProofStatus();
    }


    public final void loadProofStatus() {
        requestData(getFundService().rxProveStatus(),
                new RxObserver<ApiResponse<AssetProofStatus>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The state layout is shown with state 5 while the request runs, and
                        // hidden again with state 3 on success.
                        gsStateLayout.setVisibility(View.VISIBLE);
                        gsStateLayout.setState(5);
                    }

                    @Override
                    public void onNext(ApiResponse<AssetProofStatus> assetProofStatusApiResponse) {
                        gsStateLayout.setState(3);
                        gsStateLayout.setVisibility(View.GONE);
                        if (assetProofStatusApiResponse.data != null) {
                            proofStatus = assetProofStatusApiResponse.data;
                        }

                        tvProofType.setText(proofStatus.getAudit_type());
                        // An empty expiry time shows the hint_no_info text instead.
                        tvProofDate.setText(StringUtils2.isEmpty(proofStatus.getExpired_time())
                                ? getString(R.string.hint_no_info)
                                : proofStatus.getExpired_time());

                        // With no attachments the grid keeps the visibility the layout gives it
                        // and gets no adapter.
                        if (!proofStatus.getAttachments().isEmpty()) {
                            gridView.setVisibility(View.VISIBLE);
                            gridView.setAdapter(new BaseListAdapter3<String>(
                                    getApplicationContext(),
                                    R.layout.item_user_auth_image,
                                    proofStatus.getAttachments()) {
                                @Override
                                public void convert(ViewHolder holder, String value, int position) {
                                    // Each stored value is a relative path, so the base API URL is
                                    // prepended before loading.
                                    ImageLoader2.getInstance().load((ImageView)holder.getView(R.id.item_cart_icon),
                                            API.getBaseApiUrl() + value,
                                            R.drawable.identity_temp_icon);
                                }
                            });

                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getApplicationContext(), ShowImageActivity.class);
                                    // The viewer then loads every page with loadNoCache.
                                    intent.putExtra("need_cache", false);
                                    intent.putExtra("current_index", position);
                                    // A copy is changed so the stored attachments stay relative.
                                    // Each entry becomes base URL plus path, and position indexes
                                    // the same order the grid shows, so the viewer opens on the
                                    // tapped picture.
                                    ArrayList<String> pictures = new ArrayList<>(proofStatus.getAttachments());
                                    for (int i = 0; i < pictures.size(); i++) {
                                        String imgUrl = pictures.get(i);
                                        pictures.set(i, API.getBaseApiUrl() + imgUrl);
                                    }
                                    intent.putExtra("pic_list", pictures);
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // State 1 is set only when it is not already current, and the layout is
                        // made visible so the user can tap it to retry.
                        if (gsStateLayout.getCurrentState() != 1) {
                            gsStateLayout.setState(1);
                        }
                        gsStateLayout.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
