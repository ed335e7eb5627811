/*
 * Carries a proof submission: a type string plus a list of uploaded file results written under the
 * key "attachments". The list is stored and returned as the same object without copying, and
 * toString prints the type before the list.
 */
package com.fenmero.rice.android.api.body.identification;

import com.fenmero.rice.android.api.entity.identification.UploadFileResult;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProveSubmit {
        @SerializedName("attachments")            private List<UploadFileResult>        resultList;
        /**
         * A null type or list is left out of the JSON under Gson's default settings.
         */
        @SerializedName("type")                   private String                        type;

        public List<UploadFileResult> getResultList() {
            return resultList;
        }

        public String getType() {
            return type;
        }

        public void setResultList(List<UploadFileResult> resultList) {
            this.resultList = resultList;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "ProveSubmit{" +
                    "type='" + type + '\'' +
                    ", resultList=" + resultList +
                    '}';
        }
    }
