/*
 * Shares content to QQ in two phases through an intermediate activity. share stores the entity and
 * callback under a new transaction id and starts CallbackActivity with that id. When that activity
 * calls shareFromActivity, the pending entity is taken out, turned into a Bundle of QQ share
 * parameters and passed to QqApiClient with a listener that forwards outcomes to the callback.
 * onCallbackResult later removes that listener by the same id and hands the activity result to
 * QqApiClient. The two maps keyed by transaction id hold the state carried between these calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenmero.lib_core.socialcomm.entities.ShareEntity;
import com.fenmero.lib_core.socialcomm.platforms.CallbackActivity;
import com.solnotor.gslicai.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装QQ分享
 * 
 */
public class QqSharePlatform extends PlatformHandler {
	public QqApiClient qqApi;
	public Context context;
	/**
	 * Entities waiting for shareFromActivity, keyed by transaction id; each one is removed when it
	 * is first used.
	 */
	public Map<String, ShareEntity> pendingEntities;
	/**
	 * Listeners created in shareFromActivity, keyed by transaction id and removed once
	 * onCallbackResult receives the result.
	 */
	public Map<String, ShareListener> callbacks;

	/**
	 * Per-instance sequence used by nextTransactionId; it starts at 0.
	 */
	public int transactionCounter;

	public QqSharePlatform(Context context, String qqAppId) {
		this.qqApi = QqApiClient.create(qqAppId, context);
		this.context = context;
		this.pendingEntities = new HashMap<String, ShareEntity>();
		this.callbacks = new HashMap<String, ShareListener>();
	}

	@Override
	public boolean supportsCallback() {
		return true;
	}

	@Override
	public boolean onCallbackResult(Intent callback) {
		ShareListener listener = null;
		String registerTransactionId = callback
				.getStringExtra("callback_transaction_id");
		// When the intent has no transaction id, the result is still forwarded, but with a null
		// listener.
		if (registerTransactionId != null) {
			listener = callbacks.remove(registerTransactionId);
		}

		// A missing request or result code extra is passed on as 0.
		QqApiClient.handleActivityResult(
				callback.getIntExtra("activity_request_code", 0),
				callback.getIntExtra("activity_result_code", 0),
				callback, listener);
		return true;
	}

	@Override
	public boolean isInstalled() {
		if (qqApi == null || context == null) {
			return false;
		} else {
			return qqApi.isInstalled(context);
		}
	}

	@Override
	public void share(ShareEntity entity, ShareCallback callback) {
		Intent intent = new Intent();
		intent.setClass(context, CallbackActivity.class);
		// Starting an activity from a Context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("com.fenmero.lib_core.socialcomm.action.ShareToTarget");
		intent.putExtra("platform_assigned_id",
				getPlatformId());
		intent.putExtra("share_platform",
				QqSharePlatform.class.getName());

		// This single id connects the later steps: it travels in the intent, keys the registered
		// callback and keys the pending entity that shareFromActivity looks up.
		String transactionId = nextTransactionId();
		intent.putExtra("callback_transaction_id", transactionId);
		registerCallback(transactionId, callback);
		pendingEntities.put(transactionId, entity);
		context.startActivity(intent);
	}

	@Override
	public void shareFromActivity(final Activity activity, final String transactionId) {
		final ShareEntity entity = pendingEntities.remove(transactionId);
		// An unknown or already used id is ignored, so a second call with the same id does
		// nothing.
		if (entity == null) {
			return;
		}
		Bundle params = new Bundle();
		
		int type = entity.getType();
		params.putString("title", entity.title);
		params.putString("summary", entity.description);
		params.putString("appName", ResUtils.getString2(R.string.app_name_in_content));
        // req_type 1 is set for every entity type except 4 and 12.
        if( type!=4 && type!=12)
        	params.putInt("req_type", 1);
        // The fresh Bundle holds no targetUrl yet, so the placeholder URL is always stored here
        // and is replaced below only when the entity has a link.
        if (params.getString("targetUrl") == null) {
        	params.putString("targetUrl", "http://www.share-landing.example");
        }

        if (entity.bitmapUrls != null && entity.bitmapUrls.length > 0) {
        	params.putString("imageUrl", imageUrl(entity));
        	
        }

		if (null != entity.link) {
			params.putString("targetUrl", entity.link);
		}

		// The summary starts as description, defaultContent then overrides it, and a non-null
		// description overrides that again, so defaultContent is kept only when description is
		// null.
		if (null != entity.defaultContent) {
			params.putString("summary",
					entity.defaultContent);
		}

		if (null != entity.description) {
			params.putString("summary",
					entity.description);
		}

		if (null != entity.title) {
			params.putString("title", entity.title);
		}

		// In this class getPlatformId always returns "qq", so cflag is never added.
		if (!getPlatformId().equals("qq")) {
			params.putInt("cflag", 1);
		}

        final ShareCallback callback = getCallback(transactionId);
        ShareListener listener = null;
        // Without a registered callback, the listener stays null and nothing is stored, so
        // onCallbackResult later finds no listener for this id.
        if (callback != null) {
			listener = new ShareListener() {
				@Override
				public void onCancel() {
					if (callback != null) {
						callback.onResult(PlatformHandler.Result.CANCEL, "");
					}
				}

				@Override
                public void onSuccess(ShareResponse response) {
                    // Only success finishes the hosting activity, and only if it is not already
                    // finishing; cancel and error leave it open.
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
					if (callback != null) {
						callback.onResult(PlatformHandler.Result.SUCCESS, response.message);
					}
                }

                @Override
                public void onError(Object responseWrapper) {
					if (callback != null) {
						callback.onResult(PlatformHandler.Result.ERROR, responseWrapper.toString());
					}
                }

			};
			callbacks.put(transactionId, listener);
		}
        qqApi.shareToQq(activity, params, listener);
	}

	@Override
	public String getPlatformId() {
		return "qq";
	}

	@Override
	public String getDisplayName() {
		return "QQ\u597d\u53cb";
	}

	public final String nextTransactionId() {
		// Post-increment yields "qq_transaction:0", then "qq_transaction:1", and so on for each
		// call on this instance.
		return "qq_transaction:" + transactionCounter++;
	}

}
