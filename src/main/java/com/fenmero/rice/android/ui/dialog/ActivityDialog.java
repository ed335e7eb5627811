/*
 * Shows an ad popup built from an AdResult. With more than one item it inflates an auto-playing
 * banner; otherwise it inflates a single image view. Both paths show a looping loading animation
 * and keep the close button hidden until ImageLoader2 delivers the image, and they dismiss the
 * dialog if a load fails. Most clicks record the ad through markAdClicked, route to the ad link
 * and dismiss. dismiss stops the animation or clears the banner and nulls that field, which is how
 * late load callbacks detect that the dialog is gone.
 */
package com.fenmero.rice.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.api.entity.ad.AdEntity;
import com.fenmero.rice.android.api.entity.ad.AdResult;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.solnotor.gslicai.R;
import com.youth.banner.NormalBanner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BitmapLoadCallback;
import unnamed.ImageLoader2;
import unnamed.LinkUtils;
import unnamed.PreferenceHelper;
import unnamed.Router;
import unnamed.ScreenUtils;
import unnamed.StringUtils2;

public class ActivityDialog extends Dialog {

    public Context context;

    public NormalBanner banner;
    public ImageView closeButton;
    public ImageView adImageView;
    public AdResult adResult;
    /**
     * Only read on the single-image path; when true the image view is sized to 75% of screen width
     * with a 1.3 height ratio, otherwise the layout's own size is kept.
     */
    public boolean sizeToScreen = true;
    /**
     * Loading animation of the single-image path. Non-null means the real image has not been shown
     * yet; load callbacks return early once it is null.
     */
    public AnimationDrawable animationDrawable;

    public ActivityDialog(Context context, AdResult adResult) {
        super(context, R.style.GZDialog);
        this.context = context;
        this.adResult = adResult;
    }

    /**
     * Touches outside the window do not close the dialog, so it closes only through the close
     * button, a click or a failed load.
     */
    public static ActivityDialog create(Context context, AdResult adResult) {
        ActivityDialog dialog = new ActivityDialog(context, adResult);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void dismiss() {
        // Only one branch runs. The single path owns animationDrawable, and the multi path owns
        // banner; nulling banner makes pending banner callbacks return early.
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
            if (adImageView != null) {
                adImageView.setBackground(null);
            }
        } else if (banner != null) {
            banner.removeAllViews();
            banner = null;
        }
        super.dismiss();
    }

    // Clicked ad links are stored as a '|'-separated list so the per-user event is logged once per link.
    public final void markAdClicked(String id) {
        // This counter is logged on every click, before the duplicate check, so it counts clicks
        // rather than people.
        Analytics.logEvent(AnalyticsEvent.newLabeledEvent("toast_ad_click", "click", "点击次数"));
        String ids = PreferenceHelper.getPreferences().getString("first_page_ad", "");
        // An empty stored string splits to one empty element, so an empty id always matches and
        // returns here.
        String[] strings = ids.split("\\|");
        for (String str : strings) {
            if (id.equals(str)) {
                return;
            }
        }

        // Logged-out users neither log the per-person event nor get the link saved, so a later
        // logged-in click still counts once.
        if (!AppPreferences.isLoggedIn()) {
            return;
        }

        Analytics.logEvent(AnalyticsEvent.newLabeledEvent("toast_ad_click", "click", "点击人数"));

        // Appends with a separator only when the list is non-empty, e.g. "" plus "a" gives "a",
        // then adding "b" gives "a|b".
        if (ids.length() != 0) {
            ids += '|';
        }
        ids += id;
        PreferenceHelper.getPreferences().edit().putString("first_page_ad", ids).apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        } else {
            GSLog.logInfo("ActivityDialog.getWindow() get null.");
        }
        // More than one item picks the banner stub; one item, or none, picks the single-image
        // stub.
        ViewStub vs = findViewById(adResult.getItems().size() > 1 ? R.id.vs_multi_ad : R.id.vs_single_ad);
        View view = vs.inflate();
        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Made visible only by a successful image load or by a resource image on the single path.
        closeButton.setVisibility(View.INVISIBLE);

