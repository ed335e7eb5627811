/*
 * Binds the add-to-watchlist layout. inflate builds the layout without attaching it and adds it to
 * the parent only when asked. bind then looks up each required child by id and keeps it in a final
 * field. If any of the three ids is missing, bind throws, so a layout edit that drops or renames
 * one of them fails as soon as the view is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.layout_self_add_favorite. */
public final class FavoriteLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final android.view.View root;
    public final android.widget.FrameLayout flAddFavoriteLayout;
    public final android.widget.LinearLayout favoriteContainer;
    public final android.widget.TextView tvAddFavorite;

    private FavoriteLayoutBinding(android.view.View root, android.widget.FrameLayout flAddFavoriteLayout, android.widget.LinearLayout favoriteContainer, android.widget.TextView tvAddFavorite) {
        this.root = root;
        this.flAddFavoriteLayout = flAddFavoriteLayout;
        this.favoriteContainer = favoriteContainer;
        this.tvAddFavorite = tvAddFavorite;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static FavoriteLayoutBinding bind(View view) {
        android.view.View root = (android.view.View) view;
        android.widget.FrameLayout flAddFavoriteLayout = req(view, R.id.fl_add_favorite_layout);
        android.widget.LinearLayout favoriteContainer = req(view, R.id.favorite_container);
        android.widget.TextView tvAddFavorite = req(view, R.id.tv_add_favorite);
        return new FavoriteLayoutBinding(root, flAddFavoriteLayout, favoriteContainer, tvAddFavorite);
    }

    public static FavoriteLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavoriteLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, so the inflated root gets its layout
        // params from it. Attaching is done separately with addView, so the returned binding
        // always wraps the inflated root and never the parent.
        View view = inflater.inflate(R.layout.layout_self_add_favorite, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }
}
