/*
 * Runs the screen where a user picks photos of asset or income proof, uploads them one at a time
 * and then submits the uploaded results for review. Selected images become list items with status
 * "Initial". A handler message starts the first "Initial" item, and each upload callback posts
 * another message so the next "Initial" item starts. Successful uploads are stored in
 * uploadResults by item id. That map decides whether submit is enabled and is what gets sent on
 * submit. The shared popupWindow field holds whichever bottom popup is showing, either the photo
 * chooser or a template preview, so its close handlers dismiss that popup.
 */
package com.fenmero.rice.android.ui.mine.certification.assetproof;

import com.fenmero.rice.android.api.API;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.rice.android.api.entity.identification.UploadFileResult;
import com.fenmero.rice.android.mvpbase.BaseMvpActivity;
import com.fenmero.rice.android.ui.mine.certification.widget.DragZoomImageView;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LayoutId;
import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.AssetUploadPresenter;
import unnamed.AssetUploadView;
import unnamed.BitmapLoadCallback;
import unnamed.ImageLoader2;
import unnamed.BottomPopup;
import unnamed.ConfirmDialog;
import unnamed.NetworkUtils;
import unnamed.OnProofActionListener;
import unnamed.OnProofItemClickListener;
import unnamed.PermissionRequester;
import unnamed.PermissionSettings;
import unnamed.PermissionUtils;
import unnamed.PhotoPicker;
import unnamed.ProofListAdapter;
import unnamed.UploadCallback;
import unnamed.UploadItem;
import unnamed.ToastUtils;

/**
 * 功能：证明资料上传
 */
