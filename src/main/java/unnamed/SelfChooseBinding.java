/*
 * Wraps an inflated self_choose layout, rooted at a LinearLayout, with final typed references to
 * its status-bar view, two icons, the rg_tab radio group, the rb_private button and a ViewPager2.
 * bind looks the children up by id in field order and stops at the first missing one. inflate
 * always inflates detached and binds afterward.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.self_choose. */
public final class SelfChooseBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private and typed as LinearLayout; callers reach it through getRoot.
     */
    private final android.widget.LinearLayout root;
    public final android.view.View statusBar;
    public final android.widget.ImageView ivMenu;
    public final android.widget.ImageView ivSearch;
    public final android.widget.RadioGroup rgTab;
    public final android.widget.RadioButton rbPrivate;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    private SelfChooseBinding(android.widget.LinearLayout root, android.view.View statusBar, android.widget.ImageView ivMenu, android.widget.ImageView ivSearch, android.widget.RadioGroup rgTab, android.widget.RadioButton rbPrivate, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.root = root;
        this.statusBar = statusBar;
        this.ivMenu = ivMenu;
        this.ivSearch = ivSearch;
        this.rgTab = rgTab;
        this.rbPrivate = rbPrivate;
        this.viewPager = viewPager;
    }

    /**
     * The cast here is unchecked, so the real check happens at each assignment in bind, where a
     * view of the wrong class throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static SelfChooseBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        // findViewById searches the whole tree under the root, so nested ids resolve too.
        android.view.View statusBar = req(view, R.id.view_status_bar);
        android.widget.ImageView ivMenu = req(view, R.id.iv_menu);
        android.widget.ImageView ivSearch = req(view, R.id.iv_search);
        android.widget.RadioGroup rgTab = req(view, R.id.rg_tab);
        android.widget.RadioButton rbPrivate = req(view, R.id.rb_private);
        androidx.viewpager2.widget.ViewPager2 viewPager = req(view, R.id.view_pager);
        return new SelfChooseBinding(root, statusBar, ivMenu, ivSearch, rgTab, rbPrivate, viewPager);
    }

    /**
     * No parent is given, so the root's XML layout attributes are not turned into layout params.
     */
    public static SelfChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.self_choose, parent, false);
        if (attachToParent) {
            // parent must be non-null here.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
