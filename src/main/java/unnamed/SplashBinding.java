/*
 * Holds the splash layout's root FrameLayout and its fragment container. bind checks that the
 * container exists, and both inflate methods end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.solnotor.gslicai.R;

/**
 * Binding of R.layout.activity_splash: a frame that hosts the splash fragment.
 */
public final class SplashBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final FragmentContainerView splashFragment;

    public SplashBinding(FrameLayout root, FragmentContainerView splashFragment) {
        this.root = root;
        this.splashFragment = splashFragment;
    }

    /**
     * The view must be the layout's root and a FrameLayout, or the cast at the end throws.
     */
    public static SplashBinding bind(View view) {
        FragmentContainerView splashFragment = (FragmentContainerView) view.findViewById(R.id.fragment_splash);
        // A missing container fails at once, with its resource name in the message.
        if (splashFragment == null) {
            String resourceName = view.getResources().getResourceName(R.id.fragment_splash);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SplashBinding((FrameLayout) view, splashFragment);
    }

    public static SplashBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout params are not resolved against any parent.
        return inflate(layoutInflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching and then adding hands bind the layout's root, because
        // inflate with attach true returns the parent instead.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        // attachToParent true needs a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
