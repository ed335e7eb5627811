package com.fenmero.rice.android.api.entity.identification;

public class RiskQuestionResult {
}