@LayoutId(R.layout.activity_asset_upload)
public class AssetUploadActivity extends BaseMvpActivity<AssetUploadView, AssetUploadPresenter>
    implements AssetUploadView {

    @BindView(R.id.iv_back_rl)
    protected ImageView iv_back;
    @BindView(R.id.iv_title)
    protected TextView iv_title;
    @BindView(R.id.rv_upload_proof)
    protected RecyclerView uploadProofList;
    @BindView(R.id.ll_assetUpload)
    protected LinearLayout ll_assetUpload;
    /**
     * Set once in initViews from the "AssetsType" extra and never null afterwards. "ProofAssets"
     * selects the asset texts and analytics labels; any other value, including empty, selects the
     * income ones.
     */
    private String assetsType;//资产证明或者收入证明的标识字段

    private ProofListAdapter proofAdapter;

    /**
     * Items keep a 1-based index set when added. The field is replaced rather than mutated
     * whenever the presenter returns an updated list, so the adapter must be given the new list
     * with setData.
     */
    private List<UploadItem> proofList = new ArrayList<>();// 上传的文件列表

    private BottomPopup popupWindow;

    private ConfirmDialog messageDialog;//提示窗口

    /**
     * Holds only items whose upload returned result code 1, keyed by item id. Deleting an item
     * removes its entry, so the map size is what enables or disables submit.
     */
    private HashMap<String, UploadFileResult> uploadResults = new HashMap<>();//文件上传结果

    /**
     * Set to true when an upload starts and back to false when any upload callback arrives. Submit
     * is refused with a toast while it is true.
     */
    private boolean uploading = false;//正在传送.

    private PermissionRequester permissionRequester;

    /**
     * 收到消息后开始上传下一个待上传的文件。
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // All three codes do the same thing; they only tell apart who posted: 1100 after
            // images are added, 1200 after a successful upload, 1300 after a failed, timed-out or
            // unreadable one.
            switch (msg.what) {
                case 1100:
                    uploadNextPending();
                    break;
                case 1200:
                    uploadNextPending();
                    break;
                case 1300:
                    uploadNextPending();
                    break;
            }
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // A missing "AssetsType" extra falls back to an empty string.
        String type = intent.getStringExtra("AssetsType");
        assetsType = type == null ? null : type.trim();

        // A blank or whitespace-only extra trims to an empty string and is also normalised to "",
        // so later equals checks never meet null.
        if (TextUtils.isEmpty(assetsType)) {
            assetsType = "";
        }

        proofAdapter = new ProofListAdapter(this, assetsType, proofList);
        // Only the exact value "ProofAssets" gets the asset title; everything else, including a
        // missing extra, shows the income title.
        if ("ProofAssets".equals(assetsType)) {
            iv_title.setText(R.string.proof_assets);
            proofAdapter.setTitle(R.string.proof_invest_capital_asset);
        } else {
            iv_title.setText(R.string.proof_income);
            proofAdapter.setTitle(R.string.proof_invest_capital_income);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        uploadProofList.setLayoutManager(linearLayoutManager);
        uploadProofList.setAdapter(proofAdapter);
        proofAdapter.setOnItemClickListener(new OnProofItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String itemId, String action) {
                if ("delete".equals(action)) {
                    // The bounds check uses the adapter position, but the item itself is found and
                    // removed by itemId. The position only guards against a stale click on a row
                    // that no longer exists.
                    if (proofList.size() > position && position >= 0) {
                        UploadItem item = presenter.findItem(proofList, itemId);
                        if (item != null) {
                            // The stored upload result is dropped first, so a deleted image is no
                            // longer sent on submit and no longer counts toward enabling submit.
                            uploadResults.remove(item.getId());
                        }

                        proofList = presenter.removeItem(proofList, itemId);
                        proofAdapter.setData(proofList);
                        proofAdapter.notifyDataSetChanged();

                        updateSubmitEnabled();
                    }

                } else if ("again".equals(action)) {
                    // A retry starts this item directly instead of going through the handler. The
                    // upload restarts even if another item is currently uploading.
                    UploadItem item = presenter.findItem(proofList, itemId);
                    startUpload(item);
                }
            }
        });

        proofAdapter.setOnActionListener(new OnProofActionListener() {
            @Override
            public void onAction(String action, int position) {
                if ("AddImage".equals(action)) {
                    // The permission request comes first; the photo chooser only opens from the
                    // granted callback.
                    requestImagePermissions();
                }
            }

            @Override
            public void onTemplateClick(String holder, String id) {
                // The click id picks which hosted sample image to preview. The two submit ids
                // share the submit branch below.
                switch (id) {
                    case "assert_bank_financing_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/bank.png"));

                        break;
                    case "assert_bond_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/zhaiquan.png"));

                        break;
                    case "assert_stock_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/gupiao.png"));

                        break;
                    case "assert_fund_units_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/fund.png"));

                        break;
                    case "assert_futures_equities_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/qihuo.png"));

                        break;
                    case "assert_insurance_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/baoxian.png"));

                        break;
                    case "assert_trust_plan_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/xintuo.png"));

                        break;
                    case "assert_management_plan_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/asstes.png"));

                        break;
                    case "assert_limited_partnership_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/youxian.png"));

                        break;
                    case "proof_income_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/shouru.png"));

                        break;
                    case "proof_deposit_template":
                        showImagePreview(API.hosted("https://pic.example/client_other/image/cunkuan.png"));

                        break;
                    case "rl_bindIncomeSubmit":
                        Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_income_proof), getString(R.string.label_income_proof_click_submit)));
                        //此处不加break,共用同一代码。
                    case "rl_bindAssetSubmit":
                        Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_assets_proof), getString(R.string.label_income_proof_click_submit)));
                        // The values are copied into a list because the presenter takes a List.
                        // Their order follows the HashMap's iteration order, not the order in
                        // which the images were added.
                        List<UploadFileResult> uploadResultsList = new ArrayList<>();
                        for (UploadFileResult fileResult : uploadResults.values()) {
                            uploadResultsList.add(fileResult);
                        }
                        // With no successful uploads, the submit button is switched off and the
                        // adapter refreshed so the button state redraws. Nothing is sent.
                        if (uploadResultsList.size() == 0) {
                            proofAdapter.setSubmitEnabled(false);
                            proofAdapter.notifyDataSetChanged();

                            ToastUtils.showToast("您未上传任何图片");

                        } else if (!uploading) {//正在上传时,显示"上传中...,请稍后",
                            // The holder that raised the click, not assetsType, decides the type.
                            // "OptionsAssertHolder" sends "0" with action "ProofAssets"; any other
                            // holder sends "1" with "ProofIncome".
                            if ("OptionsAssertHolder".equals(holder)) {
                                presenter.submitProofs("0", uploadResultsList, "ProofAssets");
                                Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_assets_proof), getString(R.string.label_asset_proof_click_submit)));
                                break;
                            } else {
                                presenter.submitProofs("1", uploadResultsList, "ProofIncome");
                                Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_income_proof), getString(R.string.label_income_proof_click_submit)));
                            }

                        } else {
                            ToastUtils.showToast(R.string.image_uploading);
                        }
                        break;
                }
            }
        });

        permissionRequester = new PermissionRequester(this);
    }

    @Override
    public void initBackIcon() {
        iv_back.setImageResource(R.drawable.ic_back);
    }

    @Override
    @OnClick({R.id.iv_back_rl})
    public void widgetClick(View widget) {
        switch (widget.getId()) {
            case R.id.iv_back_rl:
                this.finish();
                break;
        }
    }


    /**
     * Returns result code 12 with a "request_code" extra of true, so the calling screen can tell
     * that a submission went through, then closes this screen.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("request_code", true);
        setResult(12, intent);
        finish();
    }

    // --- View Implementations ---
    @Override
    public void onSubmitResult(int submitResult, ApiResponse apiResponse, String action) {
        // Re-evaluates submit from the stored upload results and refreshes the adapter before
        // reporting the outcome, so the button state is right whether or not the submit succeeded.
        updateSubmitEnabled();

        proofAdapter.notifyDataSetChanged();

        if ("ProofAssets".equals(action)) {
            if (submitResult == 1) {
                // Both success cases pass action "ProofIncome". Confirming the dialog then calls
                // finishWithResult for either proof type.
                showMessageDialog("资料审核中", "我们将在一天内完成审核", "", "知道了", "ProofIncome");
                Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_assets_proof), getString(R.string.label_asset_proof_submit_success)));
            } else {
                // A submitResult other than 1 is treated as a rejection, and the server's message
                // is shown as-is.
                ToastUtils.showToast(apiResponse.message);
            }
        } else if ("ProofIncome".equals(action)) {
            if (submitResult == 1) {
                showMessageDialog("资料审核中", "我们将在一天内完成审核", "", "知道了", "ProofIncome");
                Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_income_proof), getString(R.string.label_income_proof_submit_success)));
            } else {
                ToastUtils.showToast(apiResponse.message);
            }
        }
    }

    @Override
    public void onSubmitError(int resultCode, String errorMessage, String action) {
        // A transport-level submit failure only restores the button state and shows the message;
        // the uploaded results stay, so the user can submit again.
        updateSubmitEnabled();

        proofAdapter.notifyDataSetChanged();

        ToastUtils.showToast(errorMessage);
    }


    /**
     * 更新提交按钮是否启动标记。
     */
    private boolean updateSubmitEnabled() {
        // Only sets the adapter flag; callers must call notifyDataSetChanged for the button to
        // redraw. The return value reports the same true or false.
        if (uploadResults.size() == 0) {
            proofAdapter.setSubmitEnabled(false);
            return false;
        } else {
            proofAdapter.setSubmitEnabled(true);
            return true;
        }
    }

    private View createImagePreviewView(String url) {
        View imagePreviewLayout = LayoutInflater.from(this).inflate(R.layout.widget_popupwindow_image_preview, null);

        final DragZoomImageView imageView = imagePreviewLayout.findViewById(R.id.preview_image);
        final ProgressBar loadingView = imagePreviewLayout.findViewById(R.id.iv_loading);

        // The spinner stays visible until the bitmap arrives. A failed load closes the whole
        // preview popup instead of leaving an empty frame.
        ImageLoader2.getInstance().load(imageView, url, new BitmapLoadCallback() {
            @Override
            public void onLoadStarted(String imageURL) {
            }

            @Override
            public void onLoadFailed(String imageURL) {
                popupWindow.dismiss();
            }

            @Override
            public void onImageLoaded(String imageURL, Bitmap bitmap) {
                loadingView.setVisibility(View.GONE);
            }
        });

        // The close button dismisses whatever popupWindow currently holds, which is this preview
        // as long as no other popup has replaced it.
        View closeButton = imagePreviewLayout.findViewById(R.id.preview_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        return imagePreviewLayout;
    }

    @Override
    public AssetUploadPresenter createPresenter() {
        return new AssetUploadPresenter();
    }

    /**
     * 显示拍照/相册选择弹窗
     */
    private void showPhotoChooser() {
        // The popup is shown first; the analytics label then depends on assetsType, the same way
        // the title was chosen.
        showPhotoChooserPopup();

        if ("ProofAssets".equals(assetsType)) {
            Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_assets_proof), getString(R.string.label_click_upload_photo)));
        } else {
            Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_income_proof), getString(R.string.label_click_upload_photo)));
        }
    }

    /**
     * 创建拍照/从相册选取的弹窗布局
     */
    private View createPhotoChooserView() {
        View photoChooseView = LayoutInflater.from(this).inflate(R.layout.view_photo_choose, null);
        TextView takePictures = (TextView) photoChooseView.findViewById(R.id.item_take_pictures);
        TextView photoAlbum = (TextView) photoChooseView.findViewById(R.id.item_photo_album);
        TextView cancelButton = (TextView) photoChooseView.findViewById(R.id.item_cancel);

        takePictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Camera capture uses request code 21. Its result arrives in onActivityResult
                // under the same "select_result" extra as the album picker.
                PhotoPicker.create().mode(1).start(AssetUploadActivity.this, 21);
            }
        });

        photoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The album cap keeps the total at ten images. Example: with 4 items already
                // listed, up to 6 more can be picked; with 10 listed the cap is 0.
                PhotoPicker.create().showCamera(false)
                        .showGif(false)
                        .setMaxCount(10 - proofList.size())
                        .start(AssetUploadActivity.this, 20);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return photoChooseView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picker request codes are handled. A cancelled picker gives null data or an
        // empty list, and nothing is added.
        if (requestCode == 20 || requestCode == 21) {
            if (data != null) {
                ArrayList<String> fileNames = data.getStringArrayListExtra("select_result");
                if (fileNames != null && fileNames.size() > 0) {
                    addSelectedImages(fileNames);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        setPageName(getString(R.string.assets_proof_file_upload));
    }

    private void requestImagePermissions() {
        // Storage and camera permissions are requested together. The chooser opens only if all of
        // them are granted through onGranted.
        permissionRequester.requestPermissions(new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"},
                new PermissionRequester.Callback() {
                    @Override
                    public void onGranted() {
                        showPhotoChooser();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        ToastUtils.showToast("权限拒绝了");
                    }

                    @Override
                    public void onDeniedPermanently(List<String> deniedPermissions) {
                        // The first permanent denial only records the flag. From the second one
                        // on, the flag is already set and a dialog offers to open the permission
                        // settings.
                        if (PermissionUtils.isPermissionDenied()) {
                            showMessageDialog("", "您需要手动开启权限", "取消", "确定", "PermissionFail");
                        }

                        PermissionUtils.setPermissionDenied(true);
                    }
                });
    }

    /**
     * 添加已经选择的图片文件名到待上传列表中，并开始上传。
     */
    private void addSelectedImages(ArrayList<String> imagePathNames) {
        // New items continue the numbering after the existing ones. Example: with 2 items already
        // listed and 3 picked, the new indexes are 3, 4 and 5.
        int offset = proofList.size();

        for (int i = 0; i < imagePathNames.size(); ++i) {
            UploadItem item = new UploadItem("Initial", imagePathNames.get(i), offset + i + 1);
            proofList.add(item);
        }

        proofAdapter.setData(proofList);
        proofAdapter.notifyDataSetChanged();

        // The posted message starts whichever item is the first with status "Initial". The list is
        // never empty here because items were just added, and the handler ignores message.obj.
        if (proofList.size() > 0) {
            Message message = handler.obtainMessage();
            message.what = 1100;
            message.obj = proofList.get(0);
            handler.sendMessage(message);
        }
    }

    private void showPhotoChooserPopup() {
        View popupView = createPhotoChooserView();
        popupWindow = new BottomPopup.Builder(this).setView(popupView)
                .setSize(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setBgDarkAlpha(0.6f)
                .create()
                .showAtLocation(ll_assetUpload, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示图片预览
     *
     * @param url 图片地址
     */
    private void showImagePreview(String url) {
        // Without a connection, no popup is created, so a failed load cannot leave an empty
        // preview.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showToast(R.string.network_off);
            return;
        }

        View previewView = createImagePreviewView(url);
        // Replacing popupWindow here means the chooser's and the preview's dismiss calls both act
        // on the most recently shown popup.
        popupWindow = new BottomPopup.Builder(this).setView(previewView)
                .setSize(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setBgDarkAlpha(0.6f)
                .create()
                .showAtLocation(ll_assetUpload, Gravity.CENTER, 0, 0);
    }


    /**
     * 显示提示弹窗。
     */
    private void showMessageDialog(String title, String message, String cancelText, String confirmText, final String action) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        builder.setClickListener(new ConfirmDialog.ClickListener() {

            @Override
            public boolean onResult(int which, String content) {
                // Button 1 only closes the dialog. Button 2 first performs the action tied to the
                // action string, then closes it.
                switch (which) {
                    case 1: {
                        messageDialog.dismiss();
                        break;
                    }
                    case 2: {
                        // After a successful submit, confirming returns the result to the caller
                        // and closes the screen. "PermissionFail" instead opens the app's
                        // permission settings with request code 3.
                        if ("ProofIncome".equals(action) || "ProofAssets".equals(action)) {
                            finishWithResult();
                        } else if ("PermissionFail".equals(action)) {
                            PermissionSettings.open(AssetUploadActivity.this, 3);
                        }

                        messageDialog.dismiss();
                        break;
                    }
                }

                return false;
            }
        });

        // Empty texts are skipped, so the builder's own defaults stay in place. For example, the
        // permission dialog passes an empty title and gets no custom title.
        if (!TextUtils.isEmpty(confirmText)) {
            builder.setConfirmText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            builder.setCancelText(cancelText);
        }

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.setMessage(message);
        // The dialog cannot be cancelled, so it only closes through one of its buttons and the
        // click listener always sees a choice.
        messageDialog = new ConfirmDialog(this, builder);
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    /**
     * 启动上传文件。
     */
    private void startUpload(final UploadItem item) {
        // 滚动列表到上传项。
        if (proofList.size() > 3) {
            // Scrolling only happens once there are more than 3 items. Example: with 5 items,
            // index 5 (the last) scrolls to position 5, while index 2 scrolls to position 3.
            if (item.getIndex() == proofList.size()) {
                uploadProofList.scrollToPosition(item.getIndex());
            } else {
                uploadProofList.scrollToPosition(item.getIndex() + 1);
            }
        }

        // 更新上传标记及适配器。
        this.proofList = presenter.updateItemStatus(proofList, item, "Upload");

        proofAdapter.setData(proofList);
        proofAdapter.notifyDataSetChanged();

        // Set before the request, so a submit tapped while this upload runs gets the "uploading"
        // toast instead of sending a partial set.
        uploading = true;

        // The item id is the key under which a successful result is stored, and the callback
        // captures the item so results map back to it.
        presenter.uploadFile(item.getId(), item, new UploadCallback() {
            @Override
            public void onUploadFinished(int resultCode, ApiResponse apiResponse, UploadItem uploadedItem) {
                // Cleared for every result code, so a failed, timed-out or unreadable upload does
                // not block submitting the others.
                uploading = false;
                if (resultCode == 1) {
                    // The result is stored only if the item is still in the list, so an image
                    // deleted during its upload is not revived in uploadResults.
                    if (presenter.findItem(proofList, item.getId()) != null) {
                        uploadResults.put(item.getId(), (UploadFileResult) apiResponse.data);
                    }

                    proofList = presenter.updateItemStatus(proofList, item, "Success");
                    proofAdapter.notifyDataSetChanged();

                    updateSubmitEnabled();

                    // Code 1200 makes the handler start the next "Initial" item, chaining uploads
                    // one after another.
                    Message message = handler.obtainMessage();
                    message.what = 1200;
                    handler.sendMessage(message);

                    if ("ProofAssets".equals(assetsType)) {
                        Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_assets_proof), apiResponse.message));
                    } else {
                        Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_income_proof), apiResponse.message));
                    }

                } else if (resultCode == 2) {
                    // Result code 2 marks the item failed and still moves the queue on. The server
                    // message, if any, is shown and also sent to analytics after the picture_large
                    // text.
                    proofList = presenter.updateItemStatus(proofList, item, "Failure");
                    proofAdapter.setData(proofList);
                    proofAdapter.notifyDataSetChanged();

                    updateSubmitEnabled();

                    Message message = handler.obtainMessage();
                    message.what = 1300;
                    handler.sendMessage(message);

                    if (apiResponse != null) {
                        ToastUtils.showToast(apiResponse.message);

                        if ("ProofAssets".equals(assetsType)) {
                            Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_assets_proof), getString(R.string.picture_large) + apiResponse.message));
                        } else {
                            Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_income_proof), getString(R.string.picture_large) + apiResponse.message));
                        }
                    }
                } else if (resultCode == 4) {
                    // Result code 4 is handled as a network timeout. The item gets status "Again",
                    // the queue moves on, and a network error toast is shown.
                    proofList = presenter.updateItemStatus(proofList, item, "Again");
                    proofAdapter.setData(proofList);
                    proofAdapter.notifyDataSetChanged();

                    updateSubmitEnabled();

                    Message message = handler.obtainMessage();
                    message.what = 1300;
                    handler.sendMessage(message);

                    ToastUtils.showToast(R.string.network_error);

                    if ("ProofAssets".equals(assetsType)) {
                        Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_assets_proof), getString(R.string.upload_timeout)));
                    } else {
                        Analytics.track(AnalyticsEvent.create(getString(R.string.category_assets_proof), getString(R.string.action_income_proof), getString(R.string.upload_timeout)));
                    }
                } else if (resultCode == 8) {
                    // Result code 8 means the image file could not be read. The item is marked
                    // "DELETE" and the queue moves on to the next item.
                    proofList = presenter.updateItemStatus(proofList, item, "DELETE");
                    proofAdapter.setData(proofList);
                    proofAdapter.notifyDataSetChanged();

                    Message message = handler.obtainMessage();
                    message.what = 1300;
                    handler.sendMessage(message);

                    updateSubmitEnabled();

                    ToastUtils.showToast("图片读取失败!");
                }
            }
        });
    }

    /**
     * 上传文件列表的下一个。
     */
    private void uploadNextPending() {
        // Picks the first item, in list order, whose status is still "Initial". If none remain,
        // the loop ends and the upload chain stops.
        for (int i = 0; i < proofList.size(); ++i) {
            UploadItem item = proofList.get(i);

            if ("Initial".equals(item.getStatus())) {
                startUpload(item);

                break;
            }
        }
    }
}
