/*
 * Shows a read-only summary of the investor's profile and offers a button to go on to the investor
 * information form. onCreate inflates the layout, binds the views, groups the three tax rows into
 * arrays and starts a user-info request. Its observer hands each response to applyUserInfo, which
 * stores the data and redraws every view through refreshUserInfoViews. A failed request is only
 * logged, so the screen keeps its layout defaults. The commit button opens GatherInvestorActivity
 * and the back button closes this screen.
 */
package com.fenmero.rice.android.ui.mine.certification.collectinfo;

import unnamed.ResUtils;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.rice.android.api.entity.identification.TaxResidentStatusBean;
import com.fenmero.rice.android.api.entity.identification.UserBaseInfoEntity;
import com.solnotor.gslicai.R;

import unnamed.ApiClient;
import com.fenmero.rice.android.ui.base.BaseActivity;
import unnamed.RxObserver;
import unnamed.ApiResponse;

public class OpenInfoActivity extends BaseActivity {

    @BindView(R.id.nav_layout)
    NavigationLayout navLayout;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_id_card_date)
    TextView tvIdCardDate;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.layout_job)
    LinearLayout layoutJob;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.layout_area)
    LinearLayout layoutArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_control)
    LinearLayout layoutControl;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.layout_income)
    LinearLayout layoutIncome;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.layout_bad)
    LinearLayout layoutBad;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    @BindView(R.id.layout_bad_detail)
    LinearLayout layoutBadDetail;
    @BindView(R.id.tv_bad_detail)
    TextView tvBadDetail;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_home_town)
    TextView tvHomeTown;
    @BindView(R.id.layout_tax_1)
    LinearLayout layoutTax1;
    @BindView(R.id.tv_tax_num_1)
    TextView tvTaxNum1;
    @BindView(R.id.layout_tax_2)
    LinearLayout layoutTax2;
    @BindView(R.id.tv_tax_num_2)
    TextView tvTaxNum2;
    @BindView(R.id.layout_tax_3)
    LinearLayout layoutTax3;
    @BindView(R.id.tv_tax_num_3)
    TextView tvTaxNum3;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Starts as an empty entity so the field is not null before the first response arrives.
     * applyUserInfo replaces it with whatever the response carries.
     */
    private UserBaseInfoEntity userInfo =new UserBaseInfoEntity();
    /**
     * Index i here pairs with index i of tvTaxNums: each row container holds one tax number text.
     * There are exactly three slots.
     */
    private View[] layoutTaxes;
    private TextView[] tvTaxNums;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_info);
        // Must come before the arrays below, because they copy the bound field values at this
        // moment; built earlier, they would hold nulls.
        ButterKnife.bind(this);
        layoutTaxes = new View[]{layoutTax1,layoutTax2,layoutTax3};
        tvTaxNums = new TextView[]{tvTaxNum1,tvTaxNum2,tvTaxNum3};
        navLayout.setTitle("投资者信息");
        // onComplete does nothing, so the screen is filled only from onNext.
        final RxObserver<ApiResponse<UserBaseInfoEntity>> subscriber =  new RxObserver<ApiResponse<UserBaseInfoEntity>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged under this tag. No view is changed and the user sees the
                // layout's default texts.
                Log.d("identificationStates", "identificationStates : " + e.toString());
            }

            @Override
            public void onNext(ApiResponse<UserBaseInfoEntity> userBaseInfoEntityHttpResponse) {
                applyUserInfo(userBaseInfoEntityHttpResponse);
            }
        };

        // The request starts here; its result reaches the views only through the subscriber's
        // onNext.
        ApiClient.subscribe(ApiClient.getFundService().rxGetUserInfo(), subscriber);
    }

    /**
     * Overwrites the stored entity with response.data and then redraws from it, so each response
     * fully replaces what was shown before.
     */
    private void applyUserInfo(ApiResponse<UserBaseInfoEntity> response){
        userInfo = response.data;
        refreshUserInfoViews();
    }

    /**
     * Fills the views from userInfo. Verified values are preferred over self-entered ones: the
     * name and ID number use the real variants when isRealCheck is true, and the validity period
     * uses the real period whenever it is present.
     */
    private void refreshUserInfoViews(){    //控件赋值
        if (userInfo.isRealCheck())  {
            tvName.setText(userInfo.getUser_name_real());       //投资者姓名
            tvIdCard.setText(getString(R.string.id_card_s,userInfo.getUser_id_num_real()));     //身份证号
            // Only verified users get the verified-name icon, placed at the end of the name text.
            ResUtils.setCompoundDrawable(tvName,R.drawable.icon_already_real_name, Gravity.END);     //已实名
        } else {
            tvName.setText(userInfo.getUser_name());
            tvIdCard.setText(getString(R.string.id_card_s,userInfo.getUser_id_num()));
        }

        // If both periods are null, the date text is not touched. A long-term period shows the
        // long_date string instead of the stored detail.
        if (userInfo.getCertificate_validity_period_real() != null){
            if(userInfo.getCertificate_validity_period_real().isLong_term()){      //长期
                tvIdCardDate.setText(getString(R.string.id_card_date_s, getString(R.string.long_date)));    //证件效期
            }else {
                tvIdCardDate.setText(getString(R.string.id_card_date_s, userInfo.getCertificate_validity_period_real().getDetail()));
            }
        }else if (userInfo.getCertificate_validity_period()!=null) {
            if (userInfo.getCertificate_validity_period().isLong_term()) {      //长期
                tvIdCardDate.setText(getString(R.string.id_card_date_s, getString(R.string.long_date)));
            } else {
                tvIdCardDate.setText(getString(R.string.id_card_date_s, userInfo.getCertificate_validity_period().getDetail()));
            }
        }
        tvJob.setText(userInfo.getProfession());        //从事职业
        tvPost.setText(userInfo.getDuties());
        tvEmail.setText(userInfo.getEmail());
        UserBaseInfoEntity.LocationBean location = userInfo.getLocation();
        // Province, city and county are formatted in that order into user_location. location is
        // dereferenced without a check, as are the controller, beneficiary, bad-record and tax
        // objects further down.
        tvArea.setText(getString(R.string.user_location,location.getProvince(),location.getCity(),location.getCounty()));
        tvAddress.setText(location.getDetail());

        // Self maps to my_self and anything else maps to other_person; tvIncome below uses the
        // same rule for the beneficiary.
        tvControl.setText(userInfo.getFund_actual_controller().isSelf()?getString(R.string.my_self):getString(R.string.other_person));       //实际控制人
        tvIncome.setText(userInfo.getFund_actual_beneficiary().isSelf()?getString(R.string.my_self):getString(R.string.other_person));      //实际受益人
        tvBad.setText(userInfo.getBad_integrity_record().isWhether()?getString(R.string.has):getString(R.string.has_not));     //不良诚信记录
        // The detail row is only ever made visible here, never hidden, so without a bad record it
        // keeps its layout visibility. Its text is still set on the next line.
        if (userInfo.getBad_integrity_record().isWhether()){
            layoutBadDetail.setVisibility(View.VISIBLE);
        }
        tvBadDetail.setText(userInfo.getBad_integrity_record().getDetail());
        //税收居民身份  1：中国居民 2：非中国居民  3：中国居民&其他国家地区
        switch (userInfo.getTax_resident_status().getType()){
            // Type codes outside 1 to 3 match no case and leave tvTax unchanged.
            case 1:
                tvTax.setText(getString(R.string.only_chinese));
                break;
            case 2:
                tvTax.setText(getString(R.string.only_not_chinese));
                break;
            case 3:
                tvTax.setText("中国地区居民&其他国家地区（税收居民）");
                break;
        }
          //非中国税收居民 & 中国&其他地区（税收居民）
        if (userInfo.getTax_resident_status().getType() == 2 || userInfo.getTax_resident_status().getType() == 3){
            // The name, birth and region fields are filled only for types 2 and 3. Example: type 3
            // with two region entries makes rows 1 and 2 visible, each with "id, region" formatted
            // through tax_info_s, and row 3 keeps its layout visibility.
            TaxResidentStatusBean tax_resident_status = userInfo.getTax_resident_status();
            tvName1.setText(tax_resident_status.getFamily_name());
            tvName2.setText(tax_resident_status.getFirst_name());
            tvBirthday.setText(tax_resident_status.getBirthday());
            tvHomeTown.setText(tax_resident_status.getBirth_address());
            // The loop indexes the three-slot arrays by list position, so it relies on the list
            // holding no more than three entries.
            for (int i = 0;i < tax_resident_status.getRegion_and_id().getDetail().size(); i++){
                layoutTaxes[i].setVisibility(View.VISIBLE);
                TaxResidentStatusBean.RegionAndIdBean.DetailBean bean = tax_resident_status.getRegion_and_id().getDetail().get(i);
                tvTaxNums[i].setText(getString(R.string.tax_info_s,bean.getId_num(),bean.getRegion()));
            }
        }

    }

    /**
     * The binding class calls this method for both ids, and the id of the tapped view selects the
     * action.
     */
    @OnClick({R.id.tv_commit,R.id.back_button})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_commit:
                // Opens the investor information form without finishing this screen, so going back
                // from the form returns here.
                startActivity(new Intent(getApplicationContext(),GatherInvestorActivity.class));//完善信息
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }
}
