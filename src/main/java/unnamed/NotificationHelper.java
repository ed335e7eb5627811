/*
 * Builds and posts a notification on the "notice" channel, registering that channel first on
 * Android O and later. The builder gets a small icon, auto-cancel, all default effects and the
 * optional tap intent. With a non-empty image URL it hands the builder to a BigPictureNotifyTask
 * posted to the main looper; without one it sets title and text and posts at once.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.solnotor.gslicai.R;

public class NotificationHelper {

    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannel(Context context, String id, String name, int importance) {

        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setShowBadge(true); //显示角标
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Registering an id that already exists does not fail, so showNotification can call this
        // on every notification.
        manager.createNotificationChannel(channel);

    }

    public static void showNotification(Context context, int notificationId, String title, String contentText, String imagerUrl, PendingIntent pendingIntent, boolean isBigPicture) {

        String channelId = "notice";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannel(context, channelId, "示例理财", NotificationManager.IMPORTANCE_HIGH);
        }


        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,channelId);
        // The second argument is the icon's drawable level, here 10 * 1000 = 10000.
        builder.setSmallIcon(R.drawable.ic_about_logo, 10 * 1000);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_ALL);

        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }

        if (imagerUrl != null && !TextUtils.isEmpty(imagerUrl)) {

            Handler handler = new Handler(Looper.getMainLooper());
            BigPictureNotifyTask task = new BigPictureNotifyTask(imagerUrl, isBigPicture, context, title, builder, contentText, manager, notificationId);
            // The task runs later on the main thread, after this method returns, and only starts
            // the image load.
            handler.post(task);

        } else {
            if (title != null) {
                builder.setContentTitle(title);
            }

            if (contentText != null) {
                builder.setContentText(contentText);
            }
            Notification build = builder.build();
            manager.notify(notificationId, build);
        }
    }
}
