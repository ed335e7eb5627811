/*
 * Holds the share data a web page supplies for one platform and converts it into the app's
 * ShareEntity. fromJsonString parses a JSON array of per-platform objects into a map keyed by
 * platform, URL-decoding each text value. toShareEntity then maps the typed content lists onto
 * description, link and image URLs.
 */
package com.fenmero.lib_core.web.webkit;

import android.text.TextUtils;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.lib_core.socialcomm.entities.ShareEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页提供的分享数据实体类
 */
public class WebShareEntity {

    public static final String SHARE_TYPE_COMMON = "common";
    public static final String SHARE_TYPE_WE_CHAT_TIMELINE = "wechat_timeline";
    public static final String SHARE_TYPE_WE_CHAT = "wechat";
    public String platform;// 分享平台：wechat，wechat_timeline
    public String shareTitle;
    public String defaultContent;
    public List<ShareContent> shareContents;
    public String analyticsContentType;
    public String analyticsContentID;

    public static class ShareContent {
        public int type; // 0-文字，1-链接，2-图片
        public List<String> contents; // type=2的时候，此处为url
    }

    /**
     * Items apply in list order, so a later item of the same type overwrites an earlier one. Items
     * with an empty list, or a type other than 0, 1 or 2, are skipped. Types 0 and 1 use only the
     * first string; type 2 copies every string.
     */
    public ShareEntity toShareEntity(){
        ShareEntity entity = new ShareEntity();
        entity.title = shareTitle;
        entity.defaultContent = defaultContent;
        entity.analyticsContentID = analyticsContentID;
        entity.analyticsContentType = analyticsContentType;
        if (shareContents != null) {
            int count = shareContents.size();
            for (int i = 0; i < count; i++) {
                ShareContent content = shareContents.get(i);
                if (content.contents != null && content.contents.size() > 0) {
                    switch (content.type) {
                        case 0:
                            entity.description = content.contents.get(0);
                            break;
                        case 1:
                            entity.link = content.contents.get(0);
                            break;
                        case 2:
                            int size = content.contents.size();
                            entity.bitmapUrls = new String[size];
                            for (int s = 0; s < size; s++) {
                                entity.bitmapUrls[s] = content.contents.get(s);
                                GSLog.logDebug(content.contents.get(s));
                            }
                            break;
                    }
                }
            }
        }
        return entity;
    }

    /**
     * Throws if the text is not a JSON array or any element is not a valid share object. Entries
     * sharing a platform overwrite one another, so the last one in the array is kept.
     */
    public static Map<String,WebShareEntity> fromJsonString(String jsonString) throws JSONException {
            JSONArray jsonArray = new JSONArray(jsonString);
        	int length = jsonArray.length();
            Map<String,WebShareEntity> listValue = new HashMap<>();
            for (int i=0; i < length; i++) {
        	    WebShareEntity entity = fromJsonStringInner(jsonArray.getJSONObject(i));
        	    if (entity != null) {
        	    	listValue.put(entity.platform,entity);
        	    }
            }
    	    return listValue;
    }
    
    private static WebShareEntity fromJsonStringInner(JSONObject shareInfo) throws JSONException {
        WebShareEntity entity = new WebShareEntity();
        // platform, shareTitle and shareContents are required, as are each item's type and
        // content; a missing one throws JSONException and fails the whole parse. defaultContent is
        // optional: optString gives an empty string, which dealWithParams turns into null.
        entity.platform = shareInfo.getString("platform");
        entity.shareTitle = dealWithParams(shareInfo.getString("shareTitle"));
        entity.defaultContent = dealWithParams(shareInfo.optString("defaultContent"));
        JSONArray shareContentsArray = shareInfo.getJSONArray("shareContents");

        if (shareContentsArray != null) {
            List<ShareContent> sContents = new ArrayList<>();
            for (int i = 0, count = shareContentsArray.length(); i < count; i++) {
                ShareContent content = new ShareContent();
                JSONObject jsonInfo = shareContentsArray.getJSONObject(i);
                content.type = jsonInfo.getInt("type");
                JSONArray jsonArray = jsonInfo.getJSONArray("content");

                List<String> contentValues = new ArrayList<>();
                for (int s = 0, sCount = jsonArray.length(); s < sCount; s++) {
                    contentValues.add(dealWithParams(jsonArray.getString(s)));
                }
                content.contents = contentValues;
                sContents.add(content);
            }
            entity.shareContents = sContents;
        }
        // analytics is optional. A missing object, or a missing contentType or contentID, is
        // caught here and leaves the fields not yet read null. The rest of the entity is still
        // returned.
        try {
            JSONObject analytics = shareInfo.getJSONObject("analytics");
            if (analytics != null) {
                entity.analyticsContentType = analytics.getString("contentType");
                entity.analyticsContentID = analytics.getString("contentID");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Returns null for null or empty input, otherwise the UTF-8 URL-decoded text, so a%20b+c
     * becomes "a b c". A malformed escape such as 50% makes the decoder throw
     * IllegalArgumentException, and the text is returned unchanged.
     */
    private static String dealWithParams(String str) {
    	if (TextUtils.isEmpty(str))
    		return null;
    	
		String resultStr = null;
		try {
			resultStr = URLDecoder.decode(str, "utf-8");
			GSLog.logDebugTagged("dealWithParams", "resultStr = " + resultStr);
		} catch (IllegalArgumentException e) {
			resultStr = str;
		} catch (UnsupportedEncodingException e) {
		} 
		return resultStr;
	}
    @Override
    public String toString() {
        return "WebShareEntity{" +
                "platform='" + platform + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", defaultContent='" + defaultContent + '\'' +
                ", shareContents=" + shareContents +
                '}';
    }
}
