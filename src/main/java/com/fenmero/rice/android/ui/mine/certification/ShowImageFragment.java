/*
 * Shows one page of the image viewer. newInstance stores the URL and cache flag in the arguments
 * bundle. onViewCreated reads them back once the PhotoView is available and loads the picture
 * through ImageLoader2, with or without caching. setUserVisibleHint resets the zoom whenever the
 * pager reports the page as no longer visible, so a swiped-away image comes back at normal size.
 */
package com.fenmero.rice.android.ui.mine.certification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.solnotor.gslicai.R;

import unnamed.BaseAnnotatedFragment;
import unnamed.ImageLoader2;
import unnamed.LayoutId;

@LayoutId(R.layout.fragment_photo)
public class ShowImageFragment extends BaseAnnotatedFragment {


    @BindView(R.id.pic)
    public PhotoView imageView;
    @BindView(android.R.id.progress)
    public ProgressBar progressBar;

    public ShowImageFragment selfFragment;
    public boolean needCache;

    //activity进行pagerview滑动时 实现某一页面切换消失, 图片还原
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, hence the null check; 1.0f matches the
        // minimum scale set in onViewCreated.
        if (!isVisibleToUser && imageView != null) {
            imageView.setScale(1.0f);
        }
    }


    public static ShowImageFragment newInstance(String url, boolean needCache) {
        final Bundle args = new Bundle();
        // These keys must match the ones read in onViewCreated.
        args.putString("picUrl", url);
        args.putBoolean("need_cache", needCache);
        ShowImageFragment fragment = new ShowImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String picUrl = null;
        Bundle bundle = getArguments();
        // Without arguments picUrl stays null, so no image is loaded.
        if (bundle != null) {
            picUrl = bundle.getString("picUrl");
            needCache = bundle.getBoolean("need_cache");
        }

        // Image onClick listener
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        imageView.setOnClickListener(onClickListener);
        // Set minimal scale to 1.0f.
        imageView.setMinimumScale(1.0f);

        // A null or empty URL leaves the PhotoView blank.
        if (!TextUtils.isEmpty(picUrl)) {
            if (needCache) {
                ImageLoader2.getInstance().load(imageView, picUrl);
            } else {
                ImageLoader2.getInstance().loadNoCache(imageView, picUrl);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selfFragment = this;
    }

}
