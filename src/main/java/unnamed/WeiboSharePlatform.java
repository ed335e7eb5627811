/*
 * share only records the entity and callback under a new transaction id and starts
 * CallbackActivity. shareFromActivity, given that activity and id, later sends the text and
 * picture, and onCallbackResult maps the Weibo answer back to the stored callback. The id carried
 * in the intent extras ties the three calls together.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenmero.lib_core.socialcomm.entities.ShareEntity;
import com.fenmero.lib_core.socialcomm.platforms.CallbackActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares to Weibo the way QqSharePlatform shares to QQ: CallbackActivity hosts the Weibo client,
 * whose answer comes back as that activity's result.
 */
public class WeiboSharePlatform extends PlatformHandler {
    public final WeiboApiClient weiboApi;
    public final Context context;
    /**
     * Holds an entity from share until shareFromActivity takes it out; an id that never comes back
     * stays here.
     */
    public final Map<String, ShareEntity> pendingEntities = new HashMap<>();
    public int transactionCounter;

    public WeiboSharePlatform(Context context, String appKey) {
        this.weiboApi = WeiboApiClient.create(appKey, context);
        this.context = context;
    }

    @Override
    public boolean supportsCallback() {
        return true;
    }

    @Override
    public boolean onCallbackResult(Intent callback) {
        String transactionId = callback.getStringExtra("callback_transaction_id");
        ShareCallback shareCallback = transactionId == null ? null : getCallback(transactionId);
        if (shareCallback != null) {
            int code = WeiboApiClient.resultOf(callback.getIntExtra("activity_request_code", 0),
                    callback.getIntExtra("activity_result_code", 0));
            shareCallback.onResult(code == WeiboApiClient.OK ? Result.SUCCESS
                    : code == WeiboApiClient.CANCEL ? Result.CANCEL : Result.ERROR, getPlatformId());
        }
        // Claims the intent even when no callback matches its id, so an unknown or missing id is
        // dropped without a result.
        return true;
    }

    @Override
    public boolean isInstalled() {
        return weiboApi.isInstalled(context);
    }

    @Override
    public void share(ShareEntity entity, ShareCallback callback) {
        String transactionId = "weibo_transaction:" + transactionCounter++;
        Intent intent = new Intent(context, CallbackActivity.class);
        // The context may not be an activity, and starting an activity from a non-activity context
        // needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("com.fenmero.lib_core.socialcomm.action.ShareToTarget");
        intent.putExtra("platform_assigned_id", getPlatformId());
        intent.putExtra("callback_transaction_id", transactionId);
        // Both are stored before the activity starts, so they exist when it comes back with the
        // id.
        registerCallback(transactionId, callback);
        pendingEntities.put(transactionId, entity);
        context.startActivity(intent);
    }

    @Override
    public void shareFromActivity(Activity activity, String transactionId) {
        // Removing the entry makes a repeated call with the same id do nothing.
        ShareEntity entity = pendingEntities.remove(transactionId);
        if (entity == null) {
            return;
        }
        // Weibo takes one text: the title, then the description, then the link.
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{entity.title, entity.description != null ? entity.description : entity.defaultContent, entity.link}) {
            if (part != null && part.length() > 0) {
                // Empty and null parts are skipped and a space goes only between parts: title Hi,
                // no description, defaultContent Sale and no link give Hi Sale.
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        weiboApi.share(activity, text.toString(), entity.hasBitmapUrls() ? imageUrl(entity) : null);
    }

    @Override
    public String getPlatformId() {
        return "weibo";
    }

    @Override
    public String getDisplayName() {
        return "\u65b0\u6d6a\u5fae\u535a";
    }
}
