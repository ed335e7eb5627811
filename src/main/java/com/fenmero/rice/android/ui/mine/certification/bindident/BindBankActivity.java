/*
 * Drives a bank-card binding form: it prefills the holder's name, ID number and ID validity from
 * the server, looks up the card's bank as the number is typed, sends an SMS verification code and
 * submits the binding. initView wires every input widget to a callback and fires the
 * identification-states and account-qualify requests. The presenter answers each request through
 * onResult or onFailure, and the tag string passed with the request picks the branch that handles
 * it. A successful code send stores an AccountVerify, whose apply serial plus the six-digit code
 * make up the submit. updateSubmitButton recolours the submit button after each input change,
 * while validateInputs blocks both code sending and submitting with a toast.
 */
package com.fenmero.rice.android.ui.mine.certification.bindident;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmero.rice.android.api.body.identification.AccountAuth;
import com.fenmero.rice.android.api.body.identification.AccountOpen;
import com.fenmero.rice.android.api.entity.identification.AccountVerify;
import com.fenmero.rice.android.api.entity.identification.BankBindAlert;
import com.fenmero.rice.android.api.entity.identification.BankType;
import com.fenmero.rice.android.api.entity.identification.CertStates;
import com.fenmero.rice.android.api.entity.identification.SuperBank;
import com.fenmero.rice.android.api.entity.identification.UserBaseInfoEntity;
import com.fenmero.rice.android.mvpbase.BaseMvpActivity;
import com.fenmero.rice.android.sys.IdentificationRoute;
import com.fenmero.rice.android.ui.mine.certification.widget.LoadingButton;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitImageText;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInput;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInputCode;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInputPrompt;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitTextSelect;
import com.fenmero.rice.android.ui.mine.certification.widget.timepick.CustomDatePicker;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.LayoutId;
import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.BindBankPresenter;
import unnamed.BindBankView;
import unnamed.ImageLoader2;
import unnamed.BottomPopup;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import unnamed.SelectItem;
import unnamed.SelectPopup;
import unnamed.SuperBankAdapter;
import unnamed.ToastUtils;

@LayoutId(R.layout.activity_bind_bank)
public class BindBankActivity extends BaseMvpActivity<BindBankView, BindBankPresenter> implements BindBankView
{
    /**
     * One field is shared by the reserved-phone hint popup and the supported-banks popup, and both
     * popups' confirm buttons dismiss through it, so it always refers to whichever popup was built
     * last.
     */
    public BottomPopup popupWindow;
    public SelectPopup periodPicker;
    public ConfirmDialog tipDialog;
    /**
     * Stays null until the user picks the "select date" period option, which calls showDatePicker;
     * the period callback checks for null before pushing a time into it.
     */
    public CustomDatePicker datePicker;

    /**
     * Filled from the account_qualify_status response and used only to prefill the name, ID number
     * and validity period.
     */
    public UserBaseInfoEntity userBaseInfo;
    /**
     * The first state entry named upload_identity_verify from the identification_states response;
     * null means no such entry arrived, and the identity button then goes straight to
     * BindIdentityActivity.
     */
    public CertStates.StatesBean bindIdentityState;
    /**
     * Set only when the verification code is sent successfully; while it is null, the submit
     * button stays grey and submitting is refused, because its apply serial is required for the
     * AccountOpen request.
     */
    public AccountVerify accountVerify;
    /**
     * Limits the card-type lookup error toast to one per typing run; it is reset whenever the card
     * number drops to eight characters or fewer, or the bank is already identified.
     */
    public boolean contentErrorShown = false;

    @BindView(R.id.state_bind_bank)
    public GSStateLayout state_bind_bank;
    @BindView(R.id.bind_bank_scroll_view)
    public ScrollView bind_bank_scroll_view;

