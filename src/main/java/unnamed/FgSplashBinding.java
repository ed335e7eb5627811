/*
 * View binding for the fg_splash layout: bind looks up the banner, picture and indicator children
 * under a FrameLayout root and throws if any is absent, while inflate creates the layout and then
 * binds it. The root frame also serves as the banner container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnotor.gslicai.R;
import com.youth.banner.Banner;

public final class FgSplashBinding implements androidx.viewbinding.ViewBinding {

    public final Banner banner;
    public final FrameLayout bannerContainer;
    public final LinearLayout bannerIndicator;
    public final ImageView picture;

    public final FrameLayout root;

    public FgSplashBinding(FrameLayout root, Banner banner, FrameLayout bannerContainer, ImageView picture, LinearLayout bannerIndicator) {
        this.root = root;
        this.banner = banner;
        this.bannerContainer = bannerContainer;
        this.picture = picture;
        this.bannerIndicator = bannerIndicator;
    }

    public static FgSplashBinding bind(View view) {
        // i always holds the id checked last, so the exception names the first missing child; a
        // layout without iv_pic reports that id rather than banner.
        int i = R.id.banner;
        Banner banner = (Banner) view.findViewById(R.id.banner);
        if (banner != null) {
            // The root itself must be a FrameLayout or this cast throws.
            FrameLayout frameLayout = (FrameLayout) view;
            i = R.id.iv_pic;
            ImageView picture = (ImageView) view.findViewById(R.id.iv_pic);
            if (picture != null) {
                i = R.id.ll_banner_indicator;
                LinearLayout bannerIndicator = (LinearLayout) view.findViewById(R.id.ll_banner_indicator);
                if (bannerIndicator != null) {
                    // The same root frame fills both the root and bannerContainer fields.
                    return new FgSplashBinding(frameLayout, banner, frameLayout, picture, bannerIndicator);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FgSplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FgSplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false and adding afterwards returns the inflated view itself
        // rather than the parent, which bind needs as its root.
        View inflate = layoutInflater.inflate(R.layout.fg_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }
}
