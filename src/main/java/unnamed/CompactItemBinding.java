/*
 * Holds typed references to the views of the compact recommendation row, so an adapter looks them
 * up once per row. inflate loads the layout and hands the view to bind. bind resolves each child
 * through req and fails at once if the layout lacks one, so a renamed id shows up on the first
 * inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.item_recommend_compact. */
public final class CompactItemBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvOrder;
    public final android.widget.ImageView tagIcon;
    public final android.widget.TextView tvProductName;
    public final android.widget.TextView tvDataTag;
    public final android.widget.TextView tvProductData;
    public final android.widget.TextView tvProductComment;
    public final android.widget.CheckedTextView btnOption;

    private CompactItemBinding(android.widget.LinearLayout root, android.widget.TextView tvOrder, android.widget.ImageView tagIcon, android.widget.TextView tvProductName, android.widget.TextView tvDataTag, android.widget.TextView tvProductData, android.widget.TextView tvProductComment, android.widget.CheckedTextView btnOption) {
        this.root = root;
        this.tvOrder = tvOrder;
        this.tagIcon = tagIcon;
        this.tvProductName = tvProductName;
        this.tvDataTag = tvDataTag;
        this.tvProductData = tvProductData;
        this.tvProductComment = tvProductComment;
        this.btnOption = btnOption;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static CompactItemBinding bind(View view) {
        // The layout's root must be a LinearLayout; any other root fails this cast.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView tvOrder = req(view, R.id.tv_order);
        android.widget.ImageView tagIcon = req(view, R.id.tag_icon);
        android.widget.TextView tvProductName = req(view, R.id.tv_product_name);
        android.widget.TextView tvDataTag = req(view, R.id.tv_data_tag);
        android.widget.TextView tvProductData = req(view, R.id.tv_product_data);
        android.widget.TextView tvProductComment = req(view, R.id.tv_product_comment);
        android.widget.CheckedTextView btnOption = req(view, R.id.btn_option);
        return new CompactItemBinding(root, tvOrder, tagIcon, tvProductName, tvDataTag, tvProductData, tvProductComment, btnOption);
    }

    public static CompactItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view afterwards. attachToParent true
        // therefore needs a non-null parent, while false with a parent only uses that parent to
        // build the row's layout params.
        View view = inflater.inflate(R.layout.item_recommend_compact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
