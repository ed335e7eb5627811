/*
 * Connects the app to a push SDK. init configures and starts the SDK, registers this object as the
 * message listener and schedules alias and channel registration. Custom messages and received
 * notifications carry a JSON payload; the handlers unwrap an optional inner msg_content string,
 * parse it into an IntentPushMessage and hand it to PushMessageHandler. Opened notifications go to
 * NotificationClickHandler, while the other callbacks only log or do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.fenmero.baselibrary.common.manager.apm.ApmManager;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.background.message.IntentPushMessage;
import com.fenmero.rice.android.background.jgpush.JGPushReceiver;

import org.json.JSONObject;

public class JPushMessageReceiver implements JGPushReceiver.MessageListener {


  public String tag = JPushMessageReceiver.class.getSimpleName();

  @Override
  public void onStringArrayMessage(Context context, String[] strings) {

  }

  @Override
  public void onCustomMessage(Context context, CustomMessage customMessage) {
    if (customMessage != null) {
      GSLog.logDebugTagged("ssz ", "onReceivePassThroughMessage is called. " + customMessage.toString());
      try {
        if (!TextUtils.isEmpty(customMessage.message)) {
          PushMessageParser messageOperator = new PushMessageParser();
          String messageContent = customMessage.message;
          JSONObject jsonObject = new JSONObject(messageContent);
          // For {"msg_content":"..."} the inner string is parsed, and any other object is parsed
          // whole. A payload that is not a JSON object throws and is reported below.
          if (jsonObject.has("msg_content")) {
            messageContent = jsonObject.optString("msg_content");
          }
          IntentPushMessage message2 = messageOperator.parse(messageContent);
          // A null parse result is dropped silently.
          if (message2 != null) {
            PushMessageHandler.handle(context, message2);
          }
        }
      } catch (Exception e) {
        // Any failure in parsing or handling is reported to the error monitor and printed, and is
        // never rethrown to the SDK callback.
        ApmManager.INSTANCE.reportError(e, "");
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onNotificationReceived(Context context, NotificationMessage notificationMessage) {
    if (notificationMessage != null) {
      GSLog.logDebugTagged("ssz ", "onReceivePassThroughMessage is called. " + notificationMessage.toString());
      try {
        // This applies the same unwrapping as onCustomMessage to the notification's extras instead
        // of the message body.
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {
          PushMessageParser messageOperator = new PushMessageParser();
          String messageContent = notificationMessage.notificationExtras;
          JSONObject jsonObject = new JSONObject(messageContent);
          if (jsonObject.has("msg_content")) {
            messageContent = jsonObject.optString("msg_content");
          }
          IntentPushMessage message2 = messageOperator.parse(messageContent);
          if (message2 != null) {
            PushMessageHandler.handle(context, message2);
          }
        }
      } catch (Exception e) {
        ApmManager.INSTANCE.reportError(e, "");
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onCommandMessage(Context context, CmdMessage cmdMessage) {

  }

  @Override
  public void onNotificationEvent(Context context, NotificationMessage notificationMessage) {
    if (notificationMessage != null) {
      GSLog.logDebugTagged("ssz ", "onReceivePassThroughMessage is called. " + notificationMessage.toString());
    }
  }

  @Override
  public void onStringMessage(Context context, String s) {

  }

  @Override
  public void onNotificationOpened(Context context, NotificationMessage notificationMessage) {
    // A fresh, empty Intent is passed along with the raw extras.
    NotificationClickHandler.handle(new Intent(), notificationMessage.notificationExtras);
  }

  /**
   * Sequence number for alias requests; each call uses the current value and then increments it.
   */
  public static int aliasCounter = 0;

  public final void registerAlias() {
    // The returned registration id is discarded.
    JPushInterface.getRegistrationID(RiceApp.getAppContext());
    // Deferred by 500 ms. An alias is set only if a user is logged in at that moment, while
    // resuming push and setting the channel to the device id happen either way.
    RiceApp.getMainHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (AppPreferences.isLoggedIn()) {
          JPushInterface.setAlias(RiceApp.getAppContext(), aliasCounter++, AliasEncoder.encode(AppPreferences.getLoginPhone()));
        }
        JPushInterface.resumePush(RiceApp.getAppContext());
        JPushInterface.setChannel(RiceApp.getAppContext(), DeviceIdentifier.getInstance().getDeviceId());
      }
    }, 500);
  }

  public void init() {
    JPushInterface.setDebugMode(RiceApp.isDebugBuild());
    JPushInterface.setLbsEnable(RiceApp.getAppContext(), false);
    JCollectionAuth.enableAutoWakeup(RiceApp.getAppContext(), false);
    JPushInterface.init(RiceApp.getAppContext());
    // The listener is registered after the SDK starts, and registerAlias runs last so that its
    // delayed task follows SDK start.
    JGPushReceiver.registerMessageListener(this);
    registerAlias();
  }

}
