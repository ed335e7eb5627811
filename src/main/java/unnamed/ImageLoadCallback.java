/*
 * Receives the bitmap for a BigPictureNotifyTask and builds that task's notification. In
 * big-picture mode it puts the title and the bitmap as background into a custom RemoteViews layout
 * and uses that as the content; otherwise it sets title, text and the bitmap as large icon. Either
 * way it posts under the task's id; start and failure callbacks do nothing.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.solnotor.gslicai.R;

public class ImageLoadCallback implements BitmapLoadCallback {

    public final BigPictureNotifyTask outer;

    public ImageLoadCallback(BigPictureNotifyTask outer) {
        this.outer = outer;
    }

    @Override
    public void onLoadStarted(String url) {

    }

    @Override
    public void onLoadFailed(String url) {

    }

    @Override
    public void onImageLoaded(String imageUrl, Bitmap bmp) {
        if (outer.isBigPicture) {
            //大图模式
            RemoteViews remoteViews = new RemoteViews(outer.context.getPackageName(), R.layout.remote_notification_layout);
            if (outer.title != null) {
                remoteViews.setTextViewText(R.id.title, outer.title);
            }

            remoteViews.setImageViewBitmap(R.id.background, bmp);
            outer.builder.setContent(remoteViews);

        } else {
            //普通模式
            if (outer.title != null) {
                outer.builder.setContentTitle(outer.title);
            }

            if (outer.contentText != null) {
                outer.builder.setContentText(outer.contentText);
            }

            outer.builder.setLargeIcon(bmp);

        }

        Notification notification = outer.builder.build();
        // Posting with an id already in use replaces the notification shown under it.
        outer.manager.notify(outer.notificationId, notification);
    }
}
