/*
 * Read-only: Gson sets quiz and the question list, which callers read in JSON order.
 */
package com.fenmero.rice.android.api.entity.identification;

import java.util.List;

/** The risk questionnaire: its id and its questions in order. */
public class RiskQuestionResult {
    private String quiz;
    private List<RiskQuestionEntity> questions;

    public String getQuiz() {
        return quiz;
    }

    public List<RiskQuestionEntity> getQuestions() {
        return questions;
    }
}
