/*
 * Write-only body; answers is sent as a JSON array of ints in the order it is given, one per
 * question.
 */
package com.fenmero.rice.android.api.entity.identification;

/** The answers sent for a questionnaire: its id and the chosen option of each question (1-based). */
public class RiskQuestionAnswerEntity {
    private String quiz;
    private int[] answers;

    public void setQuiz(String quiz) {
        this.quiz = quiz;
    }

    public void setAnswers(int[] answers) {
        this.answers = answers;
    }
}
