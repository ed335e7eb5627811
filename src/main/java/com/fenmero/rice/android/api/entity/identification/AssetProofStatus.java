/*
 * attachments starts as an empty list, so it stays non-null when the JSON has no attachments key.
 * The two strings are null in that case.
 */
package com.fenmero.rice.android.api.entity.identification;

import java.util.ArrayList;
import java.util.List;

/** The user's asset proof: its kind, its expiry, and the paths of its attached pictures. */
public class AssetProofStatus {
    private String audit_type;
    private String expired_time;
    private List<String> attachments = new ArrayList<>();

    public String getAudit_type() {
        return audit_type;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public List<String> getAttachments() {
        return attachments;
    }
}
