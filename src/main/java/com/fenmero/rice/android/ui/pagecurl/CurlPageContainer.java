/*
 * Stacks a full-size ImageView with a page counter at the bottom centre, and feeds the ImageView
 * one bitmap per page from the provider. setPageContentProvider and setCurrentPage change the
 * page, and showPage draws it. A gesture detector turns horizontal flings into page steps. A
 * bitmap is requested only once the view has a size, so onSizeChanged triggers the first draw.
 * pause, resume and release control whether drawing happens and free the bitmap this view holds.
 */
package com.fenmero.rice.android.ui.pagecurl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows a document page by page: the current page's bitmap from the PageContentProvider, sized to
 * this view, with "page/count" at the bottom. A swipe left turns to the next page, right to the
 * previous one.
 */
public class CurlPageContainer extends FrameLayout {

    /** The document: how many pages, and each page (or a region of it) drawn to a bitmap. */
    public interface PageContentProvider {
        int getPageCount();

        Bitmap getPageBitmap(int page);

        Bitmap getPageRegionBitmap(int page, Rect rect, float scale);
    }

    /**
     * Null until setPageContentProvider is called and again after release; while it is null,
     * showPage and setCurrentPage do nothing.
     */
    public PageContentProvider provider;
    public int currentPage;
    public final ImageView pageView;
    public final TextView pageIndexView;
    /**
     * The bitmap on screen; showPage recycles the previous one when a new instance replaces it,
     * and release recycles it.
     */
    public Bitmap pageBitmap;
    public boolean paused;
    public final GestureDetector gestureDetector;

    public CurlPageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageIndexView = new TextView(context);
        addView(pageIndexView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture and so
                // report the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings that are mostly vertical are left alone; e1 can be null when the start of
                // the gesture was not seen.
                if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling (negative velocityX) steps forward and a rightward one steps
                // back. setCurrentPage drops a step past either end, for example a left fling on
                // the last page.
                setCurrentPage(currentPage + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setPageContentProvider(PageContentProvider provider) {
        this.provider = provider;
        // Resets to the first page and draws directly, because setCurrentPage would skip page 0
        // when it is already current.
        currentPage = 0;
        showPage();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Turns to a page; one outside the document is ignored. */
    public void setCurrentPage(int page) {
        // Asking for the current page causes no redraw, and a page count of 0 rejects every page.
        if (provider != null && page >= 0 && page < provider.getPageCount() && page != currentPage) {
            currentPage = page;
            showPage();
        }
    }

    /** Draws the current page once the view has its size (the bitmap is as large as the view). */
    public final void showPage() {
        if (provider == null || paused) {
            return;
        }
        // The counter is one-based and updates even before the view is measured; page index 2 of
        // 10 reads 3/10.
        pageIndexView.setText((currentPage + 1) + "/" + provider.getPageCount());
        // No bitmap is requested while the view has no size; onSizeChanged calls back here once it
        // does.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap old = pageBitmap;
        pageBitmap = provider.getPageBitmap(currentPage);
        pageView.setImageBitmap(pageBitmap);
        // Only a replaced bitmap is recycled; if the provider hands back the same instance, that
        // instance is still on screen.
        if (old != null && old != pageBitmap) {
            old.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the draw runs after the current layout pass has finished.
        post(new Runnable() {
            @Override
            public void run() {
                showPage();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; if it declines, the FrameLayout's own handling
        // runs.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** While paused (the screen in the background) no page is drawn. */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        // Draws the current page, which flings may have changed while drawing was paused.
        showPage();
    }

    /** Lets go of the document and the page bitmap. */
    public void release() {
        provider = null;
        // The image is cleared before recycling, so the ImageView never draws a recycled bitmap.
        pageView.setImageBitmap(null);
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
    }
}
