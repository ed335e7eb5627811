/*
 * Keeps a process-wide table of unread message counts keyed by category. Gson fills an instance's
 * map from unread_count, updateAll copies that map into the static instance, and the static
 * getters read from it, returning 0 for unknown categories. markAsRead removes categories, and
 * getUnreadMessageCount() adds up only the categories enabled in AppPreferences.
 */
package com.solnotor.gezi.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenmero.lib_core.GSLog;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppPreferences;

public class UnreadMessageCount implements Parcelable {
    public static final String TRADE_MESSAGE_KEY = "trade";
    public static final String POINT_MESSAGE_KEY = "point";
    public static final String NEWS_MESSAGE_KEY = "news";
    public static final String SYSTEM_MESSAGE_KEY = "system";
    public static final String ACTION_MESSAGE_KEY = "action";
    public static final String INCOME_MESSAGE_KEY = "income";
    public static final String EXPERIENCE_MESSAGE_KEY = "experience";
    public static final String USER_MESSAGE_KEY = "ums";
    public static final String OPERATION_MESSAGE_KEY = "oms";

    @SerializedName("unread_count")
    private Map<String, Integer> unreadMessageCount = new HashMap<>();

    /**
     * Shared instance behind every static method; its map is changed in place and never replaced.
     */
    private static UnreadMessageCount sInstance = new UnreadMessageCount();

    public UnreadMessageCount() {
    }

    protected UnreadMessageCount(Parcel in) {
    }

    public static final Creator<UnreadMessageCount> CREATOR = new Creator<UnreadMessageCount>() {
        @Override
        public UnreadMessageCount createFromParcel(Parcel in) {
            return new UnreadMessageCount(in);
        }

        @Override
        public UnreadMessageCount[] newArray(int size) {
            return new UnreadMessageCount[size];
        }
    };

    public Map<String, Integer> getAll() {
        return unreadMessageCount;
    }

    public static int getPointUnreadMessageCount() {
        return getUnreadMessageCount(POINT_MESSAGE_KEY);
    }

    public static int getExperienceUnreadMessageCount() {
        return getUnreadMessageCount(EXPERIENCE_MESSAGE_KEY);
    }

    /**
     * Looks up the shared map; a missing key or a missing map yields 0 instead of an exception.
     */
    public static int getUnreadMessageCount(String messageType) {
        GSLog.c("getUnreadMessageCount " + messageType);
        if (sInstance.unreadMessageCount != null && sInstance.unreadMessageCount.containsKey(messageType)) {
            return sInstance.unreadMessageCount.get(messageType);
        }
        return 0;
    }

    public static void markAsRead(String messageType) {
        synchronized (UnreadMessageCount.class) {
            // Only the six listed categories and "all" are handled; income, ums, oms or any other
            // key leave the counts unchanged.
            switch (messageType) {
                case POINT_MESSAGE_KEY:
                case TRADE_MESSAGE_KEY:
                case EXPERIENCE_MESSAGE_KEY:
                case NEWS_MESSAGE_KEY:
                case SYSTEM_MESSAGE_KEY:
                case ACTION_MESSAGE_KEY:
                    sInstance.unreadMessageCount.remove(messageType);
                    break;
                case "all":
                    sInstance.unreadMessageCount.clear();
                    break;
            }
        }
    }

    public static void updateAll(UnreadMessageCount unreadMessageCount) {
        // Replaces the whole table rather than merging, so a category missing from the new counts
        // drops to 0.
        synchronized (UnreadMessageCount.class) {
            sInstance.unreadMessageCount.clear();
            sInstance.unreadMessageCount.putAll(unreadMessageCount.getAll());
        }
    }

    /**
     * Adds the income and experience counts to the filtered sum regardless of preferences; e.g.
     * point 2 enabled, trade 3 disabled, income 1 and experience 4 give 2 + 1 + 4 = 7. Experience
     * isn't in the filtered sum, so it is not counted twice.
     */
    public static int getTotalUnreadMessageCount() {
        return getUnreadMessageCount()
                + getUnreadMessageCount(INCOME_MESSAGE_KEY)
                + getUnreadMessageCount(EXPERIENCE_MESSAGE_KEY);
    }

    /**
     * Each category counts only when its notification preference is on; ums and oms are never
     * summed here or in the total.
     */
    public static int getUnreadMessageCount() {
        int count = 0;

        if (AppPreferences.isNotificationScore()) {
            count += getPointUnreadMessageCount();
        }
        if (AppPreferences.isNotificationTransaction()) {
            count += getUnreadMessageCount(TRADE_MESSAGE_KEY);
        }
        if (AppPreferences.isNotificationNews()) {
            count += getUnreadMessageCount(NEWS_MESSAGE_KEY);
        }
        if (AppPreferences.isNotificationSystem()) {
            count += getUnreadMessageCount(SYSTEM_MESSAGE_KEY);
        }
        if (AppPreferences.isNotificationPromotionActivity()) {
            count += getUnreadMessageCount(ACTION_MESSAGE_KEY);
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
