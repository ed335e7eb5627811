/*
 * View binding for the floating player window: inflate builds the view tree, and bind finds the
 * video play view and the transition include and wraps them with the root CardView. bind throws
 * NullPointerException naming the first missing id, so the fields of a built binding are never
 * null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.obsarix.bdvideoplayer.FloatVideoPlayView;
import com.solnotor.gslicai.R;

public final class FloatPlayerWindowBinding implements androidx.viewbinding.ViewBinding {
    public final CardView cardView;
    public final FloatVideoPlayView videoPlayView;
    public final IncludedLayoutBinding transitionLion;

    public FloatPlayerWindowBinding(CardView cardView, FloatVideoPlayView videoPlayView, IncludedLayoutBinding transitionLion_) {
        this.cardView = cardView;
        this.videoPlayView = videoPlayView;
        this.transitionLion = transitionLion_;
    }

    @Override
    public CardView getRoot() {
        return this.cardView;
    }

    public static FloatPlayerWindowBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding by hand keeps the returned view the
        // inflated root rather than parent; parent must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.view_float_player_window, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return FloatPlayerWindowBinding.bind(view);
    }

    public static FloatPlayerWindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FloatPlayerWindowBinding bind(View view) {
        // id of the view that is looked up, reported when missing
        int id = R.id.view_video_play;
        FloatVideoPlayView floatVideoPlayView = (FloatVideoPlayView) view.findViewById(R.id.view_video_play);
        if (floatVideoPlayView != null) {
            // The id moves on before the second lookup, so a missing transition include is the one
            // named in the error.
            id = R.id.vs_transition_lion;
            View transitionView = view.findViewById(R.id.vs_transition_lion);
            if (transitionView != null) {
                // The include gets its own nested binding.
                IncludedLayoutBinding transitionLion = IncludedLayoutBinding.bind(transitionView);
                // The root is cast to CardView; a layout with a different root type fails here
                // with ClassCastException.
                return new FloatPlayerWindowBinding((CardView) view, floatVideoPlayView, transitionLion);
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
