/*
 * Binds the views of the item_recommend_product layout to typed fields so callers avoid repeated
 * lookups. inflate builds the layout and hands its root to bind. bind looks up each child by id
 * through req, fails at once if one is missing, and passes them all to the private constructor. A
 * binding is therefore only ever made with every field non-null. getRoot returns the LinearLayout
 * the lookups started from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.item_recommend_product. */
public final class ProductItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot.
     */
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvOrder;
    public final android.widget.TextView tvProductName;
    public final android.widget.ImageView ivFirstPublish;
    public final android.widget.TextView tvProductCode;
    public final android.widget.TextView tvDataTag;
    public final android.widget.TextView tvProductData;
    public final android.widget.TextView tvProductComment;
    public final android.widget.LinearLayout layoutOption;
    public final android.widget.TextView tvOption;
    public final android.widget.CheckedTextView btnOption;

    private ProductItemBinding(android.widget.LinearLayout root, android.widget.TextView tvOrder, android.widget.TextView tvProductName, android.widget.ImageView ivFirstPublish, android.widget.TextView tvProductCode, android.widget.TextView tvDataTag, android.widget.TextView tvProductData, android.widget.TextView tvProductComment, android.widget.LinearLayout layoutOption, android.widget.TextView tvOption, android.widget.CheckedTextView btnOption) {
        this.root = root;
        this.tvOrder = tvOrder;
        this.tvProductName = tvProductName;
        this.ivFirstPublish = ivFirstPublish;
        this.tvProductCode = tvProductCode;
        this.tvDataTag = tvDataTag;
        this.tvProductData = tvProductData;
        this.tvProductComment = tvProductComment;
        this.layoutOption = layoutOption;
        this.tvOption = tvOption;
        this.btnOption = btnOption;
    }

    /**
     * Finds id anywhere under view and casts it to whatever type the caller assigns it to. The
     * cast is unchecked, so a wrong field type shows up as a ClassCastException at the assignment,
     * not here. A missing view throws with the resource's name, such as tv_order, instead of
     * returning null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    /**
     * view must be the LinearLayout root of this layout, or the cast on the next line throws.
     * Every required child must also be present below it.
     */
    public static ProductItemBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView tvOrder = req(view, R.id.tv_order);
        android.widget.TextView tvProductName = req(view, R.id.tv_product_name);
        android.widget.ImageView ivFirstPublish = req(view, R.id.iv_first_publish);
        android.widget.TextView tvProductCode = req(view, R.id.tv_product_code);
        android.widget.TextView tvDataTag = req(view, R.id.tv_data_tag);
        android.widget.TextView tvProductData = req(view, R.id.tv_product_data);
        android.widget.TextView tvProductComment = req(view, R.id.tv_product_comment);
        android.widget.LinearLayout layoutOption = req(view, R.id.layout_option);
        android.widget.TextView tvOption = req(view, R.id.tv_option);
        android.widget.CheckedTextView btnOption = req(view, R.id.btn_option);
        return new ProductItemBinding(root, tvOrder, tvProductName, ivFirstPublish, tvProductCode, tvDataTag, tvProductData, tvProductComment, layoutOption, tvOption, btnOption);
    }

    public static ProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root gets layout params from it; attaching is
     * done here by hand. With attachToParent true, parent must be non-null.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_recommend_product, parent, false);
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
