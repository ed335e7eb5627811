package com.baidu.ocr.sdk.model;

import org.json.JSONObject;

/** Stand-in for the Baidu OCR SDK ID-card result: each field is null when the image did not carry it. */
public class IDCardResult {
    private final JSONObject fields;

    public IDCardResult(JSONObject fields) {
        this.fields = fields;
    }

    private WordSimple word(String key) {
        String value = fields.optString(key, "");
        return value.isEmpty() ? null : new WordSimple(value);
    }

    public WordSimple getName() {
        return word("name");
    }

    public WordSimple getGender() {
        return word("gender");
    }

    public WordSimple getIdNumber() {
        return word("idNumber");
    }

    public WordSimple getSignDate() {
        return word("signDate");
    }

    public WordSimple getExpiryDate() {
        return word("expiryDate");
    }

    public WordSimple getIssueAuthority() {
        return word("issueAuthority");
    }
}
