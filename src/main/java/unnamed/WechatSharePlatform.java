/*
 * Sharing may finish later: with picture addresses, share defers send to the image loader's
 * callback, on success or failure alike; without them it sends at once. The result goes to the
 * callback from send itself, so no activity result is awaited.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.fenmero.lib_core.socialcomm.entities.ShareEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to a WeChat chat through the WeChat SDK: a link as a web page, otherwise the text, with
 * the share's first picture as its thumbnail. The SDK takes the request or refuses it (WeChat
 * missing); that is the result reported.
 */
public class WechatSharePlatform extends PlatformHandler {
    public final IWXAPI api;
    public int transactionCounter;

    public WechatSharePlatform(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId, false);
        // Registration with WeChat happens once, here, before any request can be sent.
        api.registerApp(appId);
    }

    @Override
    public boolean supportsCallback() {
        return false;
    }

    @Override
    public boolean onCallbackResult(Intent callback) {
        return false;
    }

    @Override
    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    /** A picture address is loaded first (thumbnail size, as WeChat takes at most 64 KB); a failed load shares without it. */
    @Override
    public void share(ShareEntity entity, ShareCallback callback) {
        if (!entity.hasBitmapUrls()) {
            send(entity, callback);
            return;
        }
        ImageLoader2.getInstance().load(imageUrl(entity), 150, 150, new BitmapLoadCallback() {
            @Override
            public void onImageLoaded(String url, Bitmap bitmap) {
                // Any bitmaps the entity already had are replaced by the loaded one; on a failed
                // load they are kept and may still give the thumbnail.
                entity.bitmaps = new Bitmap[]{bitmap};
                send(entity, callback);
            }

            @Override
            public void onLoadFailed(String url) {
                send(entity, callback);
            }
        });
    }

    public void send(ShareEntity entity, ShareCallback callback) {
        WXMediaMessage message;
        if (entity.hasLink()) {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = entity.link;
            message = new WXMediaMessage(page);
        } else {
            WXTextObject text = new WXTextObject();
            // Text shares fall back to defaultContent when there is no description; the message
            // description below is then null.
            text.text = entity.description != null ? entity.description : entity.defaultContent;
            message = new WXMediaMessage(text);
        }
        message.title = entity.title;
        message.description = entity.description;
        if (entity.hasBitmaps()) {
            message.setThumbImage(entity.bitmaps[0]);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Ids run wechat_transaction:0, :1 and so on per platform instance; nothing here reads
        // them back.
        req.transaction = "wechat_transaction:" + transactionCounter++;
        req.message = message;
        // WXSceneSession sends to a chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // True only means the SDK handed the request to WeChat, not that the user finished
        // sharing; SUCCESS is then reported with the platform id as its text.
        boolean sent = api.sendReq(req);
        if (callback != null) {
            callback.onResult(sent ? Result.SUCCESS : Result.ERROR, sent ? getPlatformId() : "WeChat refused the request");
        }
    }

    @Override
    public void shareFromActivity(Activity activity, String transactionId) {
    }

    @Override
    public String getPlatformId() {
        return "wechat";
    }

    @Override
    public String getDisplayName() {
        return "\u5fae\u4fe1\u597d\u53cb";
    }
}
