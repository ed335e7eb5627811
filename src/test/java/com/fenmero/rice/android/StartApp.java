/*
 * Walks the app's start-up in a simulated Android runtime. Each round lets the current activity
 * settle, takes the next activity it started and builds that one from the same intent, for at most
 * five screens; a guide screen that starts nothing is paged to its end and clicked. The walk stops
 * early when nothing is started, the intent names no class or the class is missing.
 */
package com.fenmero.rice.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenmero.rice.android.ui.activities.GuideActivity;
import com.fenmero.rice.ui.activity.splsh.SplashActivityMVVM;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

/**
 * The run command (see README): starts the backend stand-in, starts the app at its launcher,
 * follows the start from screen to screen, then prints what the last screen shows and writes a
 * PNG of it to target/screen.png. Left out of `mvn test`; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void run() throws Exception {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // first requests and posts are queued before settling.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SplashActivityMVVM.class).setup();
        Activity activity = controller.get();
        // Five rounds at most, so a loop between screens cannot run forever.
        for (int screen = 0; screen < 5; screen++) {
            settle();
            // Taking the next started intent removes it from the record, so each started activity
            // is followed once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && activity instanceof GuideActivity) {
                // first launch: page through the guide and tap its last page, as a user would
                ViewPager pager = ((GuideActivity) activity).viewPager;
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                settle();
                // The pager keeps pages near the current one as children, so every child with a
                // click listener is clicked.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).hasOnClickListeners()) {
                        pager.getChildAt(i).performClick();
                    }
                }
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // An intent that names no class gives nothing to build, so the walk ends there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("-> " + next.getComponent().getClassName());
            Class<? extends Activity> type;
            try {
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("   (not in the build yet; staying on " + activity.getClass().getName() + ")");
                break;
            }
            // Building from the started intent passes its extras to the next screen.
            controller = Robolectric.buildActivity(type, next).setup();
            activity = controller.get();
        }
        settle();
        print(activity);
    }

    /** Lets the main thread, background requests and short delays run. */
    static void settle() throws InterruptedException {
        // Twenty rounds of a real 100 ms sleep for background threads and 200 ms of simulated
        // main-thread time: about 2 s of wall time and 4 s of scheduled delays.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    static void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Title: " + activity.getTitle());
        printTexts(root, "  ");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // The decor view is measured and laid out at a fixed 1080 by 1920 before drawing, whatever
        // size the simulated window had.
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Real pixels come from the native graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    static void printTexts(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent never grows, so texts print as a flat list in tree order.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
