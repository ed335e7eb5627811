/*
 * Collects a user's identity document details (name, document type, number and validity date)
 * together with up to three document photos, and submits them through the presenter. Each photo
 * slot goes through the same path: a click records the slot in pendingViewId and requests
 * permissions; the chooser popup launches the picker; onActivityResult hands the chosen path to
 * loadAndUploadPhoto; and onRequestResult stores the upload result in uploadResults under the
 * slot's name. All network replies come back through onRequestResult or onRequestError and are
 * routed by their string tag. updateSubmitButton restyles the submit button after every change,
 * and submitIdentity checks the same fields again before sending. The overlayShowing flag stops a
 * second chooser popup or confirm dialog from stacking over one already open.
 */
package com.fenmero.rice.android.ui.mine.certification.bindident;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.rice.android.api.body.identification.IdentitySubmit;
import com.fenmero.rice.android.api.entity.identification.CertStates;
import com.fenmero.rice.android.api.entity.identification.UploadFileResult;
import com.fenmero.rice.android.api.entity.identification.UserBaseInfoEntity;
import com.fenmero.rice.android.mvpbase.BaseMvpActivity;
import com.fenmero.rice.android.ui.mine.certification.widget.LoadingButton;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInput;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitPicture;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitTextSelect;
import com.fenmero.rice.android.ui.mine.certification.widget.timepick.CustomDatePicker;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.LayoutId;
import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.BindIdentityPresenter;
import unnamed.BindIdentityView;
import unnamed.BitmapLoadCallback;
import unnamed.ImageLoader2;
import unnamed.BottomPopup;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;

import unnamed.PermissionRequester;
import unnamed.PermissionSettings;
import unnamed.PermissionUtils;
import unnamed.PhotoPicker;
import unnamed.SelectItem;
import unnamed.SelectPopup;
import unnamed.ToastUtils;

/**
 * @Description : 绑定身份
 */
