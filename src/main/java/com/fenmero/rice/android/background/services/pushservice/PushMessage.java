/*
 * Turns the content of a Mi Push message into a command plus a body. The content is JSON holding
 * msg_type and msg_body. fromMiPushMessage passes the content string to fromJson, which parses the
 * body as a String, then as JsonHelper.JsonPayload, then as JSONObject, and keeps the first parse
 * that does not throw. The caller gets a wildcard-typed message and has to check the body's
 * runtime type.
 */
package com.fenmero.rice.android.background.services.pushservice;

import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONObject;

import unnamed.JsonHelper;
import unnamed.SerializedField;
import unnamed.SerializedName;
import unnamed.TypeToken;

public class PushMessage<T> {
	
    @SerializedName(value = "msg_type")
    @SerializedField
    private Command command;
    
    @SerializedName(value = "msg_body")
    @SerializedField
    private T body;

    public Command getCommand() {
        return command;
    }

    public T getBody() {
        return body;
    }

    /**
     * Returns null when the message or its content is null, without trying to parse.
     */
    public static PushMessage<?> fromMiPushMessage(MiPushMessage message) {
        if(null != message && null != message.getContent()) {
            return fromJson(message.getContent());
        }
        return null;
    }

    @SuppressWarnings("unchecked")
	public static PushMessage<?> fromJson(String json) {
        PushMessage<?> data = null;
        TypeToken<PushMessage<String>> type = new TypeToken<PushMessage<String>>(){};
        TypeToken<PushMessage<JsonHelper.JsonPayload>> type22 = new TypeToken<PushMessage<JsonHelper.JsonPayload>>(){};
        TypeToken<PushMessage<JSONObject>> type23 = new TypeToken<PushMessage<JSONObject>>(){};
        // try the body as a string first, then as the other payload types
        try {
        	// A null json gives null without parsing. If the String attempt throws, for example
        	// because msg_body is an object, the payload type is tried next.
        	data = json != null ? (PushMessage<?>) JsonHelper.getInstance().fromJson(json, type.getType()) : null;
		} catch (Exception e) {
			try {
				data = (PushMessage<?>) JsonHelper.getInstance().fromJson(json, type22.getType());
			} catch (Exception e1) {
				// This last attempt is not caught, so if it fails the exception goes to the
				// caller.
				data = (PushMessage<?>) JsonHelper.getInstance().fromJson(json, type23.getType());
			}
		}
        return data;
    }

    public enum Command {
        text,
        link,
        banner,
        combine,
        message,
        /**
         * 收藏
         */
        favorite,
        /**
         * 更新profile
         */
        profile,
        /**
         * patch更新
         */
        patch;
    }
}
