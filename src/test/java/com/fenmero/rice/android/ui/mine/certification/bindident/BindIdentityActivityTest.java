/*
 * Drives the identity-verification screens with Robolectric and the BackendServer. Before each
 * test the user is signed in, storage and camera permissions are granted, and a PNG is written to
 * the app's Pictures folder. openFromUserCenter reaches BindIdentityActivity by building each
 * screen from the intent the previous click started. choosePicture opens a picture's popup and
 * hands off to pickFromAlbum, which replays the album's result into the host. After each test the
 * main looper is drained before the backend stops, so queued work runs while the server is still
 * up.
 */
package com.fenmero.rice.android.ui.mine.certification.bindident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.mine.UserCenterActivity;
import com.fenmero.rice.android.ui.mine.UserCenterActivityTest;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitPicture;
import com.solnotor.gslicai.R;
import com.telvavio.selectphoto.CameraCommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.PhotoPicker;

/**
 * Identity verification with documents: from the choice of method, each picture of the ID card
 * is chosen from the album and uploaded, and the details with the pictures go for review.
 */
@RunWith(RobolectricTestRunner.class)
public class BindIdentityActivityTest {

    @Before
    public void start() throws IOException {
        UserCenterActivityTest.signIn();
        // Granting these on the shadow application makes permission checks in the screens pass
        // without a prompt, for both the album and the camera flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // This runs before every test, even those that never open the album, and rewrites the same
        // file name each time.
        putPictureInAlbum();
    }

    @After
    public void stopBackend() {
        // Draining comes before BackendServer.stop so that callbacks posted during the test finish
        // against a running backend.
        UserCenterActivityTest.idleMainLooper();
        BackendServer.stop();
    }

    /**
     * Each step settles after a click so that asynchronous loads finish before the next screen's
     * intent is read.
     */
    static BindIdentityActivity openFromUserCenter() throws InterruptedException {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        HomeFragmentTest.settle();
        center.findViewById(R.id.ll_real_auth).performClick();
        HomeFragmentTest.settle();
        // The centre's click is routed, so its intent comes from
        // UserCenterActivityTest.nextRoutedScreen rather than from the centre's own shadow.
        BindEntryActivity entry = Robolectric.buildActivity(BindEntryActivity.class, UserCenterActivityTest.nextRoutedScreen()).setup().get();
        entry.findViewById(R.id.certification_enter_identity_rl).performClick();
        // The entry screen's click starts the identity screen directly, so its intent is read from
        // the entry's shadow without settling first.
        BindIdentityActivity identity = Robolectric.buildActivity(BindIdentityActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        HomeFragmentTest.settle();
        return identity;
    }

    /** Writes a picture into the app's Pictures folder, where the album stand-in lists it. */
    public static void putPictureInAlbum() throws IOException {
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs covers a fresh test environment where the folder does not exist yet.
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "id_card.png"))) {
            // The bitmap is 40 by 30 in ARGB_8888. Try-with-resources closes the stream, so the
            // file is complete before the album reads the folder.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** In the album the host opened for a result, picks the first picture and hands it back. */
    public static void pickFromAlbum(Activity host) {
        // This consumes the host's next for-result start, so each call takes the next pending one.
        // The assertion fails early if anything other than the album was opened.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPicker.AlbumActivity.class.getName(), pick.getComponent().getClassName());
        Activity album = Robolectric.buildActivity(PhotoPicker.AlbumActivity.class, pick).setup().get();
        // This expects the album's list to be the first child of the content view.
        ListView files = (ListView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        // It clicks position 0 with id 0, which is the first listed file.
        files.performItemClick(null, 0, 0);
        // The original request intent is passed back together with the album's own result code and
        // data, so the host's onActivityResult sees the request it made.
        shadowOf(host).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /** Taps the picture, picks the album in the chooser and the first picture in the album. */
    static void choosePicture(BindIdentityActivity identity, WidgetHitPicture picture) throws InterruptedException {
        picture.findViewById(R.id.photo_icon_rl).performClick();
        // The album entry lives in the popup that popupHelper shows after the picture is tapped.
        identity.popupHelper.getPopupWindow().getContentView().findViewById(R.id.item_photo_album).performClick();
        pickFromAlbum(identity);
        // Waiting for any status other than "loading" lets the caller check the upload's outcome,
        // whether it succeeded or not.
        UserCenterActivityTest.settleUntil(() -> !"loading".equals(picture.getStatusType()));
    }

    @Test
    public void uploadsThePicturesAndSubmitsThemForReview() throws InterruptedException {
        BindIdentityActivity identity = openFromUserCenter();
        // The name and certificate type are filled in for the signed-in account before anything is
        // chosen.
        assertEquals("测试用户", identity.view_name.getInputContent());
        assertEquals("身份证", identity.view_certificateType.getContentValue());

        // Front, back and portrait are each picked and uploaded in turn, and every one must end in
        // "success" before submitting.
        for (WidgetHitPicture picture : new WidgetHitPicture[]{identity.view_photoFront, identity.view_photoBack, identity.view_photoPeople}) {
            choosePicture(identity, picture);
            assertEquals("success", picture.getStatusType());
        }
        identity.rl_bindIdentitySubmit.performClick();
        // Submitting shows a dialog only after the backend answers, so the test waits for it
        // before confirming.
        UserCenterActivityTest.settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        UserCenterActivityTest.tapDialog(R.id.btn_confirm);
        assertTrue(identity.isFinishing());
        // Once the screen has finished, the backend is asked again for the certification states to
        // confirm that the identity check is now under review.
        assertEquals("正在审核", ApiClient.getFundService().rxCertStates().blockingFirst().data.getIdVerifyStates().getState());
    }

    @Test
    public void aMissingPictureStopsTheSubmit() throws InterruptedException {
        BindIdentityActivity identity = openFromUserCenter();
        // With no picture chosen, the submit is refused for the front page first. The expected
        // toast text includes its leading space.
        identity.rl_bindIdentitySubmit.performClick();
        HomeFragmentTest.settle();
        assertEquals(" 证件头像页照片为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoTakenWhileTheScreenTurnsComesBackWithoutASecondShot() throws InterruptedException {
        // Registering an activity for ACTION_IMAGE_CAPTURE gives the camera intent a handler in
        // the shadow package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        BindIdentityActivity identity = openFromUserCenter();
        identity.view_photoFront.findViewById(R.id.photo_icon_rl).performClick();
        identity.popupHelper.getPopupWindow().getContentView().findViewById(R.id.item_take_pictures).performClick();
        ActivityController<CameraCommonActivity> screen = Robolectric.buildActivity(CameraCommonActivity.class,
                shadowOf(identity).getNextStartedActivityForResult().intent).setup();
        // The capture intent and photoPath are read from the first instance. Clearing its started
        // activities then means the later null check sees only what the recreated instance starts.
        Intent capture = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        String path = screen.get().photoPath;
        shadowOf(screen.get()).clearNextStartedActivities();

        // recreate takes the screen through save and restore into a new instance, and the camera's
        // result is delivered to that new instance.
        screen.recreate();
        shadowOf(screen.get()).receiveResult(capture, Activity.RESULT_OK, null);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        // The first entry of the result list must equal the path chosen before recreation, so the
        // path survives the restore.
        assertEquals(path, shadowOf(screen.get()).getResultIntent().getStringArrayListExtra(PhotoPicker.EXTRA_RESULT).get(0));
    }
}
