/*
 * Carries everything needed to finish one notification once its image arrives. run() asks the
 * ImageLoader2 instance to load imageUrl with an ImageLoadCallback around this task, and that
 * callback reads these fields to fill the builder and post it.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class BigPictureNotifyTask implements Runnable {
    public final String imageUrl;
    public final boolean isBigPicture;
    public final Context context;
    public final String title;
    public final NotificationCompat.Builder builder;
    public final String contentText;
    public final NotificationManager manager;
    public final int notificationId;

    public BigPictureNotifyTask(String imageUrl, boolean isBigPicture, Context context, String title, NotificationCompat.Builder builder, String contentText, NotificationManager manager, int notificationId) {
        this.imageUrl = imageUrl;
        this.isBigPicture = isBigPicture;
        this.context = context;
        this.title = title;
        this.builder = builder;
        this.contentText = contentText;
        this.manager = manager;
        this.notificationId = notificationId;
    }


    @Override
    public void run() {
        // Nothing is posted here; the notification appears only from the callback's onImageLoaded,
        // and its onLoadFailed does nothing.
        ImageLoader2.getInstance().load(imageUrl, new ImageLoadCallback(this));
    }
}
