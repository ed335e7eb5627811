/*
 * List row that invites the user to add a favorite. bindItem sets accessibility descriptions and
 * click listeners on the three views that ViewHolder binds. The add area opens one of two search
 * routes, chosen by the publicSearch flag fixed at construction. The how-to text opens a help
 * route, and its surrounding layout has an empty click listener.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnotor.gslicai.R;

import unnamed.ListModel;
import unnamed.ResUtils;
import unnamed.Router;

public class OptionalAddNew extends ListModel {

    /**
     * Fixed at construction. It is checked on each click to choose between the public search route
     * and the general search route.
     */
    private boolean publicSearch;

    @Override
    public ListModel.ItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    public void bindViewHolder(ListModel.ItemHolder holder, int position) {
        // The cast requires a holder made by inflateViewHolder.
        bindItem((ViewHolder) holder, position);
    }
    public OptionalAddNew(boolean publicSearch) {
        this.publicSearch = publicSearch;
    }

    public ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the list adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_optional_add_new, parent, false));
    }

    public void bindItem(ViewHolder holder, int position) {

        // Descriptions come from string resources through ResUtils, so screen readers announce
        // each action.
        holder.addFavoriteLayout.setContentDescription(ResUtils.getString(R.string.optional__add_optional_now));
        holder.addFavoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true opens the public search route; false opens the general search route. Both
                // routes are opened with the clicked view's context.
                if (publicSearch) {
                    Router.getInstance().open(view.getContext(), "licairice://public_p_search");
                } else {
                    Router.getInstance().open(view.getContext(), "licairice://search");
                }
            }
        });

        // Set on the description text, not on its layout, so the accessible label and the click
        // listener are on the same view.
        holder.howToAddFavoriteButton.setContentDescription(ResUtils.getString(R.string.optional__how_to_add_optional));

        holder.howToAddFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always opens the help route, whatever publicSearch is.
                Router.getInstance().open(view.getContext(), "licairice://how_to_add_optional");
            }
        });

        // Swallows clicks on the layout itself.
        holder.howToAddFavoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * howToAddFavoriteLayout is public; the other two fields are package-private. Every id is
     * required in item_optional_add_new.
     */
    public static class ViewHolder extends ListModel.ItemHolder {

        @BindView(R.id.add_favorite_layout)
        FrameLayout addFavoriteLayout;

        @BindView(R.id.how_to_add_favorite_layout)
        public FrameLayout howToAddFavoriteLayout;

        @BindView(R.id.how_to_add_favorite_description)
        TextView howToAddFavoriteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds once per holder, so bindItem can use the fields directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
