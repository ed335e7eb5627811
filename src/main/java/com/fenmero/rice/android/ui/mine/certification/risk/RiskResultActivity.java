/*
 * Shows the user's risk assessment level as an image and a text line. The level comes from a
 * StatesBean passed in the intent under "state"; if none was passed, loadStates fetches the states
 * and keeps the entry named "quiz". updateRiskView turns the payload's level number into one of
 * five images, posts a LoadDataEvent and sets the level text. The buttons lead on to the next
 * identification step, restart the questionnaire, or retry the load from the state layout.
 */
package com.fenmero.rice.android.ui.mine.certification.risk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.rice.android.api.entity.identification.CertStates;
import com.fenmero.rice.android.api.entity.identification.CertStates.StatesBean;
import com.fenmero.rice.android.bean.event.LoadDataEvent;
import com.fenmero.rice.android.sys.IdentificationRoute;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.RxObserver;
import unnamed.ApiResponse;
import org.greenrobot.eventbus.EventBus;
import unnamed.UrlEncoder;

/**
 * 风险测评结果
 */
public class RiskResultActivity extends BaseNavigationActivity {

    @BindView(R.id.iv_risk_image)
    public ImageView ivRiskImage;
    @BindView(R.id.tv_risk)
    public TextView tvRisk;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;
    @BindView(R.id.tv_asses_again)
    public TextView tvAssesAgain;
    @BindView(R.id.state_view)
    public GSStateLayout gsStateLayout;

    /**
     * Null until it arrives from the intent extra or from a "quiz" entry in loaded states;
     * updateRiskView does nothing while it is null.
     */
    public StatesBean statesBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_result);
        unbinder = ButterKnife.bind(this);
        navigationLayout.setTitle("私募风险测评");
        Analytics.track(AnalyticsEvent.create("风险测评", "click", "进入风险测评结果页面"));
        statesBean = (StatesBean) getIntent().getSerializableExtra("state");
        if(statesBean == null){
            loadStates();
        }else {
            updateRiskView();
        }
    }

    public final void loadStates() {
        // Shows the state layout in loading state 5 while the request runs.
        requestDataWithOptions(getFundService().rxBankCertStates("1"), new RxObserver<ApiResponse<CertStates>>() {

            @Override
            public void onStart() {
                super.onStart();
                gsStateLayout.setVisibility(View.VISIBLE);
                gsStateLayout.setState(5);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ApiResponse<CertStates> response) {
                gsStateLayout.setState(3);
                gsStateLayout.setVisibility(View.GONE);
                // If the response has no data or no states list, the view stays empty; the state
                // layout has already been hidden.
                List<StatesBean> states = response.data == null ? null : response.data.getStates();
                if(states == null){
                    return;
                }
                for(StatesBean stateItem:states){
                    // The first non-null entry named "quiz" wins. If none matches, statesBean
                    // keeps its value (null here), and updateRiskView returns at once.
                    if(stateItem != null && stateItem.getName().equals("quiz")){
                        statesBean = stateItem;
                        break;
                    }
                }
                updateRiskView();
            }

            @Override
            public void onError(Throwable e) {
                if (gsStateLayout.getCurrentState() != 1) {
                    gsStateLayout.setState(1); //显示错误状态
                }
                gsStateLayout.setVisibility(View.VISIBLE);
            }
        }, this);
    }

    public final void updateRiskView(){
        if(statesBean == null){
            return;
        }
        try {
            // level_number is a string. A non-numeric value or a null payload is caught below and
            // ends the method before the text is set.
            int level = Integer.parseInt(statesBean.getPayload().getLevel_number());
            switch (level){
                case 1:
                    ivRiskImage.setImageResource(R.drawable.icon_risk_type_1);
                    break;
                case 2:
                    ivRiskImage.setImageResource(R.drawable.icon_risk_type_2);
                    break;
                case 3:
                    ivRiskImage.setImageResource(R.drawable.icon_risk_type_3);
                    break;
                case 4:
                    ivRiskImage.setImageResource(R.drawable.icon_risk_type_4);
                    break;
                case 5:
                    ivRiskImage.setImageResource(R.drawable.icon_risk_type_5);
                    break;
                // Levels outside 1–5, for example 0 or 7, use the level-1 image.
                default:
                    ivRiskImage.setImageResource(R.drawable.icon_risk_type_1);
                    break;
            }

            // Posted only once a level has parsed, so a parse failure sends no event.
            EventBus.getDefault().post(new LoadDataEvent());
        }catch (NumberFormatException | NullPointerException e){
            e.printStackTrace();
            return;
        }
        // The text is built from the payload's level together with the func_level string, filled
        // with the same level number.
        tvRisk.setText(UrlEncoder.formatText(getApplicationContext(), statesBean.getPayload().getLevel(), getString(R.string.func_level, statesBean.getPayload().getLevel_number())));
    }


    @OnClick({R.id.tv_commit, R.id.tv_asses_again,R.id.state_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Hands navigation to IdentificationRoute, passing this activity and "activity".
                IdentificationRoute.getInstance().routeFromActivity(this, "activity");
                break;
            case R.id.tv_asses_again:
                Analytics.track(AnalyticsEvent.create("风险测评", "click", "进入风险测评结果-重新测评"));
                startActivity(new Intent(getApplicationContext(), RiskAssessmentActivity.class));
                // Finishing removes this result screen from the back stack; the new questionnaire
                // opens a fresh result screen after a successful submit.
                finish();
                break;
            case R.id.state_view:
                loadStates();
                break;
        }
    }
}
