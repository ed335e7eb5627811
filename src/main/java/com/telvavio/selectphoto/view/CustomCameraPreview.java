/*
 * Shows the live camera preview and sends preview frames to OCR. Surface callbacks drive the
 * camera: creation opens it and calls startPreview, a size change restarts the preview, and
 * destruction releases it. startPreview sets orientation and sizes, then starts a focus loop in
 * which autoFocusCallback and autoFocusRunnable re-arm each other. In onPreviewFrame the scanning
 * flag lets one frame at a time be cropped to JPEG on a worker thread, shown in frameView and
 * passed to OcrHelper. The shared camera field is set to null once released, and every path checks
 * it.
 */
package com.telvavio.selectphoto.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

import unnamed.CameraHelper;
import unnamed.OcrCallback;
import unnamed.OcrHelper;

public class CustomCameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static String TAG = CustomCameraPreview.class.getName();
    public Camera camera;
    public ImageView tagView;
    public ImageView frameView;//显示OCR识别的区域
    public boolean scanning = false;
    public long startTime;
    public long endTime;

    public CustomCameraPreview(Context context) {
        super(context);
        setupHolder();
    }

    public CustomCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupHolder();
    }

    public CustomCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupHolder();
    }

    /**
     * Registers this view for surface callbacks, so the camera opens only once a surface exists;
     * every constructor calls it.
     */
    public final void setupHolder() {
        final SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        //设置摄像头不会自动锁屏
        holder.setKeepScreenOn(true);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // CameraHelper.openCamera can yield null; then no preview starts and the later callbacks
        // see a null camera and return early.
        camera = CameraHelper.openCamera();
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            return;
        }
        // The running preview is stopped so that startPreview can reapply the parameters and
        // display for the new surface size.
        camera.stopPreview();
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            releaseCamera();
        } catch (Exception ignored) {
        }
    }

    /**
     * The frame callback is cleared before stopping, so no more frames reach onPreviewFrame.
     * Setting the field to null makes the focus runnable and surfaceChanged skip the released
     * camera, and a second call does nothing.
     */
    public final void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Each finished focus attempt, whether or not it succeeded, schedules autoFocusRunnable one
     * second later, and that calls autoFocus again, so the camera refocuses about once a second.
     */
    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            postDelayed(autoFocusRunnable, 1000);
        }
    };

    public Runnable autoFocusRunnable = new Runnable() {
        @Override
        public void run() {
            // The null check ends the loop after releaseCamera; if autoFocus throws, no callback
            // follows, so the loop also stops.
            if (camera != null) {
                try {
                    camera.autoFocus(autoFocusCallback);
                } catch (Exception ignored) {
                }
            }
        }
    };

    public final void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            Camera.Parameters parameter = camera.getParameters();
            parameter.setPreviewFrameRate(30);

            // In portrait, the on-screen preview and saved pictures are rotated 90 degrees;
            // otherwise 0.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                camera.setDisplayOrientation(90);
                parameter.setRotation(90);
            } else {
                camera.setDisplayOrientation(0);
                parameter.setRotation(0);
            }
            // Preview and picture sizes are kept equal; when CameraHelper finds no size, 1920x1080
            // is tried.
            Camera.Size previewSize = CameraHelper.getBestPreviewSize(parameter.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameter.setPreviewSize(previewSize.width, previewSize.height);
                parameter.setPictureSize(previewSize.width, previewSize.height);
            } else {
                parameter.setPreviewSize(1920, 1080);
                parameter.setPictureSize(1920, 1080);
            }
            camera.setParameters(parameter);
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            // If any setting above is rejected, this retries with only the orientation and keeps
            // the camera's default sizes and frame rate. If that also fails, the camera is
            // released and set to null.
            try {
                Camera.Parameters parameter = camera.getParameters();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    camera.setDisplayOrientation(90);
                    parameter.setRotation(90);
                } else {
                    camera.setDisplayOrientation(0);
                    parameter.setRotation(0);
                }
                camera.setParameters(parameter);
                camera.startPreview();
                camera.autoFocus(autoFocusCallback);
            } catch (Exception exception) {
                e.printStackTrace();
                camera.release();
                camera = null;
            }
        }

        if (frameView != null) {
            frameView.post(new Runnable() {
                @Override
                public void run() {
                    String heightMessage = "cropView : getHeight " + frameView.getHeight();
                    String widthMessage = "cropView : getWidth " + frameView.getWidth();
                    String topMessage = "cropView : getWidth " + frameView.getTop() + " : ";
                }
            });
        }
    }

    //照相机摄像预览帧数的回调，识别
    @Override
    public void onPreviewFrame(final byte[] data, final Camera cam) {
        String sizeMessage = "TesseractUtil 内容识别: " + data.length / 1024 + "ms";
        // This flag drops frames while a crop is in progress. It is cleared on failure, on a null
        // bitmap, or when the recognize call reports its result.
        if (scanning) {
            return;
        }
        // The flag is set on the callback thread before the worker starts, so frames that arrive
        // while it runs are dropped at the check above.
        scanning = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    startTime = System.currentTimeMillis();
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    // The crop is 40 pixels wide and 160 tall, centred on the frame. For
                    // 1920x1080, left = 960 - 20 = 940 and top = 540 - 80 = 460, giving Rect(940,
                    // 460, 980, 620).
                    int left = size.width / 2 - 20;
                    int top = size.height / 2 - 80;
                    YuvImage yuv = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The third argument is the JPEG quality from scaleFor, for example 44 for a
                    // 1080-pixel height.
                    yuv.compressToJpeg(new Rect(left, top, 40 + left, 160 + top), scaleFor(size.height), stream);//扫描框大小
                    Bitmap bmp = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
                    // startTime and endTime are fields written from the worker thread; moving
                    // startTime to endTime makes the next timing cover only the next stage.
                    endTime = System.currentTimeMillis();
                    String frameMessage = "onPreviewFrame: " + bmp + "ms : " + frameView;
                    startTime = endTime;
                    if (bmp == null) {
                        scanning = false;
                        return;
                    }
                    if (tagView == null && getTag() != null && getTag() instanceof ImageView) {
                        tagView = (ImageView) getTag();
                    }
                    // frameView must be set before frames arrive, or the thrown exception resets
                    // scanning. The view is updated on the UI thread.
                    final Bitmap shownBmp = bmp;
                    frameView.post(new Runnable() {
                        @Override
                        public void run() {
                            frameView.setImageBitmap(shownBmp);
                        }
                    });
                    String rotateMessage = "onPreviewFrame: " + bmp + " : " + OcrHelper.rotate(bmp, 0.0F) + " : " + OcrHelper.rotate(bmp, 90.0F);
                    //测试图像切割
                    Bitmap scanBmp = OcrHelper.getInstance().cutImage(OcrHelper.rotate(bmp, 0.0F));
                    String scanMessage = "onPreviewFrame scanBmp scanBmp " + scanBmp;
                    // A null cut result clears the flag so the next frame can be processed, and
                    // recognize is skipped.
                    if (scanBmp == null) {
                        scanning = false;
                        return;
                    }
                    endTime = System.currentTimeMillis();
                    startTime = endTime;
                    final Bitmap shownScanBmp = scanBmp;
                    frameView.post(new Runnable() {
                        @Override
                        public void run() {
                            frameView.setImageBitmap(shownScanBmp);
                        }
                    });
                    // scanning stays true until this callback runs, so no further frame is cropped
                    // while recognition is pending.
                    OcrHelper.getInstance().recognize(scanBmp, new OcrCallback() {
                        @Override
                        public void callBack(String code) {
                            scanning = false;
                        }
                    });
                } catch (Exception e) {
                    String exceptionMessage = "onPreviewFrame: Exception " + e.getMessage() + " : " + e.toString();
                    String tesseractMessage = "TesseractUtil : " + e.getMessage();
                    scanning = false;
                }
            }
        }).start();
    }

    /**
     * Returns a JPEG quality percentage: 100 for values up to 480, otherwise 480 / value * 100
     * truncated. For example, 1080 gives 44.44, so 44, and 720 gives 66. The caller passes the
     * preview height.
     */
    public final int scaleFor(int width) {
        int scale = 100;
        if (width > 480) {
            scale = (int) (480.0f / width * 100);
        }
        return scale;
    }

    /**
     * Sets the view that onPreviewFrame fills with the cropped and cut bitmaps.
     */
    public void setFrameView(ImageView scanImg) {
        this.frameView = scanImg;
    }
}
