/*
 * Builds CameraRecognizeActivity from an intent carrying PhotoType, checks the orientation it asks
 * for and the drawable in its crop view, then plays the preview surface's lifecycle by hand. The
 * fake holder only keeps the callbacks the activity registered, so the test calls each one itself
 * and reads the preview view's camera field after each step.
 */
package com.telvavio.selectphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.SurfaceHolder;

import com.solnotor.gslicai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The ID-card camera, opened by its intent: a landscape screen with the card side's crop frame,
 * whose preview opens the camera when its surface exists and lets it go when the surface goes.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraRecognizeActivityTest {

    @Test
    public void framesTheCardSideAndRunsThePreview() {
        // PhotoType 2 is the value that the drawable check below pairs with camera_idcard_back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraRecognizeActivity.class).putExtra("PhotoType", 2);
        CameraRecognizeActivity camera = Robolectric.buildActivity(CameraRecognizeActivity.class, intent).setup().get();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, camera.getRequestedOrientation());
        assertEquals(R.drawable.camera_idcard_back, shadowOf(camera.cropImage.getDrawable()).getCreatedFromResId());

        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(camera.cameraSurface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(camera.cameraSurface.camera).isPreviewing());

        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        // surfaceDestroyed must clear the field, not only stop the preview, for this to hold.
        assertNull(camera.cameraSurface.camera);
    }
}
