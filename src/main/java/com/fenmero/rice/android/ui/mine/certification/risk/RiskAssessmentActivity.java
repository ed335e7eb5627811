/*
 * Presents a risk questionnaire and submits the chosen answers. onCreate builds a question list
 * with a header and footer, and gives each question row its own option list; loadQuestions fills
 * the shared questions list and questionResult from the server; onClick checks and submits the
 * answers. Each question's selection lives in its entity as a 1-based defaultX, with 0 meaning
 * unanswered. Tapping an option writes defaultX and redraws every row. Submitting reads defaultX
 * back, flags unanswered questions in red, and on success opens RiskResultActivity and closes this
 * screen.
 */
package com.fenmero.rice.android.ui.mine.certification.risk;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmero.rice.android.api.entity.identification.RiskQuestionAnswerEntity;
import com.fenmero.rice.android.api.entity.identification.RiskQuestionEntity;
import com.fenmero.rice.android.api.entity.identification.RiskQuestionResult;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.fenmero.rice.android.ui.mine.certification.widget.LoadingButton;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.RxObserver;
import unnamed.ApiResponse;
import unnamed.BaseListAdapter3;
import unnamed.DensityUtils;
import unnamed.ToastUtils;
import unnamed.ViewHolder;

/**
 * 风险测评问卷界面
 */
public class RiskAssessmentActivity extends BaseNavigationActivity {

    @BindView(R.id.list_view_question)
    public ListView listViewQuestion;
    @BindView(R.id.wl_commit)
    public LoadingButton rlCommit;
    @BindView(R.id.state_view)
    public GSStateLayout gsStateLayout;

