/*
 * Wraps each screen in a frame whose navigation bar holds a back button and the activity's
 * manifest label. onCreate installs that frame through the superclass setContentView. After that,
 * every setContentView overload here replaces only the contents of content_container, not the
 * whole window. A subclass annotated with LayoutId gets its layout inflated, ButterKnife-bound and
 * placed in the container during onCreate.
 */
package com.fenmero.rice.android.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.solnotor.gslicai.R;

import unnamed.LayoutId;

public class BaseNavigationActivity extends BaseActivity {

    public NavigationLayout navigationLayout;
    public FrameLayout contentContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass version is used because the overrides below work on contentContainer,
        // which exists only after this frame is set and the two lookups that follow.
        super.setContentView(R.layout.activity_base_navigation);
        navigationLayout = findViewById(R.id.navigation_layout);
        contentContainer = findViewById(R.id.content_container);
        setupNavigationBack();
        Class<?> cls = this.getClass();
        if (cls.isAnnotationPresent(LayoutId.class)) {
            LayoutId layoutAnnotation = (LayoutId) cls.getAnnotation(LayoutId.class);
            final View contentView = LayoutInflater.from(this).inflate(layoutAnnotation.value(), null, false);
            // Binds against contentView, not the window, because the view is not attached yet;
            // BaseActivity.onDestroy releases the returned Unbinder.
            unbinder = ButterKnife.bind(BaseNavigationActivity.this, contentView);
            setContentView(contentView);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the bar for the new intent.
        setupNavigationBack();
    }

    public final void setupNavigationBack() {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.ic_back);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setClickable(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseNavigationActivity.this.finish();
            }
        });

        // Clearing first keeps repeat calls, such as from onNewIntent, from stacking a second back
        // button.
        navigationLayout.clearItems();
        navigationLayout.addLeftItem(imageView);
        CharSequence title = getAppLabel();
        // With a null label the title is left as it was.
        if (title != null) {
            navigationLayout.setTitle(title);
        }
    }

    @Override
    public void setContentView(View view) {
        if (contentContainer.getChildCount() > 0) {
            // Removing from the last index down keeps the remaining indices valid while the
            // container shrinks.
            for (int i = contentContainer.getChildCount() - 1; i >= 0; i--) {
                View picoView = contentContainer.getChildAt(i);
                contentContainer.removeView(picoView);
            }
        }
        contentContainer.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (contentContainer.getChildCount() > 0) {
            for (int i = contentContainer.getChildCount() - 1; i >= 0; i--) {
                View picoView = contentContainer.getChildAt(i);
                contentContainer.removeView(picoView);
            }
        }
        contentContainer.addView(view, params);
    }

    @Override
    public void setContentView(int layoutResId) {
        if (contentContainer.getChildCount() > 0) {
            for (int i = contentContainer.getChildCount() - 1; i >= 0; i--) {
                View picoView = contentContainer.getChildAt(i);
                contentContainer.removeView(picoView);
            }
        }
        // Inflated with the container as parent so that FrameLayout params apply, but attached by
        // the addView below.
        View view = LayoutInflater.from(this).inflate(layoutResId, contentContainer, false);
        contentContainer.addView(view);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Unlike the setContentView overloads, this adds to the existing content without clearing
        // it.
        contentContainer.addView(view, params);
    }
}
