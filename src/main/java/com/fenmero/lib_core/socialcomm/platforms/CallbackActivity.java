/*
 * Relays share requests and third-party result callbacks to platform handlers, which are looked up
 * by platform id. onCreate and onNewIntent both pass the intent to handleIntent. A share-action
 * intent starts the share through the handler and leaves the activity open. Any other intent is
 * forwarded as a callback result, and the activity then finishes. onActivityResult packs the
 * request code, result code and transaction id into the data intent, forwards it to the handler
 * for the stored platformId, and finishes.
 */
package com.fenmero.lib_core.socialcomm.platforms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.lib_core.socialcomm.entities.ShareEntity;

import unnamed.PlatformHandler;
import unnamed.PlatformRegistry;

public class CallbackActivity extends Activity {

    /**
     * Shared state across callbacks. It keeps the id from the last intent that carried a non-empty
     * one, so a later intent without an id, and onActivityResult, still reach that platform.
     */
    public String platformId = "";

    public final boolean isShareIntent(Intent intent){
        return intent.getAction() != null && intent.getAction().equals("com.fenmero.lib_core.socialcomm.action.ShareToTarget");
    }

    public final void handleIntent(Intent intent){
        // Only a non-empty id overwrites platformId, so an intent without an id does not clear the
        // earlier one.
        if (!TextUtils.isEmpty(intent.getStringExtra(
                "platform_assigned_id"))){
            platformId = intent.getStringExtra(
                    "platform_assigned_id");
        }

        if (isShareIntent(intent)) {
            ShareEntity entity = (ShareEntity) intent.getSerializableExtra(
                    "share_entity"
            );
            String plat = intent.getStringExtra("platform_assigned_id");
            // The share path uses the raw extra rather than platformId, so a share intent with no
            // id does nothing.
            if (plat != null) {
                PlatformHandler handler = PlatformRegistry.getHandler(this, plat);
                // The activity does not call finish here, so it stays alive for the handler's
                // result to return through onActivityResult.
                handler.shareFromActivity(this,
                        intent.getStringExtra("callback_transaction_id")
                );
            }
        } else {
            if (PlatformRegistry.getInstance(this) != null) {
                // Any exception from the lookup or the handler is swallowed, so finish below still
                // runs.
                try {
                    PlatformRegistry.getInstance(this);
                    PlatformHandler handler = PlatformRegistry.getHandler(this, platformId);

                    if (handler != null) {
                        handler.onCallbackResult(intent);
                    }
                } catch (Exception exception) {
                    //did nothing
                }
            }
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result can arrive with no data intent. An empty one is created so the codes can still
        // be attached and forwarded.
        if (data == null) {
            data = new Intent();
        }

        data.putExtra("activity_request_code", requestCode);
        data.putExtra("activity_result_code", resultCode);
        // The transaction id from the latest intent is copied so the handler can match this
        // result to its request.
        String tid = getIntent().getStringExtra("callback_transaction_id");
        if (tid != null) {
            data.putExtra("callback_transaction_id", tid);
        }

        PlatformRegistry.getInstance(this);
        PlatformHandler handler = PlatformRegistry.getHandler(this, platformId);
        handler.onCallbackResult(data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored intent is replaced before handling. Later getIntent calls, including the
        // transaction-id lookup in onActivityResult, then read this intent's extras.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        GSLog.logInfoTagged("CallbackActivity", "onWindowFocusChanged    " + hasFocus);
    }
}