    /**
     * Option letters are looked up by option position, so there are labels for up to nine options
     * per question.
     */
    public String[] optionLabels = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    /**
     * Stays null until a load returns data, and commit does nothing while it is null; it supplies
     * the quiz value and the question list that submission reads.
     */
    public RiskQuestionResult questionResult;
    /**
     * Backing list of questionAdapter. It is cleared and refilled in place, so the adapter that
     * holds this same list sees new data after notifyDataSetChanged.
     */
    public List<RiskQuestionEntity> questions = new ArrayList<>();
    public BaseListAdapter3<RiskQuestionEntity> questionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_assessment);
        unbinder = ButterKnife.bind(this);
        navigationLayout.setTitle("风险测评");
        rlCommit.setContentText(getString(R.string.commit));
        Analytics.track(AnalyticsEvent.create("风险测评", "click", "进入风险测评页面"));

        // The header is added before setAdapter and takes list position 0, so question index i
        // sits at list position i + 1.
        View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_risk_question_header, null);
        listViewQuestion.addHeaderView(headerView);
        //添加底部
        View footerView = new View(getApplicationContext());
        // Footer is a 10dp coloured spacer under the last question.
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getApplicationContext(), 10.0F)));
        footerView.setBackgroundColor(getResources().getColor(R.color.t_color_3));
        listViewQuestion.addFooterView(footerView);


        questionAdapter = new BaseListAdapter3<RiskQuestionEntity>(getApplicationContext(), R.layout.item_question_risk, questions) {
            @Override
            public void convert(ViewHolder holder, final RiskQuestionEntity entity, int position) {
                // Numbering is the adapter position plus one, so the first question (position 0)
                // is shown as "1".
                holder.setText(R.id.tv_question_title, getString(R.string.risk_question, String.valueOf(holder.getPosition() + 1), entity.getQue()));
                // isRed is set for unanswered questions on commit and cleared when the user picks
                // an option.
                if(entity.isRed()){
                    holder.setTextColor(R.id.tv_question_title,getResources().getColor(R.color.color_5));
                }else {
                    holder.setTextColor(R.id.tv_question_title,getResources().getColor(R.color.t_color_7));
                }
                ListView listView = (ListView) holder.getView(R.id.list_view_option);
                // A fresh option adapter is built on every bind over this entity's options, so
                // selection styling always comes from the entity's current defaultX.
                BaseListAdapter3<String> adapter = new BaseListAdapter3<String>(getApplicationContext(), R.layout.item_question_option_risk, entity.getOptions()) {
                    @Override
                    public void convert(ViewHolder holder, String option, int position) {
                        // Uses the same two-argument string resource as the title, with a letter
                        // instead of a number: option position 1 gets "B".
                        holder.setText(R.id.tv_question_option_content, getString(R.string.risk_question, optionLabels[holder.getPosition()], option));
                        // defaultX is 1-based: defaultX 2 highlights option position 1 ("B");
                        // defaultX 0 highlights nothing.
                        boolean isSelect = (holder.getPosition() + 1) == entity.getDefaultX();
                        if (isSelect) {
                            holder.setImageResource(R.id.rb_option, R.drawable.icon_risk_check);
                            holder.setTextColor(R.id.tv_question_option_content,getResources().getColor(R.color.text_a97335));
                        } else {
                            holder.setTextColor(R.id.tv_question_option_content,getResources().getColor(R.color.t_color_7));
                            holder.setImageResource(R.id.rb_option, R.drawable.icon_risk_no_check);
                        }
                    }
                };
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // holder here is the outer question holder, so the answer is stored on
                        // that question; the inner list has no header, so position + 1 is the
                        // 1-based option number.
                        questions.get(holder.getPosition()).setDefaultX(position + 1);
                        questions.get(holder.getPosition()).setRed(false);
                        // Refreshing the outer adapter rebinds every row, which rebuilds the
                        // option adapters with the new selection and the cleared red title.
                        questionAdapter.notifyDataSetChanged();
                    }
                });
                listView.setAdapter(adapter);
            }
        };
        listViewQuestion.setAdapter(questionAdapter);
        loadQuestions();
    }

    public final void loadQuestions() {
        requestData(getFundService().rxGetRiskQuestions(), new RxObserver<ApiResponse<RiskQuestionResult>>() {

            @Override
            public void onStart() {
                super.onStart();
                gsStateLayout.setVisibility(View.VISIBLE);
                // The layout is made visible in its loading state before the request runs; a tap
                // on it calls loadQuestions again.
                gsStateLayout.setState(5);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ApiResponse<RiskQuestionResult> response) {
                // A response without data is shown as the error state; the old questions stay in
                // the list.
                if (response.data == null) {
                    // Only switches to state 1 when it is not already showing it.
                    if (gsStateLayout.getCurrentState() != 1) {
                        gsStateLayout.setState(1); //显示错误状态
                    }
                    gsStateLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Hides the state layout and puts it in state 3 before the list is refilled.
                gsStateLayout.setVisibility(View.GONE);
                gsStateLayout.setState(3);
                questionResult = response.data;
                questions.clear();
                // addAll stores the entity references that getQuestions returned, so selections
                // written through questions change those same objects.
                questions.addAll(questionResult.getQuestions());
                questionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (gsStateLayout.getCurrentState() != 1) {
                    gsStateLayout.setState(1); //显示错误状态
                }
                gsStateLayout.setVisibility(View.VISIBLE);
            }
        });
    }
    @OnClick({R.id.state_view, R.id.wl_commit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.wl_commit:
                // Nothing has loaded yet, so there is nothing to check or send.
                if(questionResult == null){
                    return;
                }
                Analytics.track(AnalyticsEvent.create("风险测评", "click", "点击提交风险测评"));
                // Stays -1 when every question has an answer. Otherwise it holds the list position
                // of the first unanswered question: index 2 gives position 3, because of the
                // header.
                int position = -1;
                for (int i = 0; i < questionResult.getQuestions().size(); i++) {
                    if (questionResult.getQuestions().get(i).getDefaultX() == 0) {
                        ToastUtils.show("您的问卷信息不完整，请完善后重新提交");
                        position = i + 1;
                        break;
                    }
                }
                // Unlike the first loop, this one does not stop early, so every unanswered
                // question is marked red, not just the first.
                for (RiskQuestionEntity entity : questionResult.getQuestions()) {
                    if (entity.getDefaultX() == 0) {
                        entity.setRed(true);
                    }
                }
                // Any gap redraws the list with the red titles and scrolls to the first gap
                // instead of submitting.
                if (position >= 0) {
                    questionAdapter.notifyDataSetChanged();
                    listViewQuestion.smoothScrollToPosition(position);
                } else {
                    // The button stays in loading state on success because the screen finishes;
                    // failure and errors call stopLoading so the user can retry.
                    rlCommit.startLoading();
                    // One entry per question, in question order, each a 1-based option number:
                    // choosing B then A gives [2, 1].
                    int[] answers = new int[questionResult.getQuestions().size()];
                    for (int i = 0; i < questionResult.getQuestions().size(); i++) {
                        answers[i] = questionResult.getQuestions().get(i).getDefaultX();
                    }
                    RiskQuestionAnswerEntity entity = new RiskQuestionAnswerEntity();
                    entity.setQuiz(questionResult.getQuiz());
                    entity.setAnswers(answers);
                    requestData(getFundService().rxPostRiskQuestions(entity), new RxObserver<ApiResponse<Object>>() {
                        @Override
                        public void onNext(ApiResponse<Object> response) {
                            // Only a successful response moves on to the result screen; any other
                            // response just re-enables the button.
                            if (response.isSuccess()) {
                                Analytics.track(AnalyticsEvent.create("风险测评", "click", "风险测评提交成功"));
                                startActivity(new Intent(getApplicationContext(), RiskResultActivity.class));
                                finish();
                            } else {
                                rlCommit.stopLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            rlCommit.stopLoading();
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
                break;
            case R.id.state_view:
                // Tapping the state layout (for example while it shows the error state) reloads
                // the questions.
                loadQuestions();
                break;
        }
    }
}
