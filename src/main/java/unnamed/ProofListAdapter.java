/*
 * Builds every row of the proof upload list in code instead of from layouts, choosing the row kind
 * by position. There is one head, one row per item in data, an add row while fewer than
 * MAX_PICTURES are chosen, and a submit row. Row views are rebuilt on each bind. Every tap is
 * reported outward: to the item listener for delete and retry, or to the action listener for
 * templates, adding and submit, tagged with the holder name that assets selects.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.gslicai.R;

import java.util.List;

/**
 * The asset-proof upload list: a head with the title and the sample pictures of each kind of
 * proof, one row per chosen picture (its state, delete and retry), a row to add pictures (up to
 * ten), and the submit.
 */
public class ProofListAdapter extends RecyclerView.Adapter<ProofListAdapter.Holder> {
    /**
     * Row kinds returned by getItemViewType; ITEM rows are laid out horizontally, all others
     * vertically.
     */
    static final int HEAD = 0, ITEM = 1, ADD = 2, SUBMIT = 3;
    static final int MAX_PICTURES = 10;
    /**
     * Each template pairs the key reported on tap, at index 0, with the label shown, at index 1.
     */
    static final String[][] ASSET_TEMPLATES = {
            {"assert_bank_financing_template", "银行理财"}, {"assert_bond_template", "债券"},
            {"assert_stock_template", "股票"}, {"assert_fund_units_template", "基金份额"},
            {"assert_futures_equities_template", "期货权益"}, {"assert_insurance_template", "保险"},
            {"assert_trust_plan_template", "信托计划"}, {"assert_management_plan_template", "资管计划"},
            {"assert_limited_partnership_template", "有限合伙"}};
    static final String[][] INCOME_TEMPLATES = {{"proof_income_template", "收入证明"}, {"proof_deposit_template", "存款证明"}};

    private final Context context;
    /**
     * True only for the exact type string ProofAssets; any other value, null included, selects the
     * income templates and the income submit key.
     */
    private final boolean assets;
    private List<UploadItem> data;
    private int title;
    private boolean submitEnabled;
    private OnProofItemClickListener itemClickListener;
    private OnProofActionListener actionListener;

    public ProofListAdapter(Context context, String assetsType, List<UploadItem> data) {
        this.context = context;
        this.assets = "ProofAssets".equals(assetsType);
        this.data = data;
    }

    /**
     * None of the setters refresh the list; the caller must notify the adapter after changing the
     * title, data or submit state.
     */
    public void setTitle(int title) {
        this.title = title;
    }

    public void setData(List<UploadItem> data) {
        this.data = data;
    }

    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
    }

    public void setOnItemClickListener(OnProofItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnActionListener(OnProofActionListener listener) {
        this.actionListener = listener;
    }

    private String holderName() {
        return assets ? "OptionsAssertHolder" : "OptionsIncomeHolder";
    }

    private boolean canAdd() {
        return data.size() < MAX_PICTURES;
    }

    @Override
    public int getItemCount() {
        return 1 + data.size() + (canAdd() ? 1 : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD;
        }
        if (position <= data.size()) {
            return ITEM;
        }
        // Past the items, the first slot is the add row only while canAdd holds. With 3 pictures,
        // position 4 is ADD and 5 is SUBMIT; with 10 pictures, position 11 is SUBMIT.
        return canAdd() && position == data.size() + 1 ? ADD : SUBMIT;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(viewType == ITEM ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    private TextView text(LinearLayout row, CharSequence text, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(8, 8, 8, 8);
        view.setOnClickListener(click);
        row.addView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LinearLayout row = holder.row;
        // Holders are recycled within a row kind, so the previous position's children are cleared
        // before new ones are added.
        row.removeAllViews();
        switch (getItemViewType(position)) {
            case HEAD:
                // A title of 0 means none was set, so no title line is added.
                if (title != 0) {
                    text(row, context.getString(title), null);
                }
                for (final String[] template : assets ? ASSET_TEMPLATES : INCOME_TEMPLATES) {
                    text(row, template[1] + "（示例）", v -> actionListener.onTemplateClick(holderName(), template[0]));
                }
                break;
            case ITEM:
                // Item rows start at position 1, so position 1 shows data.get(0).
                final int index = position - 1;
                final UploadItem item = data.get(index);
                ImageView picture = new ImageView(context);
                picture.setImageBitmap(PhotoFileUtils.decodeSampled(item.getPath(), 120, 90));
                row.addView(picture, new LinearLayout.LayoutParams(120, 90));
                text(row, statusText(item.getStatus()), null);
                text(row, "删除", v -> itemClickListener.onItemClick(v, index, item.getId(), "delete"));
                // Retry is offered only for the two failed states; delete is always shown.
                if ("Again".equals(item.getStatus()) || "Failure".equals(item.getStatus())) {
                    text(row, "重新上传", v -> itemClickListener.onItemClick(v, index, item.getId(), "again"));
                }
                break;
            case ADD:
                text(row, "＋ 添加图片", v -> actionListener.onAction("AddImage", position));
                break;
            default:
                TextView submit = text(row, context.getString(R.string.commit),
                        v -> actionListener.onTemplateClick(holderName(), assets ? "rl_bindAssetSubmit" : "rl_bindIncomeSubmit"));
                // submitEnabled only picks the background; the click listener is attached in both
                // states.
                submit.setBackgroundResource(submitEnabled ? R.drawable.bg_dialog_button_gradient_release : R.color.gray_c7c7cc);
                break;
        }
    }

    private static String statusText(String status) {
        // status must be non-null, since switching on a null String throws; any unlisted status
        // shows the waiting text.
        switch (status) {
            case "Success":
                return "已上传";
            case "Upload":
                return "上传中";
            case "Failure":
            case "Again":
                return "上传失败";
            case "DELETE":
                return "读取失败";
            default:
                return "等待上传";
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout row;

        Holder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }
}
