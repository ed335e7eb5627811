/*
 * StateLayout that registers three views from layout_error_view for states 0, 1 and 2, then
 * switches to state 3, for which no view is registered here. State 0 has an empty title, state 1 a
 * network-request error and state 2 a connection-failed message, and the last two also show the
 * network_error image. Each view carries its title and image views as a StateViews tag. After
 * every switch, the overridden setState passes them to an optional listener so callers can change
 * the text or picture.
 */
package com.solnotor.gezi.ui.view;

import unnamed.ResUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmero.lib_core.ui.view.StateLayout;
import com.fenmero.rice.android.R;


public class GZStateLayout extends StateLayout {

    public static interface OnStateChangeListener{
        void onStateChanged(int state, TextView title, ImageView image);
    }

    /**
     * Null during construction, so the setState(3) call in the constructor notifies no one.
     */
    private OnStateChangeListener stateListener;

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.stateListener = listener;
    }


    public GZStateLayout(Context context) {
        this(context, null);
    }

    public GZStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GZStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);


        View content = inflater.inflate(R.layout.layout_error_view, this, false);

        // State 0 gets an empty title and, with image id 0, keeps whatever image the layout sets.
        View errorView = createStateView(content, "", 0);
        setStateView(0, errorView);

        View networkErrView = createStateView(inflater.inflate(R.layout.layout_error_view, this, false), ResUtils.getString(R.string.common__network_request_error), R.drawable.network_error);
        setStateView(1, networkErrView);

        View connectionErrView = createStateView(inflater.inflate(R.layout.layout_error_view, this, false), ResUtils.getString(R.string.common__connection_failed), R.drawable.network_error);
        setStateView(2, connectionErrView);

        setState(3);

    }

    static class StateViews {
        TextView title;
        ImageView image;

        public StateViews(View view) {
            title = (TextView) view.findViewById(com.solnotor.gslicai.R.id.title);
            image = (ImageView) view.findViewById(com.solnotor.gslicai.R.id.image);
        }
    }

    private View createStateView(View view, CharSequence title, @DrawableRes int imageResId) {

        StateViews stateViews = new StateViews(view);
        // The null checks let a layout without these ids still work; imageResId 0 leaves the image
        // untouched.
        if (stateViews.title != null) {
            stateViews.title.setText(title);
        }
        if (stateViews.image != null && imageResId != 0) {

            Drawable drawable = ResUtils.getDrawable(imageResId);
            if (drawable != null) {
                stateViews.image.setImageDrawable(drawable);
            }
        }
        // The tag is how setState finds the title and image views later.
        view.setTag(stateViews);
        return view;
    }

    /**
     * 切换状态
     * @param state 目标状态
     * @return 是否状态成功
     */
    @Override
    public boolean setState(final int state){
        boolean result = super.setState(state);
        // The listener runs whatever super.setState returned and receives the requested state, but
        // only when the current view has a non-null tag.
        if (stateListener != null) {

            View currentView = getCurrentStateView();
            if (currentView != null) {
                StateViews views = ((StateViews)currentView.getTag());
                if (views != null) {
                    stateListener.onStateChanged(state, views.title, views.image);
                }
            }

        }
        return result;
    }

}
