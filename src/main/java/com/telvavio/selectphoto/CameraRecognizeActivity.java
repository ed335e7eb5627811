/*
 * Builds a landscape camera screen with a centred preview and a crop frame. Their sizes come from
 * the shorter side of the display. The "PhotoType" extra chooses the guide image shown in the
 * frame. The activity registers itself as click listener on the preview, the close button and the
 * take button.
 */
package com.telvavio.selectphoto;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solnotor.gslicai.R;
import com.telvavio.selectphoto.view.CustomCameraPreview;

public class CameraRecognizeActivity extends Activity implements View.OnClickListener {
    public CustomCameraPreview cameraSurface;
    public View cropContainer;
    public ImageView cropImage;
    public View optionView;
    public int photoType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoType = getIntent().getIntExtra("PhotoType", 0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.photoalbum_activity_camera);
        cameraSurface = findViewById(R.id.camera_surface);
        cropContainer = findViewById(R.id.camera_crop_container);
        cropImage = findViewById(R.id.camera_crop);
        optionView = findViewById(R.id.camera_option);
        // The shorter display side is the height in landscape. For a 1080 side the preview becomes
        // 1080/9*16 = 1920 wide and 1080 high, a 16:9 box centred in its parent.
        int w = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        ViewGroup.LayoutParams lp1 = new RelativeLayout.LayoutParams((int) (w / 9f * 16f), w);
        ((RelativeLayout.LayoutParams) lp1).addRule(RelativeLayout.CENTER_IN_PARENT);
        cameraSurface.setLayoutParams(lp1);
        // The crop image is three quarters of that side high, with width and height in a 75:47
        // ratio. For 1080: h = 810 and y = 75*810/47 = 1292, giving a 1292x810 frame. Its
        // container keeps the same width and fills the height.
        int h = (int) (w * 0.75);
        int y = (int) (75.0f * h / 47.0f);
        ViewGroup.LayoutParams lp2 = new LinearLayout.LayoutParams(y, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams lp3 = new LinearLayout.LayoutParams(y, h);
        cropContainer.setLayoutParams(lp2);
        cropImage.setLayoutParams(lp3);
        // Type 0, or any value other than 1 and 2, leaves the crop image without a guide drawable.
        switch (photoType) {
            case 0:
                break;
            case 1:// 身份证正面
                cropImage.setImageResource(R.drawable.camera_idcard_front);
                break;
            case 2:// 身份证背面
                cropImage.setImageResource(R.drawable.camera_idcard_back);
                break;
        }
        cameraSurface.setOnClickListener(CameraRecognizeActivity.this);
        findViewById(R.id.camera_close).setOnClickListener(CameraRecognizeActivity.this);
        findViewById(R.id.camera_take).setOnClickListener(CameraRecognizeActivity.this);
    }

    @Override
    public void onClick(View v) {
    }
}