        if (adResult.getItems().size() > 1) {
            // Banner is 75% of screen width with height 1.3 times that, e.g. a 1080 px screen
            // gives 810 by 1053 px.
            int w = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.75);
            banner = (NormalBanner) view.findViewById(R.id.iv_home_banner);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = (int) (w * 1.3f);
            banner.setLayoutParams(layoutParams);
            // Starts in style 0 while pages are loading; the first loaded image switches the
            // banner to style 1.
            banner.setBannerStyle(0);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public ImageView createImageView(Context context) {
                    ImageView imageView = super.createImageView(context);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    // Each page starts with the loading animation as a placeholder, which is
                    // stopped when that page's bitmap arrives.
                    imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anim_home_dialog));
                    ((AnimationDrawable)imageView.getDrawable()).start();
                    return imageView;
                }

                @Override
                public void displayImage(Context context, Object path, final ImageView imageView) {
                    // The path object is one of the items passed to setImages, hence the cast to
                    // AdEntity.
                    ImageLoader2.getInstance().load(((AdEntity) path).getInfo().getImg(), new BitmapLoadCallback() {
                        @Override
                        public void onLoadStarted(String imgUrl) {

                        }

                        @Override
                        public void onImageLoaded(String imgUrl, Bitmap bitmap) {
                            // banner is nulled by dismiss, so a bitmap arriving after dismissal is
                            // ignored.
                            if (banner == null) {
                                return;
                            }
                            ((AnimationDrawable)imageView.getDrawable()).stop();
                            imageView.setImageDrawable(null);
                            imageView.setImageBitmap(bitmap);
                            if (banner.getBannerStyle() != 1) {
                                banner.updateBannerStyle(1);
                            }
                            closeButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(String imgUrl) {
                            // A single failed page image closes the whole dialog.
                            dismiss();
                        }
                    });
                }
            });
            banner.setImages(adResult.getItems());
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            // Pages advance automatically every 5000 ms.
            banner.setDelayTime(5000);
            banner.setIndicatorGravity(6);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes the same item list given to setImages; the link serves both
                    // as the click-tracking id and as the navigation target.
                    String link = adResult.getItems().get(position).getLink();
                    markAdClicked(link);
                    Router.navigate(null, LinkUtils.buildUrl(link));
                    dismiss();
                }

                @Override
                public void bannerCurrent(int position) {

                }
            });
        } else {
            adImageView = (ImageView) view.findViewById(R.id.iv_home_ad);
            adImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.anim_home_dialog));
            animationDrawable = (AnimationDrawable) adImageView.getDrawable();
            animationDrawable.start();
            if (sizeToScreen) {
                int w = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.75);
                ViewGroup.LayoutParams layoutParams = adImageView.getLayoutParams();
                layoutParams.height = (int) (w * 1.3f);
                layoutParams.width = w;
            }
            adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A member-center link clicked by a logged-out user inside MainActivity
                    // switches to tab 4 instead of navigating, and skips click tracking.
                    if ("/licai/user/member/memberCenter".equals(adResult.getItems().get(0).getLink())
                            && !AppPreferences.isLoggedIn()
                            && context instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity)context;
                        mainActivity.selectTab(4, false);
                        dismiss();
                    } else {
                        // The empty id makes markAdClicked return after the first counter, so this
                        // path never logs the per-person event or stores a link.
                        markAdClicked("");
                        Router.navigate(null, LinkUtils.buildUrl(adResult.getItems().get(0).getLink()));
                        dismiss();
                    }
                }
            });

            // Without an image URL, a non-zero imgId is shown as a resource; with imgId 0 the
            // animation keeps running and the close button stays hidden.
            if (StringUtils2.isEmpty(adResult.getItems().get(0).getInfo().getImg())) {
                if (adResult.getItems().get(0).getInfo().getImgId() != 0) {
                    if (animationDrawable == null) {
                        return;
                    }
                    animationDrawable.stop();
                    adImageView.setImageDrawable(null);
                    animationDrawable = null;

                    adImageView.setImageResource(adResult.getItems().get(0).getInfo().getImgId());
                    closeButton.setVisibility(View.VISIBLE);
                }
            } else {
                ImageLoader2.getInstance().load(adResult.getItems().get(0).getInfo().getImg(), new BitmapLoadCallback() {
                    @Override
                    public void onLoadStarted(String imgUrl) {

                    }

                    @Override
                    public void onImageLoaded(String imgUrl, Bitmap bitmap) {
                        // A null animation means dismiss already ran, so the late bitmap is
                        // dropped.
                        if (animationDrawable == null) {
                            return;
                        }
                        animationDrawable.stop();
                        adImageView.setImageDrawable(null);
                        animationDrawable = null;
                        adImageView.setImageBitmap(bitmap);
                        closeButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(String imgUrl) {
                        // A failed download closes the dialog rather than leaving the loading
                        // animation on screen.
                        dismiss();
                    }
                });
            }
        }
    }
}
