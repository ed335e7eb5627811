/*
 * Robolectric tests that drive ImagePreviewActivity through its static startPreview launcher. Each
 * test writes real PNG files into the application's external pictures directory and calls
 * startPreview from a plain host activity. It then builds the preview from the intent the host
 * recorded, so the activity receives exactly the extras startPreview packed. The tests check the
 * page indicator, the decoded page bitmap, the confirm button and its label, and the result sent
 * back. They also check the selection limit and its toast, survival across recreation, and the
 * flags of the registered loading receiver.
 */
package com.telvavio.selectphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.gslicai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.ImageItem;

/**
 * The preview of picked pictures, opened by its own startPreview from the screen that holds the
 * pictures: it pages through the given files, and a tick there is seen in the caller's list.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own set-up host. The
     * host's shadow records the activity that startPreview starts for a result.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The height is fixed at 30 and the width varies, so pages can be told apart by bitmap width:
     * a.png is 40 wide and b.png is 50.
     */
    private static ImageItem picture(String name, int width) throws IOException {
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Without this, FileOutputStream throws FileNotFoundException when the directory does not
        // exist yet. A false return for an existing directory is harmless.
        pictures.mkdirs();
        File file = new File(pictures, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the pixels.
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new ImageItem(file.getAbsolutePath());
    }

    /**
     * The false and null arguments are passed to startPreview unchanged.
     */
    private ImagePreviewActivity open(ArrayList<ImageItem> all, ArrayList<ImageItem> selected, int max, int position) {
        ImagePreviewActivity.startPreview(host, all, selected, false, max, position, null);
        // This is null, and the next line throws, unless startPreview used startActivityForResult.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        // visible() attaches the window, so the pager lays out its pages and getChildAt can find
        // them.
        return Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().visible().get();
    }

    @Test
    public void showsThePicturesAndConfirmsTheTickedOne() throws IOException {
        ArrayList<ImageItem> all = new ArrayList<>();
        all.add(picture("a.png", 40));
        all.add(picture("b.png", 50));
        ArrayList<ImageItem> selected = new ArrayList<>();
        ImagePreviewActivity preview = open(all, selected, 9, 0);

        // The indicator is one-based: position 0 of 2 pictures reads 1/2.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_indicator)).getText().toString());
        ImageView page = (ImageView) preview.viewPager.getChildAt(0);
        // A width of 40 proves the first page decoded a.png from disk.
        assertEquals(40, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        // With an empty selection the confirm button starts disabled.
        assertFalse(preview.findViewById(R.id.btn_confirm).isEnabled());

        preview.findViewById(R.id.preview_image_select).performClick();
        // The count in the label follows the number of ticked pictures.
        assertEquals("下一步(1)", preview.confirmText.getText().toString());
        // The assertion reads the caller's own list, so the tick must reach the list object passed
        // to startPreview.
        assertEquals(all.get(0), selected.get(0));

        preview.findViewById(R.id.btn_confirm).performClick();
        // The test expects result code 18 on confirm.
        assertEquals(18, shadowOf(preview).getResultCode());
        // The default is false, so this passes only when the extra is present and true.
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra("is_confirm", false));
    }

    @Test
    public void aTickPastTheLimitIsRefusedAndBackIsNoConfirm() throws IOException {
        ArrayList<ImageItem> all = new ArrayList<>();
        all.add(picture("a.png", 40));
        all.add(picture("b.png", 50));
        ArrayList<ImageItem> selected = new ArrayList<>();
        // One picture is already selected and the limit is 1, so any further tick goes over the
        // limit.
        selected.add(all.get(0));
        // Position 1 opens on the second picture, hence the 2/2 indicator.
        ImagePreviewActivity preview = open(all, selected, 1, 1);

        assertEquals("2/2", preview.indicatorText.getText().toString());
        preview.findViewById(R.id.preview_image_select).performClick();
        assertEquals(preview.getString(R.string.image_pickers_hide), ShadowToast.getTextOfLatestToast());
        // The refused tick leaves the caller's list at its single entry.
        assertEquals(1, selected.size());

        preview.findViewById(R.id.btn_back).performClick();
        assertTrue(preview.isFinishing());
        // The default is true, so this passes only when back sets is_confirm to false explicitly.
        assertFalse(shadowOf(preview).getResultIntent().getBooleanExtra("is_confirm", true));
    }

    @Test
    public void aRecreatedPreviewStillShowsThePictures() throws IOException {
        ArrayList<ImageItem> all = new ArrayList<>();
        all.add(picture("a.png", 40));
        all.add(picture("b.png", 50));
        // startPreview is called inline instead of through open, because recreate needs the
        // controller.
        ImagePreviewActivity.startPreview(host, all, new ArrayList<>(), false, 9, 0, null);
        ActivityController<ImagePreviewActivity> screen = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup();

        // recreate destroys the activity and builds a new one from saved state. A 1/2 indicator
        // afterwards shows the two pictures were restored.
        screen.recreate();
        assertEquals("1/2", screen.get().indicatorText.getText().toString());
    }

    @Test
    public void theLoadingReceiverIsNotExported() throws IOException {
        ArrayList<ImageItem> all = new ArrayList<>();
        all.add(picture("a.png", 40));
        ImagePreviewActivity preview = open(all, new ArrayList<>(), 9, 0);

        // The flags stay 0 if the receiver is not found, and the assertion then fails.
        int flags = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Identity comparison: only the activity's own loadingReceiver instance counts.
            if (receiver.broadcastReceiver == preview.loadingReceiver) {
                flags = receiver.flags;
            }
        }
        // The mask checks just the not-exported bit and ignores any other flags.
        assertEquals(Context.RECEIVER_NOT_EXPORTED, flags & Context.RECEIVER_NOT_EXPORTED);
    }
}
