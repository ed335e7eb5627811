/*
 * Console command "message" that shows a local notification built from named arguments. execute
 * logs the arguments, then does anything only when the enable flag is "true" and the category
 * names a Category constant. The category decides which of title, subtitle, content, link and
 * image go into the notification. When an image URL applies, the bitmap is loaded first and the
 * notification is posted from the load callback; otherwise it is posted at once. Each notification
 * uses id 1, so a new one replaces the one shown before.
 */
package com.fenmero.rice.android.commands;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.RiceApp;
import com.solnotor.gslicai.R;

import java.io.Writer;
import java.util.Map;

import unnamed.ConsoleCommand;
import unnamed.BitmapLoadCallback;
import unnamed.ImageLoader2;

public class MessageCommand extends ConsoleCommand {

    @Override
    public boolean accept(String cmd) {
        // Accepts only the exact, case-sensitive string "message".
        return cmd.equals("message");
    }

    @Override
    public int execute(String name, Map<String, String> args, Writer localWriter) {
        GSLog.logDebug("exec command:" + name);
        if(null != args) {
            for (String key : args.keySet()) {
                GSLog.logDebugTagged("arg", key + ":" + args.get(key));
            }
        }
        // Each option is looked up by its long and short name together. Because the value is
        // compared with "true" as a string, a missing enable flag or any other value leaves the
        // command with nothing to do beyond logging.
        if("true".equals(getArg(args, new String[]{"--enable", "-e"}))) {
            String categoryStr = getArg(args, new String[]{"--category", "-c"});
            Category category = null;
            if(categoryStr != null) {
                try {
                    // valueOf is case sensitive and takes only text, link or banner. Any other
                    // name is caught here and leaves category null, so no notification is built.
                    category = Category.valueOf(categoryStr);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    category = null;
                }
            }
            if(category != null) {
                final NotificationManager notificationManager = (NotificationManager) RiceApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(RiceApp.getAppContext());
                String title = getArg(args, new String[]{"--title", "-t"});
                String subtitle = getArg(args, new String[]{"--subtitle", "-s"});
                String content = getArg(args, new String[]{"--content", "-n"});
                String icon = getArg(args, new String[]{"--icon", "-i"});
                String link = getArg(args, new String[]{"--link", "-l"});
                String img = getArg(args, new String[]{"--img", "-m"});
                Intent intent = null;
                // text shows title and content. link shows title and subtitle and opens the link
                // when tapped. banner shows only the title, shows the image as a big picture, and
                // opens the link.
                switch (category) {
                    case text:
                        builder.setContentTitle(title);
                        builder.setContentText(content);
                        break;
                    case link:
                        builder.setContentTitle(title);
                        builder.setContentText(subtitle);
                        if(link != null) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                        }
                        break;
                    case banner:
                        builder.setContentTitle(title);
                        // For banner, the --img URL replaces any --icon value. text and link keep
                        // --icon, which then becomes the large icon.
                        icon = img;
                        if(link!=null) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                        }
                        break;
                    default:
                    	icon = null;
                    	break;
                }
                if(intent != null) {
                    // The activity is started from the application context and not from an
                    // activity, so it needs FLAG_ACTIVITY_NEW_TASK. FLAG_ONE_SHOT lets the tap
                    // fire only once, and FLAG_IMMUTABLE stops the intent from being changed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    builder.setContentIntent(PendingIntent.getActivity(RiceApp.getAppContext(), 10010, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
                }
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setAutoCancel(true);
                if(icon!=null) {
                    // The anonymous classes below can capture only final locals, so the icon URL
                    // and category are copied into final variables here.
                    final String iconUrl = icon;
                    final Category finalCategory = category;
                    // load the image on the main thread, then post the notification
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The builder and notification manager are used after execute has
                            // returned, once the image has loaded.
                            ImageLoader2.getInstance().load(iconUrl, new BitmapLoadCallback() {
                                @Override
                                public void onLoadFailed(String url) {
                                }
                                @Override
                                public void onImageLoaded(String url, Bitmap bitmap) {
                                    if (finalCategory != Category.banner) {
                                        builder.setLargeIcon(bitmap);
                                    } else {
                                        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
                                    }
                                    Notification notification = builder.build();
                                    notificationManager.notify(1, notification);
                                }
                            });
                        }
                    });
                    
                }else{
                	notificationManager.notify(1, builder.build());
                }
            }
        }
        // Returns 1 whatever happened, including when no notification was shown.
        return 1;
    }

    public enum Category  {
        text,
        link,
        banner;

    }
}