    @BindView(R.id.iv_title)
    public TextView iv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.view_UserName)
    public WidgetHitInput view_UserName;
    @BindView(R.id.view_UserNumber)
    public WidgetHitInput view_UserNumber;
    @BindView(R.id.view_PeriodValidity)
    public WidgetHitTextSelect view_PeriodValidity;
    @BindView(R.id.view_cardNumber)
    public WidgetHitInputPrompt view_cardNumber;
    @BindView(R.id.view_bankType)
    public WidgetHitImageText view_bankType;
    @BindView(R.id.view_reservedNumber)
    public WidgetHitInputPrompt view_reservedNumber;
    @BindView(R.id.view_securityCode)
    public WidgetHitInputCode view_securityCode;

    @BindView(R.id.rl_bindSubmit)
    public LoadingButton rl_bindSubmit;

    @Override
    public void initData(Bundle bundle) {
        // Records one analytics event each time the page is created, before any view setup runs.
        Analytics.track(AnalyticsEvent.create(getString(R.string.category_identity_check), getString(R.string.action_bind_bank), getString(R.string.label_bank_enter)));
    }

    @Override
    public void initView() {
        // Created once and reused; each open of the validity selector rebuilds its item list and
        // replaces its listener.
        periodPicker = new SelectPopup(this);
        iv_back.setImageResource(R.drawable.ic_back);
        iv_title.setText(getString(R.string.bind_bank_card));
        view_UserName.setHint(getString(R.string.cardholder));
        view_UserName.setInputHint(getString(R.string.enter_cardholder_name));

        view_UserNumber.setHint(getString(R.string.id_card_no));
        view_UserNumber.setInputHint(getString(R.string.enter_id_number));
        view_PeriodValidity.setHint(getString(R.string.validity_certificate));
        view_PeriodValidity.setContent(getString(R.string.please_select_validity_period), false);
        view_PeriodValidity.setLineShow(false);

        view_cardNumber.setHint(getString(R.string.credit_card_numbers));
        view_cardNumber.setInputHint(getString(R.string.enter_card_number));
        view_bankType.setHint(getString(R.string.card_type));
        view_bankType.setContent(getString(R.string.automatic_identification), false);
        view_bankType.setLineShow(false);

        view_reservedNumber.setHint(getString(R.string.reserve_phone_number));
        view_reservedNumber.setInputHint(getString(R.string.enter_reserved_phone_number));
        view_securityCode.setHint(getString(R.string.verification_code));
        view_securityCode.setAcquireCode(getString(R.string.send_verification_code));
        view_securityCode.setSecurityCode(getString(R.string.enter_verification_code));
        view_securityCode.setLineShow(false);

        view_UserNumber.setMaxLength(18); // 身份证号
        view_UserName.setEditType(1);
        view_UserNumber.setEditType(1);

        view_cardNumber.setEditType(2);
        view_cardNumber.setMaxInput(20);
        view_securityCode.setEditType(2);
        view_securityCode.setMaxInput(6);

        view_cardNumber.setPromptIcon(R.drawable.icon_remind);
        view_reservedNumber.setPromptIcon(R.drawable.icon_remind);
        view_reservedNumber.setMaxInput(11);
        view_reservedNumber.setEditType(2);
        view_UserName.setMaxLength(60);

        // Each change to the name re-runs the full submit-button check, because the button's
        // colour depends on every field at once.
        view_UserName.setSelctClickCall(new WidgetHitInput.InputChangeCallback() {
            @Override
            public void onInputChanged(String paramString, boolean flag) {
                updateSubmitButton();
            }
        });

        view_reservedNumber.setSelctClickCall(new WidgetHitInputPrompt.PromptInputCallback() {
            @Override
            public void onPromptClick(View view) {
                // The popup is centred over the bank-type row, and its width is the screen width
                // minus 200 pixels.
                View widget = createReserveMobilePopup();
                popupWindow = new BottomPopup.Builder(BindBankActivity.this)
                        .setOutsideTouchable(true)
                        .setView(widget)
                        .setSize(screenWidth - 200, WindowManager.LayoutParams.WRAP_CONTENT)
                        .create()
                        .showAtLocation(view_bankType, 17, 0, 0);
            }

            @Override
            public void onInputChanged(String paramString, boolean flag) {
                updateSubmitButton();
            }

            @Override
            public void onClearClick() {
                // Clearing the reserved number also resets the code field's text, so a code typed
                // for the old number does not stay on screen.
                updateSubmitButton();
                view_securityCode.setSecurityCode(getString(R.string.enter_verification_code));
            }
        });

        view_PeriodValidity.setBigClickRegion(true);
        view_PeriodValidity.setSelctClickCall(new WidgetHitTextSelect.SelectClickCallback() {
            @Override
            public void onSelect(View view) {
                Resources resource = null;
                // The options come from the time_limit string array and are rebuilt on every tap,
                // so none is ever shown preselected.
                List<SelectItem> periodData = new ArrayList<>();
                resource = getResources();
                String[] mRes = resource.getStringArray(R.array.time_limit);
                for (int i = 0; i < mRes.length; i++) {
                    periodData.add(new SelectItem(mRes[i], false));
                }
                periodPicker.show(view_PeriodValidity, periodData);
                view_PeriodValidity.setArrowIcon(true);
                periodPicker.setListener(new SelectPopup.SelectPopupListener() {
                    @Override
                    public void onShowStateChanged(boolean Show) {
                        view_PeriodValidity.setArrowIcon(Show);
                    }

                    @Override
                    public void onItemSelected(String content) {
                        // The "select date" option does not set the content here; the date
                        // picker's own callback writes the chosen day later.
                        if (content.equals(getString(R.string.select_date))) {
                            showDatePicker();
                        } else {
                            view_PeriodValidity.setContent(content, true);
                        }
                        // Builds a full timestamp from the current content so the date picker
                        // opens on it, for example a "yyyy-MM-dd" value becomes "yyyy-MM-dd
                        // 00:00:00". A non-date choice such as the long-term option or the
                        // placeholder fails the check and falls back to the current time.
                        String time = view_PeriodValidity.getContentValue() + " 00:00:00";
                        if (CommonUtils.isInvalidDateTime(time)) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                            Date nowDate = new Date(System.currentTimeMillis());
                            time = sdf.format(new Date());
                        }
                        if (datePicker != null) {
                            datePicker.setSelectedTime(time);
                        }
                        updateSubmitButton();
                    }
                });
            }
        });


        view_cardNumber.setSelctClickCall(new WidgetHitInputPrompt.PromptInputCallback() {
            @Override
            public void onPromptClick(View view) {
                presenter.getSuperBanks("view_bankType_show");
            }

            @Override
            public void onInputChanged(String paramString, boolean flag) {
                // A lookup starts only once the number is longer than eight characters and the
                // bank type still shows the placeholder. Typing the ninth digit triggers the first
                // request, and each later keystroke repeats it until a successful answer replaces
                // the placeholder.
                if (paramString.length() > 8 && getString(R.string.automatic_identification).equals(view_bankType.getContentValue())) {
                    Analytics.track(AnalyticsEvent.create(getString(R.string.category_identity_check), getString(R.string.action_bind_bank), getString(R.string.label_bank_support_prompt)));
                    presenter.getBankType(paramString, "view_bankType_content");
                    updateSubmitButton();
                } else {
                    contentErrorShown = false;
                }
            }

            @Override
            public void onClearClick() {
                // Restoring the placeholder text re-enables automatic lookup, because
                // onInputChanged compares the bank type against exactly this string.
                view_bankType.setContent(getString(R.string.automatic_identification), false);
                view_bankType.clearContentIcon();
                updateSubmitButton();
            }
        });

        view_securityCode.setSelctClickCall(new WidgetHitInputCode.InputCodeCallback() {
            @Override
            public void onAcquireCodeClick(View view) {

                // The code is requested only after every form field passes validateInputs, so the
                // server receives the same name, ID, card and phone that the submit relies on.
                if (!validateInputs()) {
                    return;
                }
                String customerName = view_UserName.getInputContent();
                String identityCard = view_UserNumber.getInputContent();
                String bankAccount = view_cardNumber.getInputContent();
                String phoneNumber = view_reservedNumber.getInputContent();
                AccountAuth accountBind = new AccountAuth();
                accountBind.setBank_account(bankAccount);
                accountBind.setCustomer_name(customerName);
                accountBind.setIdentity_card(identityCard);
                accountBind.setPhone_number(phoneNumber);
                presenter.sendSecurityCode(accountBind, "bind_security_code");
                // Shows the state layout alongside the form until onResult or onFailure switches
                // it back with state 3.
                setPageState(5);
                Analytics.track(AnalyticsEvent.create(getString(R.string.category_identity_check), getString(R.string.action_bind_bank), getString(R.string.label_bank_send_verification_code)));
            }

            @Override
            public void onCodeChanged(String paramString) {
                updateSubmitButton();
            }
        });
        // Both requests are sent together; whichever answers first calls setPageState(3), and the
        // identification_states answer also chains the BankBindAlert request.
        presenter.getIdentificationStates("identification_states");
        presenter.getAccountQualifyStatus("account_qualify_status");
        setPageState(5);
        // Tapping the state layout retries both start-up requests; this is the way out after
        // onFailure has hidden the form with state 1.
        state_bind_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getIdentificationStates("identification_states");
                presenter.getAccountQualifyStatus("account_qualify_status");
            }
        });
    }

    @Override
    public void onResult(int paramInt1, ApiResponse paramC, String paramString) {
        // Every response, successful or not, first restores the form view before the tag picks a
        // branch; a paramInt1 of 1 marks success in every branch.
        setPageState(3);
        if (paramString.equals("view_bankType_show") && paramInt1 == 1) {
            // A failed supported-banks request shows nothing, because this branch runs only on
            // success.
            View Widget = createSuperBankPopup((List<SuperBank>) paramC.data);
            popupWindow = new BottomPopup.Builder(this)
                    .setView(Widget)
                    .setSize(screenWidth - 200, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setBgDarkAlpha(0.6f)
                    .setOutsideTouchable(true).create().showAtLocation(view_bankType, 17, 0, 0);
        } else if (paramString.equals("view_bankType_content")){
            if (paramInt1 == 1) {
                view_bankType.setSelectIconVisible(true);
                // Bank type text becomes the bank name plus the deposit-card suffix. Once this
                // replaces the placeholder, later keystrokes in the card field stop triggering
                // lookups.
                view_bankType.setContent(((BankType)paramC.data).getBank_name() + " " +  getString(R.string.deposit_card), true);
                ImageLoader2.getInstance().load(view_bankType.getContentIcon(), ((BankType)paramC.data).getBank_logo(), R.drawable.gray_placeholder_radius_bg);
            } else {
                if (!contentErrorShown) {
                    contentErrorShown = true;
                    ToastUtils.showError(paramC.message);
                }
            }
        } else if (paramString.equals("bind_security_code")) {
            if (paramInt1 == 1) {
                String phone = view_reservedNumber.getInputContent();
                // The masking takes characters 0 to 2 and 7 to 10, so an 11-character number shows
                // its first three and last four digits, with four stars in between; a shorter
                // value would throw here.
                ToastUtils.showSuccess(getString(R.string.verification_code_send) +  phone.substring(0, 3) + "****" + phone.substring(7, 11));
                Analytics.track(AnalyticsEvent.create(getString(R.string.category_identity_check), getString(R.string.action_bind_bank), getString(R.string.label_bank_acquire_verification_code)));
                accountVerify = (AccountVerify) paramC.data;
                // The message carries what 11 and, as arg1, the same view id that onTick checks
                // before updating the code button.
                Message message = presenter.handler.obtainMessage();
                message.what = 11;
                message.arg1 = R.id.bind_security_code;
                presenter.handler.sendMessage(message);
                // The code button stays disabled until onTick receives a non-positive value and
                // re-enables it.
                view_securityCode.setClickable(false);
                updateSubmitButton();
            } else {
                ToastUtils.showError(paramC.message);
            }
        } else if (paramString.equals("BankBindAlert")) {
            if (paramInt1 == 1) {
                if (!TextUtils.isEmpty(((BankBindAlert)paramC.data).getHint())) {
                    Analytics.track(AnalyticsEvent.create(getString(R.string.category_identity_check), getString(R.string.action_bind_bank), getString(R.string.label_bank_abnormal_alert)));
                    // The alert's cancel button reads the first literal, and its confirm button,
                    // through the BankIdentity tag, opens BindIdentityActivity and closes this
                    // page.
                    showTipDialog(((BankBindAlert) paramC.data).getHint(), "取消", "去认证", "", "BankIdentity");
                }
            }
        } else if (paramString.equals("account_qualify_status")) {
            if (paramInt1 == 1) {
                userBaseInfo = (UserBaseInfoEntity) paramC.data;
                if (userBaseInfo != null) {
                    if (!TextUtils.isEmpty(userBaseInfo.getUser_name())) {
                        view_UserName.setInputContent(userBaseInfo.getUser_name());
                    }
                    // ID number and validity are prefilled only when the ID type equals this exact
                    // literal; any other type leaves both fields for the user.
                    if (!TextUtils.isEmpty(userBaseInfo.getUser_id_type()) && userBaseInfo.getUser_id_type().equals("身份证")) {
                        if (!TextUtils.isEmpty(userBaseInfo.getUser_id_num())) {
                            view_UserNumber.setInputContent(userBaseInfo.getUser_id_num());
                        }

                        // Long-term validity wins. If there is no detail, the placeholder is kept,
                        // and both checks read that placeholder as "not selected"; otherwise the
                        // detail string is shown as the chosen value.
                        if (userBaseInfo.getCertificate_validity_period() != null && userBaseInfo.getCertificate_validity_period().isLong_term()) {
                            view_PeriodValidity.setContent(getString(R.string.long_effective), true);
                        } else if (userBaseInfo.getCertificate_validity_period() == null || TextUtils.isEmpty(userBaseInfo.getCertificate_validity_period().getDetail())) {
                            view_PeriodValidity.setContent(getString(R.string.please_select_validity_period), false);
                        } else {
                            view_PeriodValidity.setContent(userBaseInfo.getCertificate_validity_period().getDetail(), true);
                        }
                    }
                }
            }
        } else if (paramString.equals("bind_bank_submit")) {
            // The loading spinner started in widgetClick is stopped here on the normal path;
            // onFailure stops it for any tag.
            rl_bindSubmit.stopLoading();
            if (paramInt1 == 1) {
                // Confirming this dialog routes onward via IdentificationRoute, because of the
                // BankSubmit tag.
                showTipDialog("银行卡绑定成功！", "", "知道了", "", "BankSubmit");
                Analytics.track(AnalyticsEvent.create(getString(R.string.category_identity_check), getString(R.string.action_bind_bank), getString(R.string.label_bank_binding_successful)));
            } else {
                ToastUtils.showError(paramC.message);
            }
        } else if (paramString.equals("identification_states")) {
            // The bank-bind alert is requested whatever the states result was, so the alert check
            // happens even when the states call reports a failure code.
            presenter.getBankBindAlert("BankBindAlert");
            if (paramInt1 == 1 && ((CertStates) paramC.data).getStates() != null && ((CertStates) paramC.data).getStates().size() != 0) {
                int i = 0;
                int mSize = ((CertStates) paramC.data).getStates().size();
                // Linear search that returns at the first upload_identity_verify entry; later
                // duplicates are ignored, and a missing entry leaves bindIdentityState unchanged.
                while (i < mSize) {
                    if ("upload_identity_verify".equals(((CertStates) paramC.data).getStates().get(i).getName())) {
                        bindIdentityState = ((CertStates) paramC.data).getStates().get(i);
                        return;
                    }
                    i++;
                }
            }
        }
    }

    @Override
    public void onFailure(int paramInt, String error, String paramString) {
        setPageState(3);
        rl_bindSubmit.stopLoading();
        // A failed bind_identity_result still falls through to the bank-bind alert request, just
        // as a finished states call does.
        if (paramString.equals("bind_identity_result")) {
            presenter.getBankBindAlert("BankBindAlert");
        } else if (paramString.equals("identification_states") || paramString.equals("account_qualify_status")) {
            // Only code 4 on the two start-up requests hides the form; other failures keep the
            // form visible with no message.
            if (paramInt == 4) {
                setPageState(1);
            }
        }
    }

    /**
     * State 3 shows only the form, state 5 shows the form and the state layout together, and any
     * other value shows only the state layout. Whatever the value, it is passed on to the state
     * layout.
     */
    public final void setPageState(int state) {
        if (state == 3) {
            bind_bank_scroll_view.setVisibility(View.VISIBLE);
            state_bind_bank.setVisibility(View.GONE);
        } else if (state == 5) {
            bind_bank_scroll_view.setVisibility(View.VISIBLE);
            state_bind_bank.setVisibility(View.VISIBLE);
        } else {
            bind_bank_scroll_view.setVisibility(View.GONE);
            state_bind_bank.setVisibility(View.VISIBLE);
        }
        state_bind_bank.setState(state);
    }

    /**
     * Same field order as validateInputs, but silent: any failing rule greys the button and
     * returns early. Only when all fields, a six-digit code and a stored AccountVerify are present
     * does it switch to the gradient background.
     */
    public final void updateSubmitButton() {
        String customerName = view_UserName.getInputContent();
        String identityCard = view_UserNumber.getInputContent();
        String bankAccount = view_cardNumber.getInputContent();
        String phoneNumber = view_bankType.getContentValue();
        String reservedPhone = view_reservedNumber.getInputContent();
        String period = view_PeriodValidity.getContentValue();
        if (TextUtils.isEmpty(customerName)) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        if (TextUtils.isEmpty(identityCard)) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        } else if (!CommonUtils.isIdCardNumber(identityCard)) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        // Validity is judged unselected by comparing the displayed text with the placeholder
        // resource, so any other text, including the long-term label, counts as chosen.
        if (getString(R.string.please_select_validity_period).equals(period)) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        if (TextUtils.isEmpty(reservedPhone)) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        } else if (!CommonUtils.isPhoneNumber(reservedPhone)) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }

        String code = view_securityCode.getInputContent();
        if (TextUtils.isEmpty(code)) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        if (code.length() != 6) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }

        if (accountVerify == null) {
            rl_bindSubmit.setBackground(R.color.gray_c7c7cc);
            return;
        }
        rl_bindSubmit.setBackground(R.drawable.bg_dialog_button_gradient_release);
    }

    @Override
    public BindBankPresenter createPresenter() {
        return new BindBankPresenter();
    }

    /**
     * Position 1 always just dismisses. Position 2 acts on the tag first: BankIdentity opens
     * identity binding and finishes this page, and BankSubmit routes onward. The listener returns
     * false after handling the tap.
     */
    public final void showTipDialog(String message, String left, String right, String canel, String tag) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        builder.setClickListener(new ConfirmDialog.ClickListener() {
            @Override
            public boolean onResult(int position, String paramString) {
                switch (position) {
                    case 1:
                        tipDialog.dismiss();
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(tag)) {
                            if ("BankIdentity".equals(tag)) {
                                Analytics.track(AnalyticsEvent.create(getString(R.string.category_identity_check), getString(R.string.action_bind_bank), getString(R.string.label_bank_abnormal_bind_identity)));
                                Intent intent = new Intent(BindBankActivity.this, BindIdentityActivity.class);
                                startActivity(intent);
                                BindBankActivity.this.finish();
                            } else if ("BankSubmit".equals(tag)) {
                                IdentificationRoute.getInstance().routeFromActivity(BindBankActivity.this, "");
                            }
                        }
                        tipDialog.dismiss();
                        break;
                }
                return false;
            }
        });
        if (!TextUtils.isEmpty(left))
            builder.setCancelText(left);
        if (!TextUtils.isEmpty(right))
            builder.setConfirmText(right);
        // A non-empty canel text is applied after left, so it replaces left as the cancel label
        // when both are given.
        if (!TextUtils.isEmpty(canel))
            builder.setCancelText(canel);
        builder.setMessage(message);
        tipDialog = new ConfirmDialog(this, builder);
        // Not cancelable, so the dialog closes only through its own buttons.
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    public final View createReserveMobilePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.widget_popupwindow_reserve_mobile, null);
        TextView sumbit = view.findViewById(R.id.affirm_submit);
        sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return view;
    }

    public final View createSuperBankPopup(List<SuperBank> SuperBankData) {
        View view = LayoutInflater.from(this).inflate(R.layout.widget_popupwindow_super_bank, null);
        RecyclerView recyclerView = view.findViewById(R.id.widget_popup_recycler);
        TextView sumbit = view.findViewById(R.id.affirm_submit);
        SuperBankAdapter adapter = new SuperBankAdapter(this, SuperBankData);
        // Two-column grid of the banks returned by the supported-banks request.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return view;
    }

    public final void showDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date nowDate = new Date(System.currentTimeMillis());
        String now = sdf.format(new Date());
        // selectable range: from now up to 50 years ahead
        Date date = new Date(nowDate.getTime() + (long) 1000 * 60 * 60 * 24 * 365 * 50);
        String end = sdf.format(date);
        datePicker = new CustomDatePicker(this, new CustomDatePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                if (TextUtils.isEmpty(time)) {
                    return ;
                }
                // Keeps only the first ten characters, the yyyy-MM-dd part, since the picker is
                // shown without time.
                if (time.length() > 10) {
                    time = time.substring(0, 10);
                }
                view_PeriodValidity.setContent(time, true);
                updateSubmitButton();
            }
        }, now, end);

        datePicker.setShowTime(false);
        datePicker.setLoop(true);
        datePicker.show(now);

    }

    /**
     * Checks fields top to bottom and toasts the first problem. Unlike updateSubmitButton, it
     * rejects a card whose bank type still shows the automatic-identification placeholder, meaning
     * no successful lookup has happened yet.
     */
    public final boolean validateInputs() {
        String customerName = view_UserName.getInputContent();
        String identityCard = view_UserNumber.getInputContent();
        String bankAccount = view_cardNumber.getInputContent();
        String phoneNumber = view_bankType.getContentValue(); // 真实银行卡类型
        String reservedPhone = view_reservedNumber.getInputContent();
        String period = view_PeriodValidity.getContentValue();
        if (TextUtils.isEmpty(customerName)) {
            ToastUtils.showMessage(R.string.enter_cardholder_name);
            return false;
        }

        if (TextUtils.isEmpty(identityCard)) {
            ToastUtils.showMessage(R.string.enter_id_number);
            return false;
        } else if (!CommonUtils.isIdCardNumber(identityCard)) {
            ToastUtils.showMessage(R.string.id_card_no_format_error);
            return false;
        }

        if (getString(R.string.please_select_validity_period).equals(period)) {
            ToastUtils.showMessage(R.string.please_select_validity_period);
            return false;
        }

        if (TextUtils.isEmpty(bankAccount)) {
            ToastUtils.showMessage(R.string.enter_card_number);
            return false;
        }

        if (getString(R.string.automatic_identification).equals(phoneNumber)) {
            ToastUtils.showMessage(R.string.credit_card_numbers_format_error);
            return false;
        }

        if (TextUtils.isEmpty(reservedPhone)) {
            ToastUtils.showMessage(R.string.enter_reserved_phone_number);
            return false;
        } else if (!CommonUtils.isPhoneNumber(reservedPhone)) {
            ToastUtils.showMessage(R.string.phone_number_format_error);
            return false;
        }
        return true;

    }

    @Override
    public void onStart() {
        super.onStart();
        setPageName(getString(R.string.name_verification_bind_bank_card));
    }

    @Override
    @OnClick({R.id.iv_back_rl, R.id.bind_bank_submit, R.id.bind_identity_identification})
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.bind_bank_submit:
                // Submit runs the form checks, then the code checks, then requires the
                // AccountVerify from a successful send. Only the code and the stored apply serial
                // go into the request, so the form values must not change after the code was sent.
                String code = view_securityCode.getInputContent();
                if (!validateInputs()) {
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showMessage(R.string.verify_code_empty);
                    return;
                }
                if (code.length() != 6) {
                    ToastUtils.showMessage(R.string.verify_code_incorrect_format);
                    return;
                }
                if (accountVerify == null) {
                    ToastUtils.showMessage(R.string.phone_number_unbound);
                    return;
                }
                AccountOpen submit = new AccountOpen();
                submit.setAuth_code(code);
                submit.setApply_serial(accountVerify.getApply_serial());

                presenter.bindBankCard(submit, "bind_bank_submit");
                Analytics.track(AnalyticsEvent.create(getString(R.string.category_identity_check), getString(R.string.action_bind_bank), getString(R.string.label_bank_click_confirm_binding)));
                // The button keeps loading until onResult for bind_bank_submit or any onFailure
                // calls stopLoading.
                rl_bindSubmit.startLoading();
                break;

            case R.id.iv_back_rl:
                this.finish();
                break;
            case R.id.bind_identity_identification:
                if (bindIdentityState != null && bindIdentityState.getPayload() != null) {
                    // State number 2 shows an informational dialog instead of navigating; every
                    // other state, or a missing state or payload, opens BindIdentityActivity and
                    // closes this page.
                    if (bindIdentityState.getPayload().getState_number() == 2) {
                        showTipDialog(bindIdentityState.getPayload().getIdentity_type() + "证件" + bindIdentityState.getState(), "知道了", "", "", "BankIdentity");
                    } else {
                        Analytics.track(AnalyticsEvent.create(getString(R.string.category_identity_check), getString(R.string.action_bind_bank), getString(R.string.label_bank_click_bind_identity)));
                        Intent intent = new Intent(this, BindIdentityActivity.class);
                        startActivity(intent);
                        this.finish();
                    }
                } else {
                    Analytics.track(AnalyticsEvent.create(getString(R.string.category_identity_check), getString(R.string.action_bind_bank), getString(R.string.label_bank_click_bind_identity)));
                    Intent intent = new Intent(this, BindIdentityActivity.class);
                    startActivity(intent);
                    this.finish();
                }
                break;
        }
    }

    @Override
    public void onTick(String time, int id) {
        // Only ticks tagged with the security-code view id are handled. A positive value is shown
        // as a seconds countdown, and anything else ends the countdown and restores the button.
        if (id == R.id.bind_security_code) {
            if (CommonUtils.isPositiveNumber(time)) {
                view_securityCode.setAcquireCode(time + " s");
            } else {
                view_securityCode.setClickable(true);
                view_securityCode.setAcquireCode(getString(R.string.reacquire));
            }
        }
    }
}
