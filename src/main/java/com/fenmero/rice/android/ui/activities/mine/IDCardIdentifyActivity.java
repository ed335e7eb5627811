/*
 * Runs identity-card capture and submission for the current user: each card side is photographed
 * through the OCR camera screen, recognised by the OCR SDK, checked for completeness and shown for
 * review. onCreate reads launch extras and starts initOcr, which sets ocrReady and then
 * initLicense once the access token arrives; scan taps are refused until then. Accepted results
 * fill cardInfo, and the submit button is enabled only after both sides pass. Submitting first
 * compares the ID number with the one held by the server's certification state, then uploads both
 * images as base64 data URIs. On success it either finishes (optionally opening redirectUrl) or
 * goes on to face verification when a business type was passed in.
 */
package com.fenmero.rice.android.ui.activities.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.fenmero.baselibrary.utils.ExceptionHandle;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.api.body.IdCardBody;
import com.fenmero.rice.android.api.entity.identification.CertStates;
import com.fenmero.rice.android.bean.FaceVerifyBean;
import com.fenmero.rice.android.bean.IdCardInfo;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.solnotor.gslicai.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ApiClient;
import unnamed.ApiObserver;
import unnamed.ApiResponse;
import unnamed.AppCache;
import unnamed.AppConfig;
import unnamed.ImageLoader2;
import unnamed.FaceVerifier;
import unnamed.FileHelper;
import unnamed.LoadingDialog;
import unnamed.Router;
import unnamed.Callback;
import unnamed.PermissionHelper;
import unnamed.ResultCallback;
import unnamed.ToastUtils;

import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 身份证识别
 */
