/*
 * Covers the risk questionnaire and its result screen. Before each test the user is signed in and
 * UserCenterActivityTest.bindBankCard runs, then the quiz is reached through the user centre's
 * routed intent. Answers are given by clicking inside each question's option list, and commit
 * either starts RiskResultActivity or marks the unanswered question. The main looper is drained
 * before the backend stops.
 */
package com.fenmero.rice.android.ui.mine.certification.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.mine.UserCenterActivity;
import com.fenmero.rice.android.ui.mine.UserCenterActivityTest;
import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * The risk questionnaire, routed from the personal centre once the identity is verified: every
 * question needs an answer; the answers give the level that the result screen shows, and its
 * button ends the route.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskAssessmentActivityTest {

    @Before
    public void start() {
        UserCenterActivityTest.signIn();
        UserCenterActivityTest.bindBankCard();
    }

    @After
    public void stopBackend() {
        UserCenterActivityTest.idleMainLooper();
        BackendServer.stop();
    }

    static RiskAssessmentActivity openFromUserCenter() throws InterruptedException {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        HomeFragmentTest.settle();
        center.findViewById(R.id.ll_risk).performClick();
        HomeFragmentTest.settle();
        // The risk row's click is routed, so the quiz's intent comes from nextRoutedScreen.
        RiskAssessmentActivity quiz = Robolectric.buildActivity(RiskAssessmentActivity.class, UserCenterActivityTest.nextRoutedScreen()).setup().get();
        HomeFragmentTest.settle();
        return quiz;
    }

    /** Taps option (0-based) of question (0-based) in that question's row. */
    static void choose(RiskAssessmentActivity quiz, int question, int option) {
        // getView with a null convertView builds a new row that is never attached to the list. The
        // test relies on that row's option click still recording the answer in the quiz's question
        // data.
        ListView options = quiz.questionAdapter.getView(question, null, quiz.listViewQuestion).findViewById(R.id.list_view_option);
        options.performItemClick(null, option, option);
    }

    @Test
    public void theAnswersGiveTheLevelShownOnTheResult() throws InterruptedException {
        RiskAssessmentActivity quiz = openFromUserCenter();
        // The backend serves exactly two questions.
        assertEquals(2, quiz.questionAdapter.getCount());
        // Option 1 on both questions gives the level shown as "稳健型（C2）".
        choose(quiz, 0, 1);
        choose(quiz, 1, 1);
        quiz.rlCommit.performClick();
        HomeFragmentTest.settle();

        RiskResultActivity result = Robolectric.buildActivity(RiskResultActivity.class, shadowOf(quiz).getNextStartedActivity()).setup().get();
        HomeFragmentTest.settle();
        assertEquals("稳健型（C2）", result.tvRisk.getText().toString());
        result.tvCommit.performClick();
        HomeFragmentTest.settle();
        assertTrue(result.isFinishing());
    }

    @Test
    public void anUnansweredQuestionIsMarked() throws InterruptedException {
        RiskAssessmentActivity quiz = openFromUserCenter();
        // Only question 0 is answered, so commit must stop on question 1.
        choose(quiz, 0, 2);
        quiz.rlCommit.performClick();
        HomeFragmentTest.settle();
        assertEquals("您的问卷信息不完整，请完善后重新提交", ShadowToast.getTextOfLatestToast());
        // The unanswered question is flagged red, and no result screen is started.
        assertTrue(quiz.questions.get(1).isRed());
        assertEquals(null, shadowOf(quiz).getNextStartedActivity());
    }
}
