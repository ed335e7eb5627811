/*
 * Carries the joined-activities value and a Perms flag holder, with no certification state list;
 * both it and its nested Perms are Serializable.
 */
package com.fenmero.rice.android.api.entity.identification;

import java.io.Serializable;

public class LoginWithoutStates implements Serializable {


    /**
     * activities_joined : 5
     * perms : {"activity_today":true}
     */

    private String activities_joined;
    /**
     * Has no initializer, so getPerms returns null until setPerms is called.
     */
    private Perms perms;

    public String getActivities_joined() {
        return activities_joined;
    }

    public Perms getPerms() {
        return perms;
    }

    public void setActivities_joined(String activities_joined) {
        this.activities_joined = activities_joined;
    }

    public void setPerms(Perms perms) {
        this.perms = perms;
    }

    /**
     * Has the same shape as CertStates.Perms but is a separate type.
     */
    public static class Perms implements Serializable {
        /**
         * activity_today : true
         */

        private boolean activity_today;

        public boolean isActivity_today() {
            return activity_today;
        }

        public void setActivity_today(boolean activity_today) {
            this.activity_today = activity_today;
        }
    }
}