public class IDCardIdentifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references bound once in onCreate and used by the click, OCR-result and submit paths.
     */
    public FrameLayout frontContainer, backContainer;
    public ImageView frontImage, backImage;
    public EditText nameEdit;
    public TextView nameView, sexView, idNumView, issuingAuthorityView, validTimeView;
    public CheckedTextView submitView;
    public CheckedTextView floatSubmitView;
    public LinearLayout submitLayout, frontLayout, backLayout;
    public CardView submitCard;
    /**
     * tempImagePath is the file the camera screen is writing now; frontImagePath and backImagePath
     * are only replaced by it after that side's OCR result passes the completeness check.
     */
    public String tempImagePath, frontImagePath, backImagePath;
    /**
     * ocrReady is set only by the OCR token callback; frontDone and backDone are set once and
     * never cleared, so the submit button stays enabled after a later rejected rescan; submitting
     * guards against a second submission while the loading dialog is shown.
     */
    public boolean ocrReady, frontDone, backDone, submitting;
    /**
     * Created lazily by showLoading and set back to null by its cancel listener, so each new show
     * builds a fresh dialog.
     */
    public LoadingDialog loadingDialog;

    /**
     * Built up in two steps, name, sex and ID number from the front side and authority and
     * validity from the back, then serialised to the app cache after a successful upload.
     */
    public IdCardInfo cardInfo;

    /**
     * Filled from "jump_page" when jump_from is 1, or from "redirect_url" when a business type is
     * passed; opened after a successful upload or handed on to face verification.
     */
    public String redirectUrl;

    /**
     * Only the value 1 changes behaviour here, by enabling the "jump_page" redirect read.
     */
    public int jumpFrom;

    //腾讯云人脸识别
    public String businessType;
    /**
     * Inserted into the face-verify prepare request body without quotes, so it must already be a
     * valid JSON value such as a number or a quoted string.
     */
    public String businessEnv;
    /**
     * Passed through as a quoted string in the JSON given to FaceVerifier.
     */
    public String allClose;

    /**
     * Asks for storage and camera permissions and runs callback only when both are granted; while
     * the system reminder is shown, two explanation cards are made visible, and they are hidden
     * again on both grant and deny.
     */
    public final void checkPermissions(final Callback callback) {
        final View cardOne = findViewById(R.id.cardview_one);
        final View cardTwo = findViewById(R.id.cardview_two);
        PermissionHelper.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                },
                new PermissionHelper.PermissionShowReminderCallback() {
                    @Override
                    public void onShow() {
                        showPermissionHints(cardOne, cardTwo);
                    }
                }, new PermissionHelper.PermissionGrantCallback() {
                    @Override
                    public void onGranted() {
                      //授权完了才调用
                        cardOne.setVisibility(View.GONE);
                        cardTwo.setVisibility(View.GONE);
                        // Runs only on the grant path; on deny the caller's camera launch simply
                        // never happens.
                        callback.callback();
                    }
                }, new PermissionHelper.PermissionDenyCallback() {
                    @Override
                    public void onDeny() {
                        cardOne.setVisibility(View.GONE);
                        cardTwo.setVisibility(View.GONE);
                    }
                }, "APP没有访问手机存储和使用相机的权限，无法正常使用身份证识别的功能");
    }

    /**
     * Fills the two explanation cards with the camera and storage texts before showing them, so
     * the cards always describe the permissions being requested.
     */
    private void showPermissionHints(View cardOne, View cardTwo) {
        TextView tvTitle = findViewById(R.id.tv_title_one);
        tvTitle.setText(getString(R.string.str_perm_camera));
        TextView tvExplain = findViewById(R.id.tv_explain_one);
        tvExplain.setText(getString(R.string.str_perm_camera_explain));
        TextView tvTitle2 = findViewById(R.id.tv_title_two);
        tvTitle2.setText(getString(R.string.str_perm_storage));
        TextView tvExplain2 = findViewById(R.id.tv_explain_two);
        tvExplain2.setText(getString(R.string.str_perm_storage_explain));
        cardOne.setVisibility(View.VISIBLE);
        cardTwo.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false and shows a wait message until initOcr's token callback has run, so no camera
     * screen opens before recognition can work.
     */
    public final boolean checkOcrReady() {
        if (!ocrReady) {
            Toast.makeText(getApplicationContext(), "正在初始化，请稍候", Toast.LENGTH_LONG).show();
        }
        return ocrReady;
    }

    /**
     * Builds a new path in the image directory from the current time in milliseconds plus
     * "-front.jpg" or "-back.jpg", stores it in tempImagePath and creates the file; returns false
     * with a toast if creation fails, which stops the camera launch.
     */
    public final boolean createImageFile(boolean front) {
        boolean result = true;
        tempImagePath = FileHelper.getImageDir() + System.currentTimeMillis();
        if (front) {
            tempImagePath += "-front.jpg";
        } else {
            tempImagePath += "-back.jpg";
        }
        if (!FileHelper.createFile(tempImagePath)) {
            ToastUtils.showToast("文件创建失败");
            result = false;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Front and back scans share one flow, differing only in the file suffix and the content
        // type sent to CameraActivity; both wait for OCR readiness and then for permissions.
        switch (v.getId()) {
            case R.id.fl_front:
            case R.id.tv_again_scan_front:
                if (checkOcrReady()) {
                    checkPermissions(new Callback() {
                        @Override
                        public void callback() {
                            boolean result = createImageFile(true);
                            if (!result) {
                                return;
                            }
                            Intent intent = new Intent(IDCardIdentifyActivity.this, CameraActivity.class);
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, tempImagePath);
                            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                            // Both sides use request code 10; onActivityResult tells them apart by
                            // the content-type extra returned by the camera screen, not by the
                            // request code.
                            startActivityForResult(intent, 10);
                        }
                    });
                }
                break;
            case R.id.fl_back:
            case R.id.tv_again_scan_back:
                if (checkOcrReady()) {
                    checkPermissions(new Callback() {
                        @Override
                        public void callback() {
                            boolean result = createImageFile(false);
                            if (!result) {
                                return;
                            }
                            Intent intent = new Intent(IDCardIdentifyActivity.this, CameraActivity.class);
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, tempImagePath);
                            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                            startActivityForResult(intent, 10);
                        }
                    });
                }
                break;
            // Only the floating submit view starts verification; it is enabled by applyOcrResult
            // once both sides are done.
            case R.id.ctv_submit_float:
                verifyCertificate();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Binds all views and listeners before reading the launch extras, then starts OCR
     * initialisation last so the callbacks that touch the views find them bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_identify);
        frontContainer = findViewById(R.id.fl_front);
        backContainer = findViewById(R.id.fl_back);
        frontContainer.setOnClickListener(this);
        backContainer.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        frontImage = findViewById(R.id.iv_card_front);
        backImage = findViewById(R.id.iv_card_back);

        submitView = findViewById(R.id.ctv_submit);
        floatSubmitView = findViewById(R.id.ctv_submit_float);
        floatSubmitView.setOnClickListener(this);
        submitLayout = findViewById(R.id.ll_submit);
        submitCard = findViewById(R.id.cv_submit);
        frontLayout = findViewById(R.id.ll_front);
        backLayout = findViewById(R.id.ll_back);
        nameView = findViewById(R.id.tv_name);
        sexView = findViewById(R.id.tv_sex);
        idNumView = findViewById(R.id.tv_id_num);
        issuingAuthorityView = findViewById(R.id.tv_issuing_authority);
        validTimeView = findViewById(R.id.tv_valid_time);
        nameEdit = findViewById(R.id.et_name);
        findViewById(R.id.tv_again_scan_front).setOnClickListener(this);
        findViewById(R.id.tv_again_scan_back).setOnClickListener(this);


        // The business-type block runs after the jump_from block, so when both are present
        // "redirect_url" overwrites any "jump_page" value.
        Intent intent = getIntent();
        if (intent != null) {
            jumpFrom = intent.getIntExtra("jump_from", 0);
            if (jumpFrom == 1) {
                redirectUrl = intent.getStringExtra("jump_page");
            }

            if (intent.hasExtra("business_type")) {
                businessType = intent.getStringExtra("business_type");
                businessEnv = intent.getStringExtra("business_env");
                redirectUrl = intent.getStringExtra("redirect_url");
                allClose = intent.getStringExtra("all_close");
            }
        }

        initOcr();
    }

    /**
     * Releases the native camera helper set up in initLicense and deletes the accepted front and
     * back images.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CameraNativeHelper.release();
        FileHelper.delete(frontImagePath);
        FileHelper.delete(backImagePath);
    }

    /**
     * Reads the OCR key pair from AppConfig and requests an access token asynchronously; only a
     * successful token sets ocrReady and leads on to initLicense, while a failure just shows the
     * error and leaves scanning blocked.
     */
    public final void initOcr() {
        String ak = AppConfig.getString("baidu_release_ak");
        String sk = AppConfig.getString("baidu_release_sk");
        // 初始化本地质量控制模型,释放代码在onDestory中
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                // Setting the flag before initLicense means scans are allowed even if the native
                // quality-control setup later reports an error.
                ocrReady = true;
                initLicense();
            }

            @Override
            public void onError(OCRError error) {
                ToastUtils.showToast("OCR初始化失败：" + error.getMessage());
            }
        }, this, ak, sk);
    }

    /**
     * Starts the native quality-control model with the license held by the OCR instance, which is
     * why it runs only after the token has been obtained; errors are only reported by toast.
     */
    public final void initLicense() {
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(), new CameraNativeHelper.CameraNativeInitCallback() {
            @Override
            public void onError(int error, Throwable e) {
                String msg;
                // Codes 10, 11 and 12 get fixed descriptions; any other code is shown as its
                // number.
                switch (error) {
                    case 10:
                        msg = "加载so失败，请确保apk中存在ui部分的so";
                        break;
                    case 11:
                        msg = "授权本地质量控制token获取失败";
                        break;
                    case 12:
                        msg = "本地质量控制";
                        break;
                    default:
                        msg = String.valueOf(error);
                        break;
                }
                ToastUtils.showToast("本地质量控制初始化错误，错误原因： " + msg);
            }
        });
    }

    public boolean shouldShowActionBar() {
        return true;
    }

    /**
     * Only results with request code 10, RESULT_OK and data are handled; cancelled captures leave
     * the previously accepted images and fields untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，身份证识别
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    // tempImagePath still holds the path set just before the camera was launched,
                    // which is where the camera screen wrote the picture.
                    recognizeIdCard(IDCardParams.ID_CARD_SIDE_FRONT, tempImagePath);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    recognizeIdCard(IDCardParams.ID_CARD_SIDE_BACK, tempImagePath);
                }
            }
        }
    }

    /**
     * Sends the captured file for recognition with direction detection on and image quality 20; a
     * non-null result goes to applyOcrResult with the side turned into a boolean, and errors are
     * shown as a toast.
     */
    public final void recognizeIdCard(final String side, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(side);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    boolean isFront = IDCardParams.ID_CARD_SIDE_FRONT.equals(side);
                    applyOcrResult(result, isFront);
                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

    /**
     * Pulls the fields for the given side out of the OCR result, treating missing words as empty
     * strings, and rejects the scan with a toast unless all three fields for that side are
     * non-empty. A rejected scan keeps the previous image path and fields.
     */
    public final void applyOcrResult(IDCardResult result, boolean isFront) {
        if (cardInfo == null) {
            cardInfo = new IdCardInfo();
        }
        String name = "", gender = "", idNum = "";
        WordSimple nameWS = result.getName();
        if (nameWS != null) {
            name = nameWS.getWords();
        }
        WordSimple genderWS = result.getGender();
        if (genderWS != null) {
            gender = genderWS.getWords();
        }
        WordSimple idNumWS = result.getIdNumber();
        if (idNumWS != null) {
            idNum = idNumWS.getWords();
        }

        if (isFront) {
            if (TextUtils.isEmpty(name)
                    || TextUtils.isEmpty(gender)
                    || TextUtils.isEmpty(idNum)) {
                ToastUtils.showToast("请保持证件清晰完整");
                return;
            }
            // The previously accepted file for this side is deleted before the new capture takes
            // its place, so at most one accepted image per side stays on disk.
            FileHelper.delete(frontImagePath);
            frontImagePath = tempImagePath;
            frontLayout.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().load(frontImage, frontImagePath);
            nameEdit.setText(name);
            // name is non-empty at this point, so the cursor lands at the end of the recognised
            // name for easy editing.
            int selectionEnd = TextUtils.isEmpty(name) ? 0 : name.length();
            nameEdit.setSelection(selectionEnd);
            sexView.setText(gender);
            idNumView.setText(idNum);
            cardInfo.setName(name);
            cardInfo.setSex(gender);
            cardInfo.setIdNum(idNum);
            frontDone = true;
        } else {
            String signDate = "", expiryDate = "", authority = "";
            WordSimple signDateWS = result.getSignDate();
            if (signDateWS != null) {
                signDate = signDateWS.getWords();
            }
            WordSimple expiryDateWS = result.getExpiryDate();
            if (expiryDateWS != null) {
                expiryDate = expiryDateWS.getWords();
            }
            WordSimple authorityWS = result.getIssueAuthority();
            if (authorityWS != null) {
                authority = authorityWS.getWords();
            }
            if (TextUtils.isEmpty(signDate)
                    || TextUtils.isEmpty(expiryDate)
                    || TextUtils.isEmpty(authority)) {
                ToastUtils.showToast("请保持证件清晰完整");
                return;
            }

            FileHelper.delete(backImagePath);
            backImagePath = tempImagePath;
            backLayout.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().load(backImage, backImagePath);
            issuingAuthorityView.setText(authority);
            // Validity is stored as sign date, a hyphen, then expiry date, for example
            // "20150101-20350101"; submitIdCardInfo later relies on this format by taking the part
            // after the hyphen.
            validTimeView.setText(signDate.concat("-").concat(expiryDate));
            cardInfo.setAuthority(authority);
            cardInfo.setValidDate(signDate.concat("-").concat(expiryDate));
            backDone = true;
        }
        showSubmitLayout();
        // Enabled only when both sides have passed at least once, in either order.
        floatSubmitView.setEnabled(frontDone && backDone);
    }

    /**
     * 显示提交申请按钮
     */
    public final void showSubmitLayout() {
        submitView.setVisibility(View.GONE);
        submitLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示或隐藏加载框
     */
    public final void showLoading(boolean show) {
        // A second show while already submitting is ignored, and the submitting flag mirrors the
        // dialog state, which is what blocks repeat submissions in verifyCertificate.
        if (submitting && show) {
            return;
        }
        submitting = show;
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Dropping the reference on cancel means hiding through
                        // showLoading(false), which calls cancel, also discards the dialog.
                        loadingDialog = null;
                    }
                });
            }
            loadingDialog.show();
        } else {
            if (loadingDialog != null) {
                // When no dialog exists this only clears the submitting flag.
                loadingDialog.cancel();
            }
        }
    }

    /**
     * 提交申请
     */
    @SuppressLint("CheckResult")
    public final void verifyCertificate() {
        // Checks the edited name and that both accepted image files still exist on disk, then
        // shows the loading dialog and fetches the certification state; submission goes ahead only
        // when the response code is 0 or 7001 and the stored ID number is empty or matches the
        // scanned one.
        if (cardInfo == null) {
            return;
        }
        if (submitting) {
            return;
        }

        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showErrorToast("姓名不能为空");
            return;
        }
        // The user may have corrected the recognised name, so the trimmed edit text replaces the
        // OCR value before upload.
        cardInfo.setName(name);

        //verify the front picture is Exist
        if (TextUtils.isEmpty(frontImagePath) || !(new File(frontImagePath).exists())) {
            ToastUtils.showToast("人像面证件照文件不存在，请重新扫描");
            return;
        }

        if (TextUtils.isEmpty(backImagePath) || !(new File(backImagePath).exists())) {
            ToastUtils.showToast("国徽面证件照文件不存在，请重新扫描");
            return;
        }
        showLoading(true);
        //first get certification states by calling auth API
        ApiClient.subscribe(ApiClient.getFundService().rxCertStates(), new ApiObserver<CertStates>() {
            @Override
            public void onNext(ApiResponse<CertStates> apiResponse) {
                if (apiResponse.code == 0 || apiResponse.code == 7001) {
                    CertStates.StatesBean basicInfoStates = apiResponse.data.getBaseInfoStates();
                    if (null == basicInfoStates || null == basicInfoStates.getPayload()) {
                        showLoading(false);
                        ToastUtils.showErrorToast("数据错误");
                        return;
                    }
                    // Comparison ignores case, so a stored number ending in "x" matches a scanned
                    // one ending in "X"; an empty stored number also lets submission proceed.
                    String idno = basicInfoStates.getPayload().getIdno();
                    //verify card ID number should be same with the card submit just now
                    if (TextUtils.isEmpty(idno) || idno.equalsIgnoreCase(cardInfo.getIdNum())) {
                        submitIdCardInfo();
                    } else {
                        showLoading(false);
                        ToastUtils.showErrorToast("身份证号不匹配");
                    }
                } else {
                    showLoading(false);
                    ToastUtils.showToast(apiResponse.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoading(false);
            }
        });


    }

    @SuppressLint("CheckResult")
    public final void submitIdCardInfo() {
        // Tags cardInfo with a fresh random UUID, builds the request body, and checks the expiry
        // date before encoding and uploading both images; every failure path hides the loading
        // dialog it inherited from verifyCertificate.
        final String uuid = UUID.randomUUID().toString();
        cardInfo.setUuid(uuid);
        IdCardBody idCardBody = new IdCardBody();
        idCardBody.setUser_name(cardInfo.getName());
        idCardBody.setUser_id_num(cardInfo.getIdNum());
        IdCardBody.ValidDateEntity validDateEntity = new IdCardBody.ValidDateEntity();
        // Takes the expiry part of the stored validity, for example "20350101" from
        // "20150101-20350101".
        String expiryDate = cardInfo.getValidDate().split("-")[1];
        // For a value containing "长期" the long-term flag is set, date parsing is skipped and the
        // text itself is sent as the detail.
        boolean longTerm = expiryDate.contains("长期");
        validDateEntity.setLong_term(longTerm);
        // A parsed expiry date before the current time stops the upload; otherwise the date is
        // reformatted, for example "20350101" becomes "2035-01-01".
        if (!longTerm) {
            //身份证有效期要在当前日期之后
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
            try {
                Date date = dateFormat.parse(expiryDate);
                if (date.getTime() < System.currentTimeMillis()) {
                    showLoading(false);
                    ToastUtils.showToast("当前身份证已过期");
                    return;
                }
                dateFormat.applyPattern("yyyy-MM-dd");
                expiryDate = dateFormat.format(date);
            } catch (ParseException e) {
                // An unparsable expiry date becomes null, which the empty check below turns into a
                // rescan prompt.
                expiryDate = null;
            }
        }
        if (TextUtils.isEmpty(expiryDate)) {
            showLoading(false);
            ToastUtils.showToast("数据错误，请重新扫描");
            return;
        }
        validDateEntity.setDetail(expiryDate);

        idCardBody.setCertificate_validity_period(validDateEntity);


        // subscribeOn(io) makes the image copying and base64 encoding in map run off the main
        // thread, switchMap then issues the upload, results return on the main thread, and
        // AutoDispose ends the chain with the activity's lifecycle.
        Observable.just(idCardBody)
                .map(new Function<IdCardBody, IdCardBody>() {
                    @Override
                    public IdCardBody apply(IdCardBody idCardBody) throws Exception {

                        // Each image becomes a data URI with a JPEG media type followed by its
                        // base64 content.
                        String frontImageCopy = "data:image/jpeg;base64," + encodeImageToBase64(true, frontImagePath);
                        String backImageCopy = "data:image/jpeg;base64," + encodeImageToBase64(false, backImagePath);
                        idCardBody.setFront(frontImageCopy);
                        idCardBody.setBack(backImageCopy);
                        return idCardBody;
                    }
                })
                .switchMap(new Function<IdCardBody, ObservableSource<ApiResponse>>() {
                    @Override
                    public ObservableSource<ApiResponse> apply(IdCardBody idCardBody) throws Exception {
                        return getFundService().submitIdCardInfo(idCardBody);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<ApiResponse>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse apiResponse) {
                        // On success both local images are deleted and cardInfo is cached as JSON;
                        // without a business type the dialog is hidden and the screen closes,
                        // otherwise the dialog stays up with a new message while face verification
                        // is prepared.
                        if (apiResponse.code == 0) {
                            FileHelper.delete(frontImagePath);
                            FileHelper.delete(backImagePath);

                            AppCache.cachedIdCardJson = new Gson().toJson(cardInfo);

                            if (TextUtils.isEmpty(businessType)) {
                                showLoading(false);
                                if (!TextUtils.isEmpty(redirectUrl)) {
                                    Router.openUrl(redirectUrl);
                                }

                                IDCardIdentifyActivity.this.finish();
                            } else {
                                //进行人脸识别
                                if (loadingDialog != null) {
                                    loadingDialog.setMessage("人脸认证初始化中");
                                }
                                prepareFaceVerify(businessType, businessEnv);
                                return;
                            }
                        } else {
                            showLoading(false);
                            ToastUtils.showErrorToast(apiResponse.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showLoading(false);
                    }
                });

    }

    /**
     * Copies the image to a time-named temporary file in the cache directory and encodes the copy;
     * if the temporary file cannot be created the original path is encoded instead. The copy is
     * only marked for deletion when the VM exits.
     */
    public final String encodeImageToBase64(boolean isFront, String imagePath) {
        String mirrorName = System.currentTimeMillis() + "";
        mirrorName = isFront ? mirrorName + ("-copy-front.jpg") : mirrorName + ("-copy-back.jpg");
        // 创建一个临时文件
        File mirrorFile = FileHelper.createTempFile(mirrorName, getCacheDir());
        if (null != mirrorFile && mirrorFile.exists()) {
            // 原图复制到临时文件后再编码
            String lastImagePath = mirrorFile.getAbsolutePath();
            FileHelper.copy(imagePath, lastImagePath);
            imagePath = lastImagePath;
        }
        String imageBase64 = FileHelper.encodeBase64(imagePath);
        if (null != mirrorFile) {
            mirrorFile.deleteOnExit();
        }
        return imageBase64;
    }

    /**
     * 准备人脸识别
     * prepare face verify module
     *
     * @param businessType business type
     * @param businessEnv  business 环境
     */
    @SuppressLint("CheckResult")
    public final void prepareFaceVerify(String businessType, String businessEnv) {
        // Sends the business type and environment to the face-verify prepare service, then starts
        // FaceVerifier with the returned record id, redirectUrl and allClose as a JSON string; the
        // loading dialog shown during submission is hidden on any prepare failure.
        GSLog.logDebugTagged(className, "prepare  businessType -> " + businessType + "\n businessEnv -> " + businessEnv);
        String faceVerifyJson = "{\"business_type\":\"" + businessType + "\",\"business_env\":" + businessEnv + ",\"channel\":\"app\"}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), faceVerifyJson);
        requestData(getFundService().getTencentPrepare(requestBody), new ApiObserver<FaceVerifyBean>() {
            @Override
            public void onNext(ApiResponse<FaceVerifyBean> bodyApiResponse) {
                GSLog.logDebugTagged(className, "prepare  faceVerifyBeanResult -> " + new Gson().toJson(bodyApiResponse));
                if (bodyApiResponse.code == 0 && bodyApiResponse.data != null) {
                    //准备成功，进行人脸识别
                    final String faceVerifyJson = "{\"record_id\":\"" + bodyApiResponse.data.getRecord_id() + "\""
                            + ",\"redirect_url\":\"" + redirectUrl + "\""
                            + ",\"all_close\":\"" + allClose + "\"}";
                    FaceVerifier.startVerify(IDCardIdentifyActivity.this, faceVerifyJson, new ResultCallback<Integer>() {
                        @Override
                        public void onResult(Integer errorCode) {
                            // Codes 2, 3 and 4 hide the loading dialog; 0, 1 and any other code
                            // leave it showing.
                            switch (errorCode) {
                                case 0:
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    showLoading(false);
                                    break;
                                case 3:
                                    showLoading(false);
                                    break;
                                case 4:
                                    showLoading(false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    showLoading(false);
                    ToastUtils.showToast(bodyApiResponse.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                GSLog.logDebugTagged(className, "prepare onError " + e.getMessage());
                showLoading(false);
                ToastUtils.showToast(ExceptionHandle.toResponseThrowable(e).message);
            }
        });

    }
}
