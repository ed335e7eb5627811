/*
 * Drives IDCardIdentifyActivity through a full two-sided card scan without a camera. Each tap
 * starts CameraActivity for a result, and writeCard writes a PNG at the output path that intent
 * names. The camera activity is then built on the same intent, and its result is fed back to the
 * scan screen. The card fields travel inside the image as a PNG tEXt chunk, so the reading step
 * finds them in the shot. Each test starts signed in with storage and camera permissions granted.
 * Teardown idles the looper, clears FaceVerifier.answerForTest and stops the backend, so no answer
 * or server carries into the next test.
 */
package com.fenmero.rice.android.ui.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.mine.UserCenterActivityTest;
import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.FaceVerifier;

/**
 * The ID-card scan (opened by its intent, as nothing in the build opens it): each side is shot
 * through the OCR camera stand-in and read by the OCR stand-in, the card goes to the backend as
 * the real-name record, and face verification starts.
 */
@RunWith(RobolectricTestRunner.class)
public class IDCardIdentifyActivityTest {

    @Before
    public void start() {
        UserCenterActivityTest.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        UserCenterActivityTest.idleMainLooper();
        FaceVerifier.answerForTest = null;
        BackendServer.stop();
    }

    /** A PNG whose "Comment" text chunk holds the card fields, as the OCR stand-in reads them. */
    static void writeCard(String path, String fieldsJson) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        byte[] text = ("Comment\0" + fieldsJson).getBytes(StandardCharsets.ISO_8859_1);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
            // The 33 bytes are the 8-byte signature plus the whole IHDR chunk: a 4-byte length, a
            // 4-byte type, 13 data bytes and a 4-byte CRC. The text chunk is inserted right after
            // it, because PNG requires IHDR to come first.
            out.write(bytes, 0, 33); // signature and IHDR
            out.writeInt(text.length);
            // Per the PNG format, the chunk CRC covers the type and the data but not the length
            // written just before.
            CRC32 crc = new CRC32();
            crc.update("tEXt".getBytes(StandardCharsets.US_ASCII));
            crc.update(text);
            out.writeBytes("tEXt");
            out.write(text);
            out.writeInt((int) crc.getValue());
            // Everything after IHDR follows unchanged, so the file still decodes to the 60 by 40
            // bitmap.
            out.write(bytes, 33, bytes.length - 33);
        }
    }

    /** Taps a side, lets the camera stand-in "shoot" the card and hands the shot back. */
    static void scan(IDCardIdentifyActivity scan, int side, String fieldsJson) throws Exception {
        scan.findViewById(side).performClick();
        // The tap must have started CameraActivity for a result. Its intent names the file to
        // write, and the same intent is used to build the camera and as the request the result
        // answers.
        Intent shoot = shadowOf(scan).getNextStartedActivityForResult().intent;
        writeCard(shoot.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH), fieldsJson);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shoot).setup().get();
        // Hands the camera's result code and data back to the scan screen as if the user had
        // finished shooting; settle then lets the reading finish.
        shadowOf(scan).receiveResult(shoot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        HomeFragmentTest.settle();
    }

    static IDCardIdentifyActivity scanBothSides(String idNumber) throws Exception {
        // Opens the screen with the account-opening extras, then shoots the front with the given
        // ID number and the back with the validity dates. The ID number decides whether the
        // backend accepts the card for the signed-in user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IDCardIdentifyActivity.class)
                .putExtra("business_type", "account_open").putExtra("business_env", "1").putExtra("redirect_url", "/licai/user/personal");
        IDCardIdentifyActivity scan = Robolectric.buildActivity(IDCardIdentifyActivity.class, intent).setup().get();
        HomeFragmentTest.settle();
        scan(scan, R.id.fl_front, "{\"name\":\"\\u6d4b\\u8bd5\\u7528\\u6237\",\"gender\":\"\\u7537\",\"idNumber\":\"" + idNumber + "\"}");
        scan(scan, R.id.fl_back, "{\"signDate\":\"20200101\",\"expiryDate\":\"20400101\",\"issueAuthority\":\"\\u5317\\u4eac\\u5e02\\u516c\\u5b89\\u5c40\"}");
        return scan;
    }

    @Test
    public void theScannedCardBecomesTheRealNameAndFaceVerificationStarts() throws Exception {
        // Presets the face verifier's answer for this test; teardown sets it back to null.
        FaceVerifier.answerForTest = 0;
        IDCardIdentifyActivity scan = scanBothSides(UserCenterActivityTest.ID_CARD);
        assertEquals(View.VISIBLE, scan.frontLayout.getVisibility());
        assertEquals("测试用户", scan.nameEdit.getText().toString());
        // The back side's signDate and expiryDate are joined with a hyphen into the validity text.
        assertEquals("20200101-20400101", scan.validTimeView.getText().toString());
        assertTrue(scan.floatSubmitView.isEnabled());

        scan.floatSubmitView.performClick();
        // The submission finishes asynchronously, so this polls the user info until the real-name
        // ID number appears.
        UserCenterActivityTest.settleUntil(() -> ApiClient.getFundService().rxGetUserInfo().blockingFirst().data.getUser_id_num_real() != null);
        assertEquals(UserCenterActivityTest.ID_CARD, ApiClient.getFundService().rxGetUserInfo().blockingFirst().data.getUser_id_num_real());
        HomeFragmentTest.settle();
        // face verification is under way: the loading stays and the screen stays open
        assertTrue(scan.submitting);
        assertFalse(scan.isFinishing());
    }

    @Test
    public void aBlurredSecondShotOfTheFrontKeepsTheCardReadFirst() throws Exception {
        IDCardIdentifyActivity scan = scanBothSides(UserCenterActivityTest.ID_CARD);
        String readFront = scan.frontImagePath;
        // An empty JSON object gives the reading step no fields, the case of an unreadable shot.
        scan(scan, R.id.tv_again_scan_front, "{}");
        assertEquals("请保持证件清晰完整", ShadowToast.getTextOfLatestToast());
        // the shot that could not be read is not the one that goes with the card
        assertEquals(readFront, scan.frontImagePath);
        assertTrue(new File(readFront).exists());
    }

    @Test
    public void aCardOfSomeoneElseIsRefused() throws Exception {
        // An ID number other than UserCenterActivityTest.ID_CARD, so the backend refuses the card
        // and the real-name number stays null.
        IDCardIdentifyActivity scan = scanBothSides("110101198001011233");
        scan.floatSubmitView.performClick();
        HomeFragmentTest.settle();
        assertEquals("身份证号不匹配", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ApiClient.getFundService().rxGetUserInfo().blockingFirst().data.getUser_id_num_real());
    }
}
