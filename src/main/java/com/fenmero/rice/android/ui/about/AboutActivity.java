/*
 * Builds an About screen as one static list. ListHelper supplies the RecyclerView and root view,
 * and a spacer plus three PreferenceModel rows fill it. A FooterHelper view is not an adapter
 * item: a custom item decoration draws it straight onto the canvas. onCreate measures and lays out
 * that view once so the decoration can use its height. The decoration paints a white backing
 * behind the rows. It pins the footer either to the bottom of the RecyclerView or just under the
 * last row, and reserves space below the last row when the two would overlap. Two rows open web
 * pages through Router and one opens a market details chooser.
 */
package com.fenmero.rice.android.ui.about;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.bean.WebRequest;
import com.fenmero.rice.android.ui.adapters.commonmodels.PreferenceModel;
import com.fenmero.rice.android.ui.base.BaseNavigationActivity;
import com.solnotor.gslicai.R;

import unnamed.DividerDecoration;
import unnamed.FooterHelper;
import unnamed.ListHelper;
import unnamed.ResUtils;
import unnamed.Router;
import unnamed.SpacerModel;

public class AboutActivity extends BaseNavigationActivity {

    public ListHelper listHelper;
    public FooterHelper footerHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listHelper = new ListHelper(this, 1);
        setContentView(listHelper.getRootView());
        // Pull-to-refresh is switched off because the list content never changes.
        listHelper.getRefreshLayout().setEnabled(false);

        footerHelper = new FooterHelper();
        final FooterHelper.Holder holder = footerHelper.inflate(LayoutInflater.from(this), listHelper.getRecyclerView());
        footerHelper.attach(holder, 0);

        // Footer height is 44 in dip units, converted through ResUtils with COMPLEX_UNIT_DIP.
        int footerHeight = ResUtils.applyDimensionInt(TypedValue.COMPLEX_UNIT_DIP, 44);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(footerHeight, View.MeasureSpec.EXACTLY);

        // The decoration draws this view itself rather than letting the RecyclerView lay it out,
        // so it is measured here at full screen width and exactly footerHeight tall. Without this
        // step getHeight would return 0 in the decoration and nothing would be reserved or drawn.
        holder.view.measure(widthSpec, heightSpec);
        holder.view.layout(0, 0, holder.view.getMeasuredWidth(), holder.view.getMeasuredHeight());
        // A transparent background means only the footer's own content is painted over what lies
        // beneath it.
        holder.view.setBackgroundColor(Color.TRANSPARENT);

        listHelper.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public Paint paint = new Paint();

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Space is added only under the last adapter position. The gap is scrollY plus the
                // parent height minus the bottom of the last visible child. For example, with
                // height 1000, scrollY 0, bottom 900 and footer 132, the gap is 100, which is at
                // most 132, so 132 pixels are reserved and the footer sits under the row. With
                // bottom 500 the gap is 500, nothing is reserved, and onDraw pins the footer to
                // the bottom instead.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)view.getLayoutParams();
                int position = lp.getViewLayoutPosition();

                if (parent.getChildCount() > 0 && position == listHelper.getAdapter().getItemCount() - 1) {
                    final int bottom = parent.getChildAt(parent.getChildCount() - 1).getBottom();
                    if (parent.getScrollY() + parent.getHeight() - bottom <= holder.view.getHeight()) {
                        outRect.bottom = outRect.top + holder.view.getHeight();
                    }
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

                // onDraw runs before the children are drawn, so the white rectangle from the top
                // to the last child's bottom becomes the background of the rows.
                if (parent.getChildCount() > 0) {
                    final int bottom = parent.getChildAt(parent.getChildCount() - 1).getBottom();

                    paint.setColor(Color.WHITE);
                    c.drawRect(0, 0, parent.getWidth(), bottom, paint);

                    c.save();
                    // This uses the same gap test as getItemOffsets, so the footer lands either in
                    // the reserved space under the last row or pinned at the parent's bottom edge.
                    // save and restore keep the translation from leaking into later drawing on the
                    // same canvas.
                    if (parent.getScrollY() + parent.getHeight() - bottom > holder.view.getHeight()) {
                        c.translate(0, parent.getScrollY() + parent.getHeight() - holder.view.getHeight());
                    } else {
                        c.translate(0, bottom);
                    }
                    holder.view.draw(c);
                    c.restore();
                }
            }
        });

        // Decorations draw in the order they were added, so the dividers paint over the white fill
        // from the footer decoration.
        listHelper.getRecyclerView().addItemDecoration(new DividerDecoration.Builder(this)
                .color(R.color.t_color_4).thickness(1).padding(R.dimen.d_12).build());

        listHelper.addModel(new SpacerModel());

        listHelper.addModel(new PreferenceModel("给我们评分", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ".debug" suffix (6 characters) is stripped so the market lookup uses the base
                // package, for example "x.y.debug" becomes "x.y".
                String pkg = getPackageName();
                if (pkg.endsWith(".debug")) {
                    pkg = pkg.substring(0, pkg.length() - 6);
                }
                Uri uri = Uri.parse("market://details?id=" + pkg);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, "评分"));
            }
        }));

        listHelper.addModel(new PreferenceModel("团队介绍", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is left empty and the target is the web base URL plus a fixed path.
                // Router.openWeb takes it from there.
                WebRequest webRequest = new WebRequest();
                webRequest.title = "";
                webRequest.target = API.getWebBaseUrl() + "/licai/account/about";
                Router.openWeb(webRequest);
            }
        }));

        listHelper.addModel(new PreferenceModel("星河荣誉", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebRequest webRequest = new WebRequest();
                webRequest.title = "";
                webRequest.target = API.getWebBaseUrl() + "/licai/info/honor";
                Router.openWeb(webRequest);
            }
        }));

        // render is called once, after every model has been added.
        listHelper.render();

    }

}
