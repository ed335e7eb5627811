/*
 * Shows images full screen in a pager and lets the user mark them for selection. It returns
 * whether the choice was confirmed. Callers go through startPreview, which places the full list
 * and the selected list in static fields that onCreate reads. selectedList is the caller's own
 * list object and is changed in place, so the caller sees every toggle. Tapping an image slides
 * the top bar and status bar out or back. finish always sets result code 18 with an "is_confirm"
 * flag.
 */
package com.telvavio.selectphoto;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.solnotor.gslicai.R;
import com.telvavio.selectphoto.view.MyViewPager;
import com.mitato.lib_core.base.BaseCoreActivity;

import java.util.ArrayList;

import unnamed.ImageItem;
import unnamed.ImagePagerAdapter;

public class ImagePreviewActivity extends BaseCoreActivity {
    /**
     * A static handoff between startPreview and onCreate. onDestroy clears these fields once the
     * screen is finishing.
     */
    public static ArrayList<ImageItem> allImages;
    public static ArrayList<ImageItem> selectedImages;
    public ArrayList<ImageItem> selectedList;
    public MyViewPager viewPager;
    public TextView indicatorText;
    public ArrayList<ImageItem> images;
    public TextView confirmText;
    public FrameLayout confirmButton;
    public boolean isSingle;
    public int maxSelectCount;
    public RelativeLayout topBar;
    public ImageView selectImage;
    /**
     * Decides whether a tap on an image hides or shows the bar.
     */
    public boolean isBarShown = true;
    public String folderName;
    /**
     * Only the confirm button sets this. finish reads it into the result.
     */
    public boolean isConfirmed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoalbum_activity_preview);
        setSystemUiVisible(true);
        // The lists must be set by startPreview before launch; a relaunch after the screen has
        // finished finds them null.
        images = allImages;
        selectedList = selectedImages;
        Intent data = getIntent();
        maxSelectCount = data.getIntExtra("max_select_count", 0);
        isSingle = data.getBooleanExtra("is_single", false);
        folderName = data.getStringExtra("folder_name");
        setStatusBarTransparent();
        initViews();
        initClickListeners();
        initViewPager();
        if (TextUtils.isEmpty(folderName)) {
            // The indicator starts at page one. If a different start position is set below,
            // onPageSelected replaces it.
            indicatorText.setText("1/" + images.size());
        } else {
            indicatorText.setText(folderName);
        }
        // Requires at least one image. When position is 0 no page change fires, so this call is
        // what sets the icon and confirm button for the first page.
        updateSelectIcon(images.get(0));
        int position = data.getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
    }

    public final void updateSelectIcon(ImageItem imageItem) {
        if (selectedList.contains(imageItem)) {
            selectImage.setImageResource(R.drawable.icon_choice);
        } else {
            selectImage.setImageResource(R.drawable.icon_nochoice);
        }
        // The confirm button is refreshed on every icon update so that its count follows the
        // selection.
        updateConfirmButton(selectedList.size());
    }

    public final void toggleSelect() {
        int position = viewPager.getCurrentItem();
        // The bounds check skips the toggle when the list is missing or shorter than the current
        // page index.
        if (images != null && images.size() > position) {
            ImageItem item = images.get(position);
            if (selectedList.contains(item)) {
                selectedList.remove(item);
            } else {
                // Single mode replaces any earlier choice. Otherwise a positive maxSelectCount
                // caps additions, and 0 means no cap. For example, with a cap of 3 and 3 items
                // chosen, a fourth item only shows a toast.
                if (isSingle) {
                    selectedList.clear();
                    selectedList.add(item);
                } else if (maxSelectCount > 0 && selectedList.size() >= maxSelectCount) {
                    Toast.makeText(this, R.string.image_pickers_hide, Toast.LENGTH_SHORT).show();
                } else {
                    selectedList.add(item);
                }
            }

            // Runs even when the cap blocked the add, so icon and button still match the list.
            updateSelectIcon(item);
        }
    }

    public final void hideTopBar() {
        isBarShown = false; 
        // Slides the bar up by its own height over 300 ms. Only after the slide does the bar
        // become GONE and the status bar get hidden.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(topBar, "translationY",0, -topBar.getHeight()).setDuration(300);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (topBar != null) { 
                    topBar.setVisibility(View.GONE);

                    topBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setSystemUiVisible(false);
                        }
                    }, 5);
                }
            }
        });
        objectAnimator.start();
        // The select icon disappears at once, without animation.
        selectImage.setVisibility(View.GONE);
    }

    public final void showTopBar() {
        // The flag flips at once, so a second tap during the delay takes the hide path. The status
        // bar comes back first, and the slide from the current offset to 0 starts 100 ms later.
        isBarShown = true; 
        setSystemUiVisible(true);
        topBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (topBar != null) {
                    ObjectAnimator inAnimator = ObjectAnimator.ofFloat(topBar, "translationY", topBar.getTranslationY(), 0).setDuration(300);
                    inAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            if (topBar != null) {
                                // The bar is made visible at animation start, so it is seen
                                // sliding in rather than appearing at the end.
                                topBar.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    inAnimator.start();
                    selectImage.setVisibility(View.VISIBLE);
                }
            }
        }, 100);
    }

    public final void initClickListeners() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before finish so the result carries true. The back button finishes with the
                // flag still false.
                isConfirmed = true;
                finish();
            }
        });

        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelect();
            }
        });
    }

    public final void initViews() {
        viewPager = findViewById(R.id.vp_image);
        indicatorText = findViewById(R.id.tv_indicator);
        confirmText = findViewById(R.id.tv_confirm);
        confirmButton = findViewById(R.id.btn_confirm);
        topBar = findViewById(R.id.rl_top_bar);
        selectImage = findViewById(R.id.preview_image_select);
        // Content is laid out under the status bar, so the bar is pushed down by the status bar
        // height to stay clear of it. The cast requires the bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight(this);
        topBar.setLayoutParams(layoutParams);
    }

    public final void initViewPager() {
        // The adapter gets the same list object the pager indexes, so page positions match list
        // indexes.
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, images);
        viewPager.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImagePagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ImageItem item) {
                if (isBarShown) {
                    hideTopBar();
                } else {
                    showTopBar();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (TextUtils.isEmpty(folderName)) {
                    // Pages count from 0, so page index 2 of 5 images shows "3/5". With a folder
                    // name the indicator keeps that name instead.
                    indicatorText.setText((position + 1) + "/" + images.size());
                } else {
                    indicatorText.setText(folderName);
                }

                updateSelectIcon(images.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final void updateConfirmButton(int selectCount) {
        // With nothing selected the button is disabled and shows the plain label in grey.
        // Otherwise it is enabled and shows the count, so 2 selected items show the label followed
        // by "(2)" in gold.
        if (selectCount == 0) {
            confirmButton.setEnabled(false); 
            confirmText.setText("下一步");
            confirmText.setTextColor(Color.parseColor("#D9D9D9"));
        } else {
            confirmButton.setEnabled(true); 
            if (isSingle) { 
                confirmText.setText("下一步(" + selectCount + ")");
                confirmText.setTextColor(Color.parseColor("#C79B52"));
            } else if (maxSelectCount > 0) { 
                confirmText.setText("下一步(" + selectCount + ")");
                confirmText.setTextColor(Color.parseColor("#C79B52"));
            } else { 
                confirmText.setText("下一步(" + selectCount + ")");
                confirmText.setTextColor(Color.parseColor("#C79B52"));
            }
        }
    }

    public final void setStatusBarTransparent() {
        // Colouring the status bar needs API 21, and the draw-backgrounds flag must be set for the
        // colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#373c3d"));
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform dimension "status_bar_height" and returns 0 when the resource is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) { 
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    // Content always lays out behind the status bar; the bar itself is hidden when not visible
    public final void setSystemUiVisible(boolean visible) {
        if (visible) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void finish() {
        Intent i = new Intent();
        i.putExtra("is_confirm", isConfirmed); 
        setResult(18, i);
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static references so the lists and images are not kept after the screen
        // closes; a recreated screen still reads them in its onCreate.
        if (isFinishing()) {
            allImages = null;
            selectedImages = null;
        }
    }

    /**
     * Launching the activity any other way leaves the static lists unset. The caller receives the
     * outcome in onActivityResult with request code 18.
     */
    public static void startPreview(Activity activity, ArrayList<ImageItem> allImages, ArrayList<ImageItem> selectedImages, boolean isSingle, int maxSelectCount, int position, String folderName) {
        ImagePreviewActivity.allImages = allImages;
        ImagePreviewActivity.selectedImages = selectedImages;
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("max_select_count", maxSelectCount);
        intent.putExtra("is_single", isSingle);
        intent.putExtra("position", position);
        intent.putExtra("folder_name", folderName);
        activity.startActivityForResult(intent, 18);
    }
}
