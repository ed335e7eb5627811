/*
 * Wraps one inflated item_self_choose row, rooted at a LinearLayout, with final typed references
 * to three text views, a container LinearLayout and a CheckBox. bind resolves the five children by
 * id in field order and throws on the first missing one. The two inflate overloads inflate
 * detached, optionally attach, then bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.item_self_choose. */
public final class SelfChooseItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Exposed only through getRoot, so callers see it as a LinearLayout.
     */
    private final android.widget.LinearLayout root;
    public final android.widget.TextView edtSelfChooseNum;
    public final android.widget.TextView edtSelfChooseCode;
    public final android.widget.TextView edtSelfChooseName;
    public final android.widget.LinearLayout layoutSelfChooseAdd;
    public final android.widget.CheckBox ckbSelfChooseAdd;

    private SelfChooseItemBinding(android.widget.LinearLayout root, android.widget.TextView edtSelfChooseNum, android.widget.TextView edtSelfChooseCode, android.widget.TextView edtSelfChooseName, android.widget.LinearLayout layoutSelfChooseAdd, android.widget.CheckBox ckbSelfChooseAdd) {
        this.root = root;
        this.edtSelfChooseNum = edtSelfChooseNum;
        this.edtSelfChooseCode = edtSelfChooseCode;
        this.edtSelfChooseName = edtSelfChooseName;
        this.layoutSelfChooseAdd = layoutSelfChooseAdd;
        this.ckbSelfChooseAdd = ckbSelfChooseAdd;
    }

    /**
     * The generic return type lets each call site pick its type; a mismatched view class fails at
     * that assignment with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static SelfChooseItemBinding bind(View view) {
        // The row's root must itself be a LinearLayout.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView edtSelfChooseNum = req(view, R.id.edt_self_choose_num);
        android.widget.TextView edtSelfChooseCode = req(view, R.id.edt_self_choose_code);
        android.widget.TextView edtSelfChooseName = req(view, R.id.edt_self_choose_name);
        android.widget.LinearLayout layoutSelfChooseAdd = req(view, R.id.layout_self_choose_add);
        android.widget.CheckBox ckbSelfChooseAdd = req(view, R.id.ckb_self_choose_add);
        return new SelfChooseItemBinding(root, edtSelfChooseNum, edtSelfChooseCode, edtSelfChooseName, layoutSelfChooseAdd, ckbSelfChooseAdd);
    }

    /**
     * Parentless inflation drops the root's XML layout attributes; the three-argument form with
     * the list as parent keeps them.
     */
    public static SelfChooseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfChooseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row root itself.
        View view = inflater.inflate(R.layout.item_self_choose, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
