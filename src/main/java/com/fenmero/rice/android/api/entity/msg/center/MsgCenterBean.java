/*
 * Gson fills survey from the survey key; getSurvey returns null without it.
 */
package com.fenmero.rice.android.api.entity.msg.center;

import java.util.List;

/**
 * The message centre's overview (msg/survey): one entry per message tag.
 */
public class MsgCenterBean {
    private List<SurveyBean> survey;

    public List<SurveyBean> getSurvey() {
        return survey;
    }
}
