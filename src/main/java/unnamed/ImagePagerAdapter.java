/*
 * Backs a ViewPager with a list of picked images. Each page is a fresh ImageView whose bitmap is
 * decoded from the item's path when the page is built, and destroyItem removes it again. Because
 * the page view is the returned object, isViewFromObject compares identity.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per image, showing the image's file; a tap on a page is reported to the listener.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<ImageItem> images;
    private OnItemClickListener listener;

    public ImagePagerAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Decoded on the calling thread each time a page is built, with the screen's pixel width
        // and height passed to PhotoFileUtils.decodeSampled.
        imageView.setImageBitmap(PhotoFileUtils.decodeSampled(images.get(position).path, metrics.widthPixels, metrics.heightPixels));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after pages exist still receives
                // taps; with none set, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(position, images.get(position));
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ImageItem item);
    }
}
