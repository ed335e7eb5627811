/*
 * Investor information form. initView sets each widget's label and starting text, then gives the
 * select fields click callbacks that all drive one shared SelectPopup. A click raises the widget's
 * arrow, builds that field's options afresh, and shows the popup. It then installs a listener that
 * writes the picked text back into the same widget and moves the arrow as the popup opens and
 * closes. On the validity field, picking the time option opens a date picker that runs from now to
 * 50 years ahead, and its result overwrites the field.
 */
package com.fenmero.rice.android.ui.mine.certification.collectinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitImageText;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInput;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitTextSelect;
import com.fenmero.rice.android.ui.mine.certification.widget.timepick.CustomDatePicker;
import com.solnotor.gslicai.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.fenmero.rice.android.mvpbase.BaseMvpActivity;
import unnamed.BasePresenter;
import unnamed.LayoutId;
import unnamed.GatherInvestorPresenter;
import unnamed.GatherInvestorView;
import unnamed.SelectItem;
import unnamed.SelectPopup;

/**
 * 投资者信息采集
 */
@LayoutId(R.layout.activity_gather_investor) public class GatherInvestorActivity extends BaseMvpActivity<GatherInvestorView, GatherInvestorPresenter> implements
        GatherInvestorView {
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tv_title) TextView iv_title;
    @BindView(R.id.gather_submit) RelativeLayout iv_gatherSubmit;

    @BindView(R.id.gather_investor_more_hide) LinearLayout ll_moreInfoHide;
    @BindView(R.id.gather_investor_more_rl) RelativeLayout rl_moreInfo;

    @BindView(R.id.investor_guarantee_one_check) ImageView iv_investorGuaranteeOneCheck;
    @BindView(R.id.investor_guarantee_two_check) ImageView iv_investorGuaranteeTwoCheck;

    /**
     * Main fields: the WidgetHitInput ones take typed text. The WidgetHitTextSelect and
     * WidgetHitImageText ones show a chosen value and report clicks through setSelctClickCall.
     */
    @BindView(R.id.investor_name) WidgetHitInput whi_investorName;
    @BindView(R.id.investor_papers_type) WidgetHitImageText whi_investorPapersType;
    @BindView(R.id.investor_papers_number) WidgetHitInput whi_investorPapersNumber;
    @BindView(R.id.papers_period_validity) WidgetHitTextSelect whi_papersPeriodValidity;
    @BindView(R.id.investor_job) WidgetHitTextSelect whi_investorJob;
    @BindView(R.id.investor_job_title) WidgetHitInput whi_investorJobTitle;
    @BindView(R.id.investor_email) WidgetHitInput whi_investorEmail;
    @BindView(R.id.investor_region) WidgetHitTextSelect whi_investorRegion;
    @BindView(R.id.investor_detailed_address) WidgetHitInput whi_investorDetailedAddress;

    //附加信息：
    @BindView(R.id.more_actual_controller) WidgetHitTextSelect whi_moreActualController;
    @BindView(R.id.more_actual_beneficiary) WidgetHitTextSelect whi_moreActualBeneficiary;
    @BindView(R.id.more_bad_credit) WidgetHitTextSelect whi_moreBadCredit;
    @BindView(R.id.more_tax_id) WidgetHitTextSelect whi_moreTaxId;

    /**
     * One popup is shared by all select fields. It is created in initView, so the click callbacks
     * rely on initView having run before any field is tapped.
     */
    SelectPopup selectPopup;

    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public GatherInvestorPresenter createPresenter() {
        return new GatherInvestorPresenter();
    }

    @Override public void initData(Bundle savedInstanceState) {

    }

    @Override public void initView() {
        selectPopup = new SelectPopup(this);

        iv_back.setImageResource(R.drawable.ic_back);
        iv_title.setText("投资者信息采集");

        whi_investorName.setHint(" 姓名");
        whi_investorName.setInputHint("输入名称");

        whi_investorPapersType.setHint("证件类型");
        // Starting texts are set with false, whereas every pick from a popup is written back with
        // true.
        whi_investorPapersType.setContent("选择证件类型",false);

        whi_investorPapersNumber.setHint("证件号码");
        whi_investorPapersNumber.setInputHint("有效证件号码");

        whi_papersPeriodValidity.setHint("证件有效期");
        whi_papersPeriodValidity.setContent("期限",false);

        whi_investorJob.setHint("职业");
        whi_investorJob.setContent("选择您的职业",false);

        whi_investorJobTitle.setHint("职务");
        whi_investorJobTitle.setInputHint("请输入您的职务");

        whi_investorEmail.setHint("邮箱");
        whi_investorEmail.setInputHint("请输入您的邮箱");

        whi_investorRegion.setHint("区域");
        whi_investorRegion.setContent("请选择您的区域属性",false);

        whi_investorDetailedAddress.setHint("详细地址");
        whi_investorDetailedAddress.setInputHint("请输入详细地址(选填)");



        // 附加信息
        whi_moreActualController.setHint("实际控制人");
        // The declarations start with a ready answer rather than a prompt, so they hold a value
        // even if their popup is never opened.
        whi_moreActualController.setContent("本人", false);
        whi_moreActualBeneficiary.setHint("实际受益人");
        whi_moreActualBeneficiary.setContent("本人", false);
        whi_moreBadCredit.setHint("不良信誉记录");
        whi_moreBadCredit.setContent("无", false);
        whi_moreTaxId.setHint(" 税收居民收入");
        whi_moreTaxId.setContent("仅为中国居民", false);

        // This is the pattern each select field follows: raise the arrow at once, rebuild the
        // option list, show the popup for this widget, then replace the shared listener. Replacing
        // the listener makes picks and arrow changes reach this widget and not one opened earlier.
        whi_investorPapersType.setSelctClickCall(new WidgetHitImageText.ImageTextClickCallback() {
            @Override
            public void onSelect(View v) {
                whi_investorPapersType.setArrowIcon(true);
                List<SelectItem> items = new ArrayList<SelectItem>();
                items.add(new SelectItem("身份证", false));
                items.add(new SelectItem("台胞证", false));
                items.add(new SelectItem("军人证", false));
                items.add(new SelectItem("护照", false));
                items.add(new SelectItem("学生证", false));
                selectPopup.show(whi_investorPapersType, items);
                // setListener replaces the listener that the last opened field installed, which is
                // what routes this pick to this widget.
                selectPopup.setListener(new SelectPopup.SelectPopupListener() {
                    @Override
                    public void onItemSelected(String item) {
                        whi_investorPapersType.setContent(item,true);
                    }
                    @Override
                    public void onShowStateChanged(boolean down) {
                        // Keeps the arrow in step with each open or close change the popup
                        // reports, including a close with no pick.
                        whi_investorPapersType.setArrowIcon(down);
                    }
                });
            }
        });

        // Validity offers two options: a permanent one, and one that leads on to a date picker.
        whi_papersPeriodValidity.setSelctClickCall(new WidgetHitTextSelect.SelectClickCallback() {
            @Override
            public void onSelect(View v) {
                whi_papersPeriodValidity.setArrowIcon(true);
                List<SelectItem> items = new ArrayList<SelectItem>();
                items.add(new SelectItem("永久有效", false));
                items.add(new SelectItem("选择时间", false));
                selectPopup.show(whi_papersPeriodValidity, items);
                selectPopup.setListener(new SelectPopup.SelectPopupListener(){
                    @Override
                    public void onShowStateChanged(boolean down) {
                        whi_papersPeriodValidity.setArrowIcon(down);
                    }
                    @Override
                    public void onItemSelected(String item) {
                        // The option's own text is written first. For the time option it stays
                        // there until onTimeSelected replaces it with the chosen date.
                        whi_papersPeriodValidity.setContent(item,true);
                        // Matching uses the exact option text, so the label added to the list and
                        // this string must change together.
                        if (item.equals("选择时间")){
                            showDatePicker();
                        }
                    }
                });
            }
        });

        // Seven job sectors; the pick is written back as the sector text itself.
        whi_investorJob.setSelctClickCall(new WidgetHitTextSelect.SelectClickCallback() {
            @Override
            public void onSelect(View v) {
                whi_investorJob.setArrowIcon(true);
                List<SelectItem> items = new ArrayList<SelectItem>();
                items.add(new SelectItem("政府部门", false));
                items.add(new SelectItem("科教文", false));
                items.add(new SelectItem("金融", false));
                items.add(new SelectItem("房地产", false));
                items.add(new SelectItem("制造业", false));
                items.add(new SelectItem("服务业", false));
                items.add(new SelectItem("其他", false));
                selectPopup.show(whi_investorJob, items);
                selectPopup.setListener(new SelectPopup.SelectPopupListener(){
                    @Override
                    public void onShowStateChanged(boolean down) {
                        whi_investorJob.setArrowIcon(down);
                    }
                    @Override
                    public void onItemSelected(String item) {
                        whi_investorJob.setContent(item,true);
                    }
                });

            }
        });

        whi_investorRegion.setSelctClickCall(new WidgetHitTextSelect.SelectClickCallback() {
            @Override
            public void onSelect(View v) {

            }
        });

        // The four declaration fields follow the same pattern. Controller and beneficiary each
        // offer two options: oneself or another person.
        whi_moreActualController.setSelctClickCall(new WidgetHitTextSelect.SelectClickCallback() {
            @Override
            public void onSelect(View v) {
                whi_moreActualController.setArrowIcon(true);
                List<SelectItem> items = new ArrayList<SelectItem>();
                items.add(new SelectItem("本人", false));
                items.add(new SelectItem("他人", false));
                selectPopup.show(whi_moreActualController, items);
                selectPopup.setListener(new SelectPopup.SelectPopupListener() {
                    @Override
                    public void onItemSelected(String item) {
                        whi_moreActualController.setContent(item, true);
                    }

                    @Override
                    public void onShowStateChanged(boolean down) {
                        whi_moreActualController.setArrowIcon(down);
                    }
                });
            }
        });

        // Uses the same two options as the controller field but installs its own listener, so each
        // field keeps its own value.
        whi_moreActualBeneficiary.setSelctClickCall(new WidgetHitTextSelect.SelectClickCallback() {
            @Override
            public void onSelect(View v) {
                whi_moreActualBeneficiary.setArrowIcon(true);
                List<SelectItem> items = new ArrayList<SelectItem>();
                items.add(new SelectItem("本人", false));
                items.add(new SelectItem("他人", false));
                selectPopup.show(whi_moreActualBeneficiary, items);
                selectPopup.setListener(new SelectPopup.SelectPopupListener(){
                    @Override
                    public void onItemSelected(String item) {
                        whi_moreActualBeneficiary.setContent(item,true);
                    }
                    @Override
                    public void onShowStateChanged(boolean down) {
                        whi_moreActualBeneficiary.setArrowIcon(down);
                    }
                });
            }
        });

        // Bad-credit record: two options, none or present.
        whi_moreBadCredit.setSelctClickCall(new WidgetHitTextSelect.SelectClickCallback() {
            @Override
            public void onSelect(View v) {
                whi_moreBadCredit.setArrowIcon(true);
                List<SelectItem> items = new ArrayList<SelectItem>();
                items.add(new SelectItem("无", false));
                items.add(new SelectItem("有", false));
                selectPopup.show(whi_moreBadCredit, items);
                selectPopup.setListener(new SelectPopup.SelectPopupListener() {
                    @Override
                    public void onItemSelected(String item) {
                        whi_moreBadCredit.setContent(item, true);
                    }

                    @Override
                    public void onShowStateChanged(boolean down) {
                        whi_moreBadCredit.setArrowIcon(down);
                    }
                });
            }
        });

        // Tax residency offers three options, and the picked text is written back unchanged.
        whi_moreTaxId.setSelctClickCall(new WidgetHitTextSelect.SelectClickCallback() {
            @Override
            public void onSelect(View v) {
                whi_moreTaxId.setArrowIcon(true);
                List<SelectItem> items = new ArrayList<SelectItem>();
                items.add(new SelectItem("仅为中国税收居民", false));
                items.add(new SelectItem("仅为非居民", false));
                items.add(new SelectItem("中国地区居民&其他国家地区（税收居民）", false));
                selectPopup.show(whi_moreTaxId, items);
                selectPopup.setListener(new SelectPopup.SelectPopupListener() {
                    @Override
                    public void onItemSelected(String item) {
                        whi_moreTaxId.setContent(item, true);
                    }

                    @Override
                    public void onShowStateChanged(boolean down) {
                        whi_moreTaxId.setArrowIcon(down);
                    }
                });
            }
        });
    }

    @Override public void onError(int errorType, String errorMsg, String requestTag) {

    }

    @Override public void widgetClick(View v) {
    }


    /**
     * 显示日期选择控件
     */
    private void showDatePicker() {
        // Both ends of the range use the same yyyy-MM-dd HH:mm pattern and are handed to the
        // picker as strings.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // The range runs from now to 50 years ahead, the picker opening on now.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(System.currentTimeMillis() + 50 * 365 * 24 * 60 * 60 * 1000L));
        // onTimeSelected writes the chosen date string straight into the validity field, replacing
        // the option text.
        CustomDatePicker mTimerPicker = new CustomDatePicker(this,
                new CustomDatePicker.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String dateString) {
                        whi_papersPeriodValidity.setContent(dateString, true);

                    }
                }, now, end);

        mTimerPicker.setShowTime(false);
        mTimerPicker.setShowDate(true);
        mTimerPicker.show(now);
    }
}