@LayoutId(R.layout.activity_bind_identity)
public class BindIdentityActivity extends BaseMvpActivity<BindIdentityView, BindIdentityPresenter> implements BindIdentityView {
    /**
     * Holds the whole form; switchPageState shows or hides it against the state layout.
     */
    @BindView(R.id.bind_identity_scroll_view)
    public ScrollView bind_identity_scroll_view;
    /**
     * Anchor for the bottom photo chooser popup; a click on it, routed through widgetClick, resets
     * overlayShowing.
     */
    @BindView(R.id.bind_identity_root)
    public RelativeLayout bind_identity_root;//跟布局
    /**
     * Limited to 30 characters in initView; every edit re-runs updateSubmitButton through its
     * input callback.
     */
    @BindView(R.id.view_certificateNumber)
    public WidgetHitInput view_certificateNumber;
    /**
     * Its content value is the type string that updatePhotoSlots matches to decide which photo
     * slots are visible.
     */
    @BindView(R.id.view_certificateType)
    public WidgetHitTextSelect view_certificateType;
    /**
     * Content is a picked date such as "2031-03-15", the long-effective label, or one of two
     * placeholder strings; updateSubmitButton and submitIdentity compare against those
     * placeholders to detect that nothing was chosen.
     */
    @BindView(R.id.view_expired)
    public WidgetHitTextSelect view_expired;
    @BindView(R.id.view_name)
    public WidgetHitInput view_name;
    @BindView(R.id.tv_photoExample)
    public TextView tv_photoExample;//拍照样例
    @BindView(R.id.rl_bindIdentitySubmit)
    public LoadingButton rl_bindIdentitySubmit;//提交
    /**
     * Each photo widget's name, for example "view_photoFront", is used both as its key in
     * uploadResults and as the presenter tag for its upload request.
     */
    @BindView(R.id.view_photoFront)
    public WidgetHitPicture view_photoFront;//图片一
    @BindView(R.id.view_photoBack)
    public WidgetHitPicture view_photoBack;//图片二
    @BindView(R.id.view_photoPeople)
    public WidgetHitPicture view_photoPeople;//图片三
    @BindView(R.id.view_titleBar)
    public View view_titleBar;//标题
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_title)
    public TextView iv_title;
    /**
     * Shown over or instead of the form depending on switchPageState; a click on it reissues both
     * loading requests.
     */
    @BindView(R.id.state_bind_identity)
    public GSStateLayout state_bind_identity;
    /**
     * Set by a slot's click listener before the permission and picker flow, read by
     * onActivityResult to route the picked image, and reset to -1 after a successful load; with -1
     * no slot branch in loadAndUploadPhoto matches.
     */
    public int pendingViewId = -1;//等待上传的图片
    /**
     * An entry exists only after a successful upload reply; it is removed on delete and the whole
     * map is cleared by updatePhotoSlots, so a stale photo from an earlier document type is never
     * submitted.
     */
    public HashMap<String, UploadFileResult> uploadResults = new HashMap<>();//所有图片的上传结果
    /**
     * Shared by the chooser popup and the example popup; it refers to whichever one was opened
     * last.
     */
    public BottomPopup popupHelper;//弹窗
    public SelectPopup selectPopup;//选择控件
    public boolean pickFromAlbum;
    /**
     * The "upload_identity_verify" entry taken from the identification_states reply; it keeps its
     * previous value if a reload finds no such entry.
     */
    public CertStates.StatesBean uploadVerifyState;//审核信息
    public PermissionRequester permissionRequester;
    public ConfirmDialog confirmDialog;
    /**
     * While true, showPhotoChooserPopup and showConfirmDialog return without showing anything; it
     * is set when either opens and cleared by their buttons, by the popup's dismiss listener and
     * by a root click.
     */
    public boolean overlayShowing = false;//对话框显示
    /**
     * Created only by showDatePicker, so it stays null until the user first picks the select-date
     * option.
     */
    public CustomDatePicker datePicker;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Records the entry event when the screen's data is initialised.
        Analytics.track(AnalyticsEvent.create(
                getString(R.string.category_identity_check),
                getString(R.string.action_bind_identity),
                getString(R.string.label_identity_enter)));
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // One popup serves both select fields; each onSelect installs a new listener, so only the
        // field opened last receives item callbacks.
        selectPopup = new SelectPopup(this);

        iv_back.setImageResource(R.drawable.ic_back);
        iv_title.setText(R.string.binding_document_information);
        view_name.setHintId(R.string.name);
        view_name.setInputHintId(R.string.please_input_name);

        view_certificateType.setHintId(R.string.certificate_type);
        view_certificateType.setTextContentId(R.string.identity_card);

        view_certificateNumber.setHintId(R.string.identification_Number);
        view_certificateNumber.setInputHintId(R.string.please_input_id);

        view_expired.setHintId(R.string.validity_certificate);
        // Starts with the placeholder passed with false, while real choices elsewhere are passed
        // with true; the placeholder text is what the validity checks look for.
        view_expired.setContent(getString(R.string.please_select_validity_period), false);
        view_expired.setLineShow(false);

        view_photoFront.setTextContentId(R.string.certificates_front);
        view_photoBack.setTextContentId(R.string.certificates_back);
        view_photoPeople.setTextContentId(R.string.certificates_hand);

        // Caps raw input length only; the number's format is checked later by
        // CommonUtils.isValidIdNumber in submitIdentity.
        view_certificateNumber.setMaxLength(30);
        view_name.setMaxLength(60);

        // The image view's tag holds the example drawable id being shown, separate from the
        // widget's own tag, which loadAndUploadPhoto later sets to the picked file path.
        view_photoFront.setImageViewId(R.drawable.image_example_front);
        view_photoFront.getImageView().setTag(R.drawable.image_example_front);
        view_photoBack.setImageViewId(R.drawable.image_example_reverse);
        view_photoBack.getImageView().setTag(R.drawable.image_example_reverse);
        view_photoPeople.setImageViewId(R.drawable.image_example_hand);
        view_photoPeople.getImageView().setTag(R.drawable.image_example_hand);

        // The "delete" action drops this slot's upload and resets it to init; any other message
        // re-uploads the file whose path loadAndUploadPhoto stored in the widget tag, and an empty
        // path means there is nothing to retry.
        view_photoFront.setDeleteCallBack(new WidgetHitPicture.DeleteCallBack() {
            @Override
            public void onAction(View v, String message) {
                // Removing the entry makes updateSubmitButton grey the button again, because this
                // visible slot now lacks a result.
                if ("delete".equals(message)) {
                    if (uploadResults.containsKey("view_photoFront")) {
                        uploadResults.remove("view_photoFront");
                    }
                    view_photoFront.setStatusView("init");
                    updateSubmitButton();
                } else {
                    // The path is the one saved by loadAndUploadPhoto when the photo was first
                    // picked.
                    String resultPath = (String) view_photoFront.getTag();
                    if (!TextUtils.isEmpty(resultPath)) {
                        loadAndUploadPhoto(resultPath, view_photoFront.getId());
                    }
                }
            }
        });
        // Same delete-or-retry handling as the front slot, keyed by "view_photoBack".
        view_photoBack.setDeleteCallBack(new WidgetHitPicture.DeleteCallBack() {
            @Override
            public void onAction(View v, String message) {
                if ("delete".equals(message)) {
                    if (uploadResults.containsKey("view_photoBack")) {
                        uploadResults.remove("view_photoBack");
                    }
                    view_photoBack.setStatusView("init");
                    updateSubmitButton();
                } else {
                    String resultPath = (String) view_photoBack.getTag();
                    if (!TextUtils.isEmpty(resultPath)) {
                        loadAndUploadPhoto(resultPath, view_photoBack.getId());
                    }
                }
            }
        });
        // Same delete-or-retry handling as the front slot, keyed by "view_photoPeople".
        view_photoPeople.setDeleteCallBack(new WidgetHitPicture.DeleteCallBack() {
            @Override
            public void onAction(View v, String message) {
                if ("delete".equals(message)) {
                    if (uploadResults.containsKey("view_photoPeople")) {
                        uploadResults.remove("view_photoPeople");
                    }
                    view_photoPeople.setStatusView("init");
                    updateSubmitButton();
                } else {
                    String resultPath = (String) view_photoPeople.getTag();
                    if (!TextUtils.isEmpty(resultPath)) {
                        loadAndUploadPhoto(resultPath, view_photoPeople.getId());
                    }
                }
            }
        });

        view_name.setEditType(1);
        view_certificateNumber.setEditType(1);

        // Any change to the number re-evaluates the submit button straight away.
        view_certificateNumber.setSelctClickCall(new WidgetHitInput.InputChangeCallback() {
            @Override
            public void onInputChanged(String content, boolean show) {
                updateSubmitButton();
            }
        });

        view_expired.setBigClickRegion(true);
        view_expired.setSelctClickCall(new WidgetHitTextSelect.SelectClickCallback() {
            @Override
            public void onSelect(final View view) {
                // Options come from the time_limit string array in its stored order, none
                // preselected.
                Resources res = getResources();
                List<SelectItem> selectItems = new ArrayList<>();
                String[] strings = res.getStringArray(R.array.time_limit);
                for (int i = 0; i < strings.length; i++) {
                    selectItems.add(new SelectItem(strings[i], false));
                }
                selectPopup.show(view_expired, selectItems);
                // Marks the arrow as expanded while the list is open; onShowStateChanged below
                // keeps it in step when the popup closes.
                view_expired.setArrowIcon(true);
                selectPopup.setListener(new SelectPopup.SelectPopupListener() {
                    @Override
                    public void onShowStateChanged(boolean expand) {
                        view_expired.setArrowIcon(expand);
                    }

                    @Override
                    public void onItemSelected(String content) {
                        // The select-date option opens the date picker instead of being written
                        // into the field; the picker's own callback writes the chosen date later.
                        if (content.equals(getString(R.string.select_date))) {
                            showDatePicker();
                        } else {
                            view_expired.setContent(content, true);
                        }
                        String now;
                        // Appends midnight so a stored date can be checked as a full "yyyy-MM-dd
                        // HH:mm:ss" value, for example "2031-03-15" becomes "2031-03-15 00:00:00";
                        // when CommonUtils.isInvalidDateTime rejects it, as it may for a label
                        // such as the long-effective text, the current time in the same format is
                        // used instead.
                        String contentValue = view_expired.getContentValue() + " 00:00:00";
                        if (!CommonUtils.isInvalidDateTime(contentValue)) {
                            now = contentValue;
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                            now = sdf.format(new Date());
                        }
                        // Presets the picker's selection to that date only if the picker has
                        // already been created.
                        if (datePicker != null) {
                            datePicker.setSelectedTime(now);
                        }
                        updateSubmitButton();
                    }
                });
            }
        });

        view_certificateType.setBigClickRegion(true);
        view_certificateType.setSelctClickCall(new WidgetHitTextSelect.SelectClickCallback() {
            @Override
            public void onSelect(final View view) {
                // Re-checks the button before the list opens, using the fields' current values.
                updateSubmitButton();
                Resources res = getResources();
                List<SelectItem> selectItems = new ArrayList<>();
                String[] certificateType = res.getStringArray(R.array.certificate_type);
                // Walks the array backwards, so the popup lists the certificate types in reverse
                // of their array order.
                for (int i = certificateType.length - 1; i >= 0; i--) {
                    selectItems.add(new SelectItem(certificateType[i], false));
                }
                selectPopup.show(view_certificateType, selectItems);
                view_certificateType.setArrowIcon(true);
                // The divider is hidden while the list is open and restored when
                // onShowStateChanged reports it closed.
                view_certificateType.setLineShow(false);
                selectPopup.setListener(new SelectPopup.SelectPopupListener() {
                    @Override
                    public void onShowStateChanged(boolean expand) {
                        view_certificateType.setArrowIcon(expand);
                        view_certificateType.setLineShow(!expand);
                    }

                    @Override
                    public void onItemSelected(String content) {
                        view_certificateType.setContent(content, true);
                        // A new type reconfigures the slots and discards every uploaded photo, so
                        // the user must upload again for the new type.
                        updatePhotoSlots(content);
                        updateSubmitButton();
                    }
                });
            }
        });

        tv_photoExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoExamplePopup(tv_photoExample);
            }
        });

        // Records this slot as the target before anything else, so the picker result lands here; a
        // slot that is uploading shows the uploading toast, and one whose upload failed ("again")
        // shows the network-error toast instead of opening the picker.
        view_photoFront.findViewById(R.id.photo_icon_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingViewId = view_photoFront.getId();
                if (!"loading".equals(view_photoFront.getStatusType())) {
                    if (!"again".equals(view_photoFront.getStatusType())) {
                        requestPhotoPermissions();
                    } else {
                        ToastUtils.showRes(R.string.image_uploading_net_error);
                    }
                } else {
                    ToastUtils.showRes(R.string.image_uploading);
                }
            }
        });
        // Same click handling as the front slot, targeting the back photo.
        view_photoBack.findViewById(R.id.photo_icon_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingViewId = view_photoBack.getId();
                if (!"loading".equals(view_photoBack.getStatusType())) {
                    if (!"again".equals(view_photoBack.getStatusType())) {
                        requestPhotoPermissions();
                    } else {
                        ToastUtils.showRes(R.string.image_uploading_net_error);
                    }
                } else {
                    ToastUtils.showRes(R.string.image_uploading);
                }
            }
        });
        // Same click handling as the front slot, targeting the hand-held photo.
        view_photoPeople.findViewById(R.id.photo_icon_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingViewId = view_photoPeople.getId();
                if (!"loading".equals(view_photoPeople.getStatusType())) {
                    if (!"again".equals(view_photoPeople.getStatusType())) {
                        requestPhotoPermissions();
                    } else {
                        ToastUtils.showRes(R.string.image_uploading_net_error);
                    }
                } else {
                    ToastUtils.showRes(R.string.image_uploading);
                }
            }
        });
        // Both requests' replies return through onRequestResult with these tags; page state 5
        // keeps the form visible under a clickable state layout until a reply switches to state 3.
        presenter.loadCertStates("identification_states");
        presenter.loadAccountInfo("account_qualify_status");
        switchPageState(5);
        state_bind_identity.setClickable(false);
        // Clicking the state layout, for example after an error left it showing, reissues the same
        // two requests.
        state_bind_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCertStates("identification_states");
                presenter.loadAccountInfo("account_qualify_status");
            }
        });

        // Applies the slot layout for the type already shown in the field before any server data
        // arrives.
        String certificateType = view_certificateType.getContentValue();
        if (!TextUtils.isEmpty(certificateType)) {
            updatePhotoSlots(certificateType);
        }

        // The requester must exist before requestPhotoPermissions runs; that method is only
        // reached from slot clicks after the view is set up.
        permissionRequester = new PermissionRequester(this);
    }

    @Override
    public void onRequestResult(int StateType, ApiResponse response, String tag) {
        // Any reply, successful or not, first restores page state 3 so the form is visible.
        switchPageState(3);
        if (tag.equals("view_photoFront")) {
            // StateType 1 is treated as success; the stored UploadFileResult is exactly what
            // submitIdentity later sends for this slot.
            if (StateType == 1) {
                uploadResults.put("view_photoFront", (UploadFileResult) response.data);
                view_photoFront.setStatusView("success");
                updateSubmitButton();
                Analytics.track(AnalyticsEvent.create(
                        getString(R.string.category_identity_check),
                        getString(R.string.action_bind_identity),
                        getString(R.string.id_photo_upload_success)));
            } else {
                // The "again" status makes later slot clicks show the network-error toast; the
                // slot's retry action re-uploads from the saved path.
                view_photoFront.setStatusView("again");
                ToastUtils.show(response.message);
                Analytics.track(AnalyticsEvent.create(
                        getString(R.string.category_identity_check),
                        getString(R.string.action_bind_identity),
                        getString(R.string.id_photo_upload_failed) + response.message));
            }
        } else if (tag.equals("view_photoBack")) {
            if (StateType == 1) {
                uploadResults.put("view_photoBack", (UploadFileResult) response.data);
                view_photoBack.setStatusView("success");
                updateSubmitButton();
                Analytics.track(AnalyticsEvent.create(
                        getString(R.string.category_identity_check),
                        getString(R.string.action_bind_identity),
                        getString(R.string.id_photo_upload_success)));
            } else {
                view_photoBack.setStatusView("again");
                ToastUtils.show(response.message);
                Analytics.track(AnalyticsEvent.create(
                        getString(R.string.category_identity_check),
                        getString(R.string.action_bind_identity),
                        getString(R.string.id_photo_upload_failed) + response.message));
            }
        } else if (tag.equals("view_photoPeople")) {
            if (StateType == 1) {
                uploadResults.put("view_photoPeople", (UploadFileResult) response.data);
                view_photoPeople.setStatusView("success");
                updateSubmitButton();
                Analytics.track(AnalyticsEvent.create(
                        getString(R.string.category_identity_check),
                        getString(R.string.action_bind_identity),
                        getString(R.string.id_photo_upload_success)));
            } else {
                view_photoPeople.setStatusView("again");
                ToastUtils.show(response.message);
                Analytics.track(AnalyticsEvent.create(
                        getString(R.string.category_identity_check),
                        getString(R.string.action_bind_identity),
                        getString(R.string.id_photo_upload_failed) + response.message));
            }
        } else if (tag.equals("bind_identity_submit")) {
            // Ends the button's loading state whatever the outcome of the submit.
            rl_bindIdentitySubmit.stopLoading();
            if (StateType == 1) {
                Analytics.track(AnalyticsEvent.create(
                        getString(R.string.category_identity_check),
                        getString(R.string.action_bind_identity),
                        getString(R.string.label_identity_submit_picture_success)));
                // The SubmitIdentity tag makes either dialog button finish the activity.
                showConfirmDialog("身份证件正在审核，\n我们将在一天内完成审核", "", "知道了", "SubmitIdentity");
            } else {
                ToastUtils.show(response.message);
                Analytics.track(AnalyticsEvent.create(
                        getString(R.string.category_identity_check),
                        getString(R.string.action_bind_identity),
                        getString(R.string.label_identity_submit_picture_failed)));
            }
        } else if (tag.equals("account_qualify_status")) {
            if (StateType == 1) {
                // Prefills from account info, overwriting a field only when the server value is
                // non-empty; a type value also resets the photo slots and clears uploads.
                UserBaseInfoEntity entity = (UserBaseInfoEntity) response.data;
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getUser_name())) {
                        view_name.setInputContent(entity.getUser_name());
                    }
                    if (!TextUtils.isEmpty(entity.getUser_id_type())) {
                        view_certificateType.setContent(entity.getUser_id_type(), true);
                        updatePhotoSlots(entity.getUser_id_type());
                    }
                    if (!TextUtils.isEmpty(entity.getUser_id_num())) {
                        view_certificateNumber.setInputContent(entity.getUser_id_num());
                    }
                    // A long-term validity shows the long-effective label; otherwise the detail
                    // date is used, or the placeholder when both the period and its detail are
                    // missing.
                    if (entity.getCertificate_validity_period() != null && entity.getCertificate_validity_period().isLong_term()) {
                        view_expired.setContent(getString(R.string.long_effective), true);
                    } else {
                        if (entity.getCertificate_validity_period() == null
                                || TextUtils.isEmpty(entity.getCertificate_validity_period().getDetail())) {
                            view_expired.setContent(getString(R.string.please_select_validity_period), false);
                        } else {
                            view_expired.setContent(entity.getCertificate_validity_period().getDetail(), true);
                        }
                    }
                }
            }
        } else if (tag.equals("identification_states")) {
            if (StateType == 1) {
                // Takes the first state named "upload_identity_verify" and stops searching there.
                if (((CertStates) response.data).getStates() != null) {
                    for (int i = 0; i < ((CertStates) response.data).getStates().size(); i++) {
                        if ("upload_identity_verify".equals(((CertStates) response.data).getStates().get(i).getName())) {
                            uploadVerifyState = ((CertStates) response.data).getStates().get(i);
                            break;
                        }
                    }
                }

                // Prefills from the earlier submission and shows the Reminder dialog with the
                // audit text only when the payload has a name and its state_number is 1, 2 or 3;
                // the dialog gets only a cancel-side label.
                if (uploadVerifyState != null && uploadVerifyState.getPayload() != null && !TextUtils.isEmpty(uploadVerifyState.getPayload().getName())) {
                    if (uploadVerifyState.getPayload().getState_number() == 1 ||
                            uploadVerifyState.getPayload().getState_number() == 2 ||
                            uploadVerifyState.getPayload().getState_number() == 3) {
                        if (!TextUtils.isEmpty(uploadVerifyState.getPayload().getName())) {
                            view_name.setInputContent(uploadVerifyState.getPayload().getName());
                        }
                        if (!TextUtils.isEmpty(uploadVerifyState.getPayload().getIdentity_type())) {
                            view_certificateType.setContent(uploadVerifyState.getPayload().getIdentity_type(), true);
                            updatePhotoSlots(uploadVerifyState.getPayload().getIdentity_type());
                        }
                        if (!TextUtils.isEmpty(uploadVerifyState.getPayload().getIdentity_card())) {
                            view_certificateNumber.setInputContent(uploadVerifyState.getPayload().getIdentity_card());
                        }
                        if (TextUtils.isEmpty(uploadVerifyState.getPayload().getIdentity_expired())) {
                            view_expired.setContent(getString(R.string.please_select_validity_period), false);
                        } else {
                            view_expired.setContent(uploadVerifyState.getPayload().getIdentity_expired(), true);
                        }
                        // A missing audit text leaves the reason line empty instead of printing
                        // null.
                        showConfirmDialog("身份证件审核失败原因：\n" + (TextUtils.isEmpty(uploadVerifyState.getPayload().getAudit_info()) ? "" : uploadVerifyState.getPayload().getAudit_info()), "知道了", "", "Reminder");
                    }
                }
            }
        }
    }

    @Override
    public void onRequestError(int StateType, String message, String tag) {
        // Every error restores the form and stops the submit button's loading, whichever request
        // failed.
        switchPageState(3);
        rl_bindIdentitySubmit.stopLoading();
        // A failed photo upload marks the slot "again", rechecks the button and shows the timeout
        // toast.
        if (tag.equals("view_photoFront")) {
            view_photoFront.setStatusView("again");
            updateSubmitButton();
            ToastUtils.showRes(R.string.upload_timeout);
            Analytics.track(AnalyticsEvent.create(
                    getString(R.string.category_identity_check),
                    getString(R.string.action_bind_identity),
                    getString(R.string.upload_timeout)));
        } else if (tag.equals("view_photoBack")) {
            view_photoBack.setStatusView("again");
            ToastUtils.showRes(R.string.upload_timeout);
            updateSubmitButton();
            Analytics.track(AnalyticsEvent.create(
                    getString(R.string.category_identity_check),
                    getString(R.string.action_bind_identity),
                    getString(R.string.upload_timeout)));
        } else if (tag.equals("view_photoPeople")) {
            view_photoPeople.setStatusView("again");
            ToastUtils.showRes(R.string.upload_timeout);
            updateSubmitButton();
            Analytics.track(AnalyticsEvent.create(
                    getString(R.string.category_identity_check),
                    getString(R.string.action_bind_identity),
                    getString(R.string.upload_timeout)));
        } else if (tag.equals("identification_states") || tag.equals("account_qualify_status")) {
            // For the two loading requests only StateType 4 switches to page state 1, which
            // overrides the state 3 set above, hiding the form and leaving the clickable state
            // layout for a retry.
            if (StateType == 4) {
                switchPageState(1);
            }
        }
    }

    /**
     * 网络切换状态
     *
     * @param state
     */
    public final void switchPageState(int state) {
        // State 3 shows only the form; state 5 shows the form with a clickable state layout; any
        // other value hides the form and shows only the state layout.
        if (state == 3) {
            bind_identity_scroll_view.setVisibility(View.VISIBLE);
            state_bind_identity.setVisibility(View.GONE);
            state_bind_identity.setClickable(false);
        } else if (state == 5) {
            bind_identity_scroll_view.setVisibility(View.VISIBLE);
            state_bind_identity.setVisibility(View.VISIBLE);
            state_bind_identity.setClickable(true);
        } else {
            bind_identity_scroll_view.setVisibility(View.GONE);
            state_bind_identity.setVisibility(View.VISIBLE);
            state_bind_identity.setClickable(true);
        }
        // The same number is passed to the state layout whatever branch ran.
        state_bind_identity.setState(state);
    }

    /**
     * 更新提交按钮可用性，所有图片上传成功才可以操作
     */
    public final void updateSubmitButton() {
        // Only restyles the button between grey and the gradient; it does not block clicks, so
        // submitIdentity must validate again on its own.
        String name = view_name.getInputContent();
        String type = view_certificateType.getContentValue();
        String num = view_certificateNumber.getInputContent();
        String time;
        // The long-effective label is turned into the same fixed date that submitIdentity sends,
        // so it passes the placeholder checks below.
        if (view_expired.getContentValue().equals(getString(R.string.long_effective))) {
            time = "2500-01-01";
        } else {
            time = view_expired.getContentValue();
        }
        if (TextUtils.isEmpty(name)) {
            rl_bindIdentitySubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        // Content equal to the hint string counts as empty, just like a truly empty value.
        if (getString(R.string.please_input_name).equals(name)) {
            rl_bindIdentitySubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        if (TextUtils.isEmpty(type)) {
            rl_bindIdentitySubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        if (TextUtils.isEmpty(num)) {
            rl_bindIdentitySubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        if (getString(R.string.please_input_id).equals(num)) {
            rl_bindIdentitySubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        // Either placeholder, the initial please-select text or the picker's choose-time text,
        // means no validity has been chosen.
        if (getString(R.string.please_select_validity_period).equals(time) || getString(R.string.choose_time).equals(time)) {
            rl_bindIdentitySubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        // Only visible slots need an upload; for a passport, for example, the back slot is hidden,
        // so the front and hand-held results are enough.
        if (view_photoFront.getVisibility() == View.VISIBLE) {
            if (uploadResults.get("view_photoFront") == null) {
                rl_bindIdentitySubmit.setBackground(R.color.gray_c7c7cc);
                return;
            }
        }
        if (view_photoBack.getVisibility() == View.VISIBLE) {
            if (uploadResults.get("view_photoBack") == null) {
                rl_bindIdentitySubmit.setBackground(R.color.gray_c7c7cc);
                return;
            }
        }
        if (view_photoPeople.getVisibility() == View.VISIBLE) {
            if (uploadResults.get("view_photoPeople") == null) {
                rl_bindIdentitySubmit.setBackground(R.color.gray_c7c7cc);
                return;
            }
        }
        // Reached only when every check above has passed.
        rl_bindIdentitySubmit.setBackground(R.drawable.bg_dialog_button_gradient_release);
    }

    /**
     * 根据证件类型更新图片插槽显示
     *
     * @param type 证件类型
     */
    public final void updatePhotoSlots(String type) {
        // 重置所有图片状态
        view_photoFront.setImageViewId(R.drawable.image_example_front);
        // Restores the example images and their drawable tags for all three slots before the
        // type-specific layout is applied.
        view_photoFront.getImageView().setTag(R.drawable.image_example_front);
        view_photoBack.setImageViewId(R.drawable.image_example_reverse);
        view_photoBack.getImageView().setTag(R.drawable.image_example_reverse);
        view_photoPeople.setImageViewId(R.drawable.image_example_hand);
        view_photoPeople.getImageView().setTag(R.drawable.image_example_hand);

        // An identity card uses all three slots with labels numbered "1." to "3."; submitIdentity
        // strips those prefixes when naming a missing photo.
        if (type.equals(getString(R.string.certificate_type_identity_card))) {
            view_photoBack.setVisibility(View.VISIBLE);
            view_photoPeople.setVisibility(View.VISIBLE);
            view_photoFront.setTextContent("1. 证件头像页");
            view_photoBack.setTextContent("2. 证件国徽页");
            view_photoPeople.setTextContent("3.手持证件头像页");
        } else if (type.equals(getString(R.string.certificate_type_passport))) {
            view_photoFront.setTextContent(getString(R.string.certificates_front));
            view_photoBack.setVisibility(View.GONE);
            view_photoPeople.setVisibility(View.VISIBLE);
            view_photoPeople.setTextContent(getString(R.string.certificates_front_hand));
        } else if (type.equals(getString(R.string.certificate_type_certificate_officers))) {
            view_photoFront.setTextContent(getString(R.string.certificates_front));
            view_photoBack.setVisibility(View.GONE);
            view_photoPeople.setVisibility(View.VISIBLE);
            view_photoPeople.setTextContent(getString(R.string.certificates_front_hand));
        } else if (type.equals(getString(R.string.certificate_type_taiwan_permit))) {
            view_photoBack.setVisibility(View.VISIBLE);
            view_photoPeople.setVisibility(View.VISIBLE);

            view_photoFront.setTextContent(getString(R.string.certificates_front));
            view_photoBack.setTextContent(getString(R.string.certificates_back));

            view_photoPeople.setVisibility(View.VISIBLE);
            view_photoPeople.setTextContent(getString(R.string.certificates_hand));
        } else if (type.equals(getString(R.string.certificate_type_permit_zone))) {
            view_photoBack.setVisibility(View.VISIBLE);
            view_photoPeople.setVisibility(View.VISIBLE);

            view_photoFront.setTextContent(getString(R.string.certificates_front));
            view_photoBack.setTextContent(getString(R.string.certificates_back));
            view_photoPeople.setTextContent(getString(R.string.certificates_hand));
        }
        // Any type, including one that matches no branch above and leaves visibility and labels
        // unchanged, ends with every upload discarded and every slot reset to init.
        if (uploadResults.containsKey("view_photoFront")) {
            uploadResults.remove("view_photoFront");
        }
        if (uploadResults.containsKey("view_photoBack")) {
            uploadResults.remove("view_photoBack");
        }
        if (uploadResults.containsKey("view_photoPeople")) {
            uploadResults.remove("view_photoPeople");
        }
        // Resetting the status also clears any "loading" or "again" state, so a slot is clickable
        // again at once.
        view_photoFront.setStatusView("init");
        view_photoBack.setStatusView("init");
        view_photoPeople.setStatusView("init");
        uploadResults.clear();
    }

    @Override
    public BindIdentityPresenter createPresenter() {
        // The base activity obtains the presenter through this factory; every presenter call here
        // uses it.
        return new BindIdentityPresenter();
    }

    /**
     * 显示上传图片界面
     */
    public final void onUploadPhotoClicked() {
        // Reached only from the permission-granted callback.
        showPhotoChooserPopup();
        Analytics.track(AnalyticsEvent.create(
                getString(R.string.category_identity_check),
                getString(R.string.action_bind_identity),
                getString(R.string.label_click_upload_photo)));
    }

    /**
     * Builds the three-item chooser; both pick items clear overlayShowing and close the popup
     * before launching the picker, so the flag never stays set behind the picker screen.
     */
    public final View createPhotoChooserView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_photo_choose, null);

        TextView item1 = (TextView) contentView.findViewById(R.id.item_take_pictures);
        TextView item2 = (TextView) contentView.findViewById(R.id.item_photo_album);
        TextView item3 = (TextView) contentView.findViewById(R.id.item_cancel);

        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayShowing = false;
                popupHelper.dismiss();
                // Request code 21 marks the camera path; onActivityResult treats 20 and 21 the
                // same way.
                PhotoPicker.create().mode(1).start(BindIdentityActivity.this, 21);
                pickFromAlbum = false;
            }
        });

        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overlayShowing = false;
                popupHelper.dismiss();
                // Request code 20 marks the album path, with compression off and a camera entry
                // shown inside the picker.
                PhotoPicker.create()
                        .compress(false)
                        .showCamera(true)
                        .start(BindIdentityActivity.this, 20);
                pickFromAlbum = true;
            }
        });

        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup and clears the flag.
                overlayShowing = false;
                popupHelper.dismiss();
            }
        });
        return contentView;
    }

    public final View createPhotoExampleView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.widget_popupwindow_photo_example, null);

        TextView item = (TextView) contentView.findViewById(R.id.affirm_submit);

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through the shared popupHelper, which holds this example popup while it
                // is showing.
                popupHelper.dismiss();
            }
        });
        return contentView;
    }

    public final void requestPhotoPermissions() {
        // Asks for storage and camera together; the chooser opens only when all are granted.
        permissionRequester.request(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},
                new PermissionRequester.Callback() {
                    @Override
                    public void onGranted() {
                        onUploadPhotoClicked();
                    }

                    @Override
                    public void onDeniedPermanently(List<String> deniedPermissions) {
                        //  deniedPermissions 用户拒绝的权限
                        String msg = "deniedPermission : " + PermissionUtils.isPermissionDenied();
                        // The dialog appears only if PermissionUtils had already recorded a
                        // permanent denial, so the first permanent denial shows nothing and only
                        // sets that flag for next time.
                        if (PermissionUtils.isPermissionDenied()) {
                            showConfirmDialog("您需要手动开启权限", "取消", "确定", "PermissionFail");
                        }
                        PermissionUtils.setPermissionDenied(true);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        // An ordinary denial just shows a toast and leaves nothing else changed.
                        ToastUtils.show("权限拒绝了");
                    }
                });
    }

    /**
     * 选择图片后进行压缩和上传
     *
     * @param path
     * @param viewId
     */
    public final void loadAndUploadPhoto(final String path, final int viewId) {
        // Marks the slot as loading and saves the path in the widget tag, which the retry action
        // reads back if the upload fails.
        if (viewId == view_photoFront.getId()) {
            view_photoFront.setStatusView("loading");
            view_photoFront.setTag(path);
        } else if (viewId == view_photoBack.getId()) {
            view_photoBack.setStatusView("loading");
            view_photoBack.setTag(path);
        } else if (viewId == view_photoPeople.getId()) {
            view_photoPeople.setStatusView("loading");
            view_photoPeople.setTag(path);
        }
        // Loads the image bounded to 800 by 1280 and scales it again to the same bounds before
        // encoding it to a string for upload.
        ImageLoader2.getInstance().load(path, 800, 1280, new BitmapLoadCallback() {
            @Override
            public void onImageLoaded(String loadedPath, Bitmap bm) {
                // The file name is the text after the last '/', for example "/sdcard/DCIM/a.jpg"
                // gives "a.jpg"; a path with no '/' gives lastIndexOf -1, so the whole path is
                // used.
                String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
                Bitmap bitmap = CommonUtils.scaleBitmap(bm, fileName, 800f, 1280f);
                String data = CommonUtils.encodeBitmap(bitmap);

                // Shows the scaled preview and uploads under the slot's tag, so the reply reaches
                // the matching branch of onRequestResult or onRequestError.
                if (viewId == view_photoFront.getId()) {
                    view_photoFront.setImageViewBitmap(bitmap);
                    presenter.uploadPhoto(fileName, data, "view_photoFront");
                } else if (viewId == view_photoBack.getId()) {
                    view_photoBack.setImageViewBitmap(bitmap);
                    presenter.uploadPhoto(fileName, data, "view_photoBack");
                } else if (viewId == view_photoPeople.getId()) {
                    view_photoPeople.setImageViewBitmap(bitmap);
                    presenter.uploadPhoto(fileName, data, "view_photoPeople");
                }
                // Cleared only after a successful load; on failure pendingViewId keeps its slot.
                pendingViewId = -1;
            }

            @Override
            public void onLoadFailed(String errMessage) {
                // On failure the slot returns to init and the path tag is replaced by the example
                // drawable id.
                ToastUtils.show("图片读取失败!");
                if (viewId == view_photoFront.getId()) {
                    view_photoFront.setStatusView("init");
                    view_photoFront.setTag(R.drawable.image_example_front);
                } else if (viewId == view_photoBack.getId()) {
                    view_photoBack.setStatusView("init");
                    view_photoBack.setTag(R.drawable.image_example_reverse);
                } else if (viewId == view_photoPeople.getId()) {
                    view_photoPeople.setStatusView("init");
                    view_photoPeople.setTag(R.drawable.image_example_hand);
                }
            }

            @Override
            public void onLoadStarted(String errMessage) {

            }
        });
    }

    /**
     * 显示图片选择对话框
     */
    public final void showPhotoChooserPopup() {
        // Stops a second chooser from opening while one is already showing or a confirm dialog is
        // open.
        if (overlayShowing) {
            return;
        }

        View dialogView = createPhotoChooserView();

        // Spans the full screen width at the bottom of the root layout, dimming the background to
        // 0.6 alpha.
        popupHelper = new BottomPopup.Builder(this)
                .setView(dialogView)
                .setSize(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.6f)
                .create()
                .showAtLocation(bind_identity_root, Gravity.BOTTOM, 0, 0);

        // Dismissal by outside touch or back also clears the flag; without this the chooser could
        // never open again.
        popupHelper.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                overlayShowing = false;
                popupHelper.dismiss();
            }
        });
        overlayShowing = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles both picker request codes; a null intent or an empty "select_result" list is
        // ignored.
        if (requestCode == 20 || requestCode == 21) {
            if (data != null) {
                ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                if (resultList == null || resultList.size() == 0) {
                    return;
                }
                // Only the first selected path is used, and it goes to the slot recorded in
                // pendingViewId.
                loadAndUploadPhoto(resultList.get(0).toString(), pendingViewId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pickFromAlbum = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the page name each time the activity starts.
        setPageName(getString(R.string.name_verification_identity_document));
    }

    @Override
    @OnClick({R.id.bind_identity_submit, R.id.iv_back_rl, R.id.bind_identity_bind_bank, R.id.bind_identity_root})
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Tracks the event, opens the bank-binding screen and finishes this one.
            case R.id.bind_identity_bind_bank:
                Analytics.track(AnalyticsEvent.create(
                        getString(R.string.category_identity_check),
                        getString(R.string.action_bind_identity),
                        getString(R.string.label_identity_binding_bank)));
                startActivity(new Intent(BindIdentityActivity.this, BindBankActivity.class));
                finish();
                break;
            // Tracks the click, then submitIdentity runs its own checks before sending anything.
            case R.id.bind_identity_submit:
                Analytics.track(AnalyticsEvent.create(
                        getString(R.string.category_identity_check),
                        getString(R.string.action_bind_identity),
                        getString(R.string.label_identity_submit_picture)));
                submitIdentity();
                break;
            case R.id.iv_back_rl:
                finish();
                break;
            // A root click clears overlayShowing without closing any popup or dialog.
            case R.id.bind_identity_root:
                overlayShowing = false;
                break;
            default:
                break;
        }
    }

    public final void showPhotoExamplePopup(View view) {
        View dialogView = createPhotoExampleView();
        // Opens a centred popup 60 pixels narrower than the screen and stores it in popupHelper,
        // replacing the chooser reference; it neither checks nor sets overlayShowing.
        popupHelper = new BottomPopup.Builder(this)
                .setView(dialogView)
                .setSize(screenWidth - 60, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.6f)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 对话框
     *
     * @param message           消息
     * @param buttonFirstLabel  第一个按钮名字
     * @param buttonSecondLabel 第二个按钮名字
     */
    public final void showConfirmDialog(String message, String buttonFirstLabel, String buttonSecondLabel, final String TAG) {
        // Returns silently if another overlay is marked as showing, so that dialog is skipped
        // rather than queued.
        if (overlayShowing) {
            return;
        }
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        builder.setClickListener(new ConfirmDialog.ClickListener() {
            @Override
            public boolean onResult(int which, String data) {
                // Any button clears the flag; SubmitIdentity finishes the activity on either
                // button, and PermissionFail opens the system permission settings only on button
                // 2.
                overlayShowing = false;
                switch (which) {
                    case 1:
                        if ("Reminder".equals(TAG)) {
                            confirmDialog.dismiss();
                        } else {
                            if ("SubmitIdentity".equals(TAG)) {
                                finish();
                            }
                            confirmDialog.dismiss();
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(TAG)) {
                            if ("SubmitIdentity".equals(TAG)) {
                                finish();
                            } else if ("PermissionFail".equals(TAG)) {
                                PermissionSettings.open(BindIdentityActivity.this, 3);
                            }
                        }
                        confirmDialog.dismiss();
                        break;
                    default:
                        break;
                }
                // Returns false for both buttons after dismissing the dialog itself.
                return false;
            }
        });
        // An empty label leaves the builder's default text for that button; the first label is the
        // cancel text and the second is the confirm text.
        if (!TextUtils.isEmpty(buttonFirstLabel)) {
            builder.setCancelText(buttonFirstLabel);
        }
        if (!TextUtils.isEmpty(buttonSecondLabel)) {
            builder.setConfirmText(buttonSecondLabel);
        }
        builder.setMessage(message);
        confirmDialog = new ConfirmDialog(BindIdentityActivity.this, builder);
        // Back and outside touches cannot close it, so only the buttons above dismiss it and clear
        // the flag.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        overlayShowing = true;
    }

    public final void showDatePicker() {
        //自定义选择时间
        //日期格式为yyyy-MM-dd HH:mm:ss
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date currentTime = new Date();
        String now = sdf.format(new Date());
        // The window is 50 years from now, in long milliseconds.
        String endTime = sdf.format(new Date(currentTime.getTime() + 50 * 365 * 24 * 60 * 60 * 1000L));
        // The selectable range runs from now to that end time, and the picker opens on the current
        // moment.
        datePicker = new CustomDatePicker(this, new CustomDatePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                if (TextUtils.isEmpty(time)) {
                    return;
                }
                // Keeps only the date part, for example "2031-03-15 00:00" becomes "2031-03-15".
                if (time.length() > 10) {
                    time = time.substring(0, 10);
                }
                view_expired.setContent(time, true);
                updateSubmitButton();
            }
        }, now, endTime);
        // Date-only mode with looping wheels.
        datePicker.setShowTime(false);
        datePicker.setLoop(true);
        datePicker.show(now);
    }

    /**
     * 提交身份信息到服务器
     */
    public void submitIdentity() {
        String name = view_name.getInputContent();
        String type = view_certificateType.getContentValue();
        String num = view_certificateNumber.getInputContent();
        String time;
        // Both the long-effective label and the long_string label are sent as the fixed date
        // 2500-01-01.
        if (view_expired.getContentValue().equals(getString(R.string.long_effective)) || view_expired.getContentValue().equals(getString(R.string.long_string))) {
            time = "2500-01-01";
        } else {
            time = view_expired.getContentValue();
        }

        List<UploadFileResult> resultList = new ArrayList<>();

        // Each check stops at the first failure with its own toast, in the order name, type,
        // number, number format, then validity.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showRes(R.string.please_input_name);
            return;
        }
        if (TextUtils.isEmpty(type)) {
            ToastUtils.show("请选择证件类型");
            return;
        }
        if (TextUtils.isEmpty(num)) {
            ToastUtils.show("请输入证件号码");
            return;
        }
        if (!CommonUtils.isValidIdNumber(num)) {
            ToastUtils.show("证件号码格式有误");
            return;
        }
        // Only the please-select placeholder is rejected here; any other text in the field is sent
        // as the validity value.
        if (getString(R.string.please_select_validity_period).equals(time)) {
            ToastUtils.show("请选择有效时间");
            return;
        }

        // Collects the uploads of the visible slots in the order front, back, hand-held; for a
        // missing one the toast shows the slot label without its number prefix, for example "1. …"
        // loses "1.".
        if (view_photoFront.getVisibility() == View.VISIBLE) {
            if (uploadResults.get("view_photoFront") == null) {
                ToastUtils.show(view_photoFront.getTextContent().replace("1.", "") + "照片为空");
                return;
            }
            resultList.add(uploadResults.get("view_photoFront"));
        }
        if (view_photoBack.getVisibility() == View.VISIBLE) {
            if (uploadResults.get("view_photoBack") == null) {
                ToastUtils.show(view_photoBack.getTextContent().replace("2.", "") + "照片为空");
                return;
            }
            resultList.add(uploadResults.get("view_photoBack"));
        }
        if (view_photoPeople.getVisibility() == View.VISIBLE) {
            if (uploadResults.get("view_photoPeople") == null) {
                ToastUtils.show(view_photoPeople.getTextContent().replace("3.", "") + "照片为空");
                return;
            }
            resultList.add(uploadResults.get("view_photoPeople"));
        }

        // The server reply arrives in the "bind_identity_submit" branch of onRequestResult, which
        // stops the loading animation started below.
        IdentitySubmit identity = new IdentitySubmit();
        identity.setId_card(num);
        identity.setId_type(type);
        identity.setId_expired(time);
        identity.setId_name(name);
        identity.setResultList(resultList);
        presenter.submitIdentityInfo(identity, "bind_identity_submit");
        rl_bindIdentitySubmit.startLoading();
    }
}
