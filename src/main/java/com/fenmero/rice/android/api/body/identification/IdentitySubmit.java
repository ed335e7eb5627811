/*
 * Carries an identity submission: card number, card type, expiry, name and a list of uploaded file
 * results, each with a getter and setter. Gson writes the four strings under their own key names
 * and the list under "attachments", each element by the fields of UploadFileResult.
 */
package com.fenmero.rice.android.api.body.identification;

import com.fenmero.rice.android.api.entity.identification.UploadFileResult;

import java.util.List;

import com.google.gson.annotations.SerializedName;

    public class IdentitySubmit {
        @SerializedName("id_card")                private String                        id_card;
        @SerializedName("id_type")                private String                        id_type;
        @SerializedName("id_expired")             private String                        id_expired;
        @SerializedName("id_name")                private String                        id_name;
        /**
         * The Java name resultList differs from the JSON key "attachments", so the field can be
         * renamed without effect, but changing the annotation changes the key that is written.
         */
        @SerializedName("attachments")            private List<UploadFileResult>        resultList;

        public String getId_card() {
            return id_card;
        }

        public String getId_expired() {
            return id_expired;
        }

        public String getId_name() {
            return id_name;
        }

        public String getId_type() {
            return id_type;
        }

        /**
         * The getter and setter hand over the same list object without copying, so changes a
         * caller makes after setResultList show up in the next serialization.
         */
        public List<UploadFileResult> getResultList() {
            return resultList;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setId_expired(String id_expired) {
            this.id_expired = id_expired;
        }

        public void setId_name(String id_name) {
            this.id_name = id_name;
        }

        public void setId_type(String id_type) {
            this.id_type = id_type;
        }

        public void setResultList(List<UploadFileResult> resultList) {
            this.resultList = resultList;
        }

        /**
         * The list is printed through its own toString, so each attachment appears however
         * UploadFileResult renders itself.
         */
        @Override
        public String toString() {
            return "IdentitySubmit{" +
                    "id_card='" + id_card + '\'' +
                    ", id_type='" + id_type + '\'' +
                    ", id_expired='" + id_expired + '\'' +
                    ", id_name='" + id_name + '\'' +
                    ", resultList=" + resultList +
                    '}';
        }
    }
