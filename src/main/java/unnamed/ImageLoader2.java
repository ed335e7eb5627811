/*
 * Wraps Glide requests behind one lazily created shared instance. View loads are tied to the
 * view's lifecycle through Glide.with(view). Bitmap loads use the application context and a
 * CustomTarget that turns Glide's start, failure, ready and clear events into BitmapLoadCallback
 * calls, with the address attached. SVG addresses are downloaded as files and rendered through
 * AndroidSVG.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caverock.androidsvg.SVG;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Pictures by address (web address or file path) on Glide: into an ImageView, or as a bitmap
 * handed to a BitmapLoadCallback.
 */
public class ImageLoader2 {
    public static ImageLoader2 instance;

    /**
     * Synchronized so that two threads cannot each create an instance on first use.
     */
    public static synchronized ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    public void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public void load(ImageView view, String url, int placeholderRes) {
        // The same resource stands for both the loading state and the failed state.
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    /** Into the view, and the bitmap to the callback as well. */
    public void load(final ImageView view, String url, final BitmapLoadCallback callback) {
        load(url, new BitmapLoadCallback() {
            @Override
            public void onLoadStarted(String u) {
                callback.onLoadStarted(u);
            }

            @Override
            public void onLoadFailed(String u) {
                callback.onLoadFailed(u);
            }

            @Override
            public void onImageLoaded(String u, Bitmap bitmap) {
                // The view gets the bitmap first, then the caller's callback; start and failure
                // events are passed through unchanged.
                view.setImageBitmap(bitmap);
                callback.onImageLoaded(u, bitmap);
            }
        });
    }

    public void load(String url, BitmapLoadCallback callback) {
        load(url, 0, 0, callback);
    }

    /** Scaled to fit width x height when both are positive. */
    public void load(final String url, int width, int height, final BitmapLoadCallback callback) {
        // Both sizes must be positive: 200 by 0 falls back to the source's original size, as does
        // the two-argument load.
        CustomTarget<Bitmap> target = width > 0 && height > 0 ? newTarget(url, width, height, callback) : newTarget(url, callback);
        // Tied to the application rather than a view or screen, so the load is not cancelled when
        // a screen goes away.
        Glide.with(ContextHolder.getApplication()).asBitmap().load(url).into(target);
    }

    static CustomTarget<Bitmap> newTarget(String url, BitmapLoadCallback callback) {
        return newTarget(url, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, callback);
    }

    static CustomTarget<Bitmap> newTarget(final String url, int width, int height, final BitmapLoadCallback callback) {
        return new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                callback.onLoadStarted(url);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onLoadFailed(url);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onImageLoaded(url, resource);
            }

            // Glide may reuse the bitmap after clearing, so a caller must drop any bitmap it kept
            // once onCancel arrives.
            @Override
            public void onLoadCleared(Drawable placeholder) {
                callback.onCancel(url);
            }
        };
    }

    /** Always fetched again, never from the caches. */
    public void loadNoCache(ImageView view, String url) {
        // Nothing is written to the memory or disk cache, so this result does not serve later
        // loads either.
        Glide.with(view).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }

    public void displayAvatar(ImageView view, String url) {
        // dontAnimate drops Glide's transition, so a new avatar replaces the old one at once.
        Glide.with(view).load(url).dontAnimate().into(view);
    }

    /** A drawable or animated GIF resource. */
    public void showResourceImage(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    /** An SVG picture: downloaded by Glide, drawn by AndroidSVG. */
    public void loadSvg(final ImageView view, String url) {
        Glide.with(view).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                try (InputStream in = new FileInputStream(resource)) {
                    SVG svg = SVG.getFromInputStream(in);
                    // Sets a software layer so that the recorded Picture is replayed on a software
                    // canvas rather than the hardware one.
                    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    view.setImageDrawable(new PictureDrawable(svg.renderToPicture()));
                } catch (Exception e) {
                    // Any read or parse failure clears the image instead of leaving an old picture
                    // in place.
                    view.setImageDrawable(null);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
