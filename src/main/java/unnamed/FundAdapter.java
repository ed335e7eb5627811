/*
 * Binds search-result product rows. For each row, convert reports visibility, has the shared
 * TypeDistinguish take in the product with the stored result code, and then copies its three
 * label-value pairs, the type icon, the tags and the highlighted name into the row views.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.search.ProductEnty;
import com.fenmero.rice.android.api.entity.search.TypeDistinguish;
import com.solnotor.gslicai.R;

import java.util.List;

/** Private-fund rows of the search results: name (keyword marked) and the first three figures. */
public class FundAdapter extends BaseQuickAdapter<ProductEnty, BaseViewHolder> {
    /**
     * The label and value getters take no product, so each row calls isEmpty with its own product
     * first; one instance serves all rows.
     */
    private final TypeDistinguish distinguish = new TypeDistinguish();
    private int resultCode;
    private boolean active = true;
    /** The filter listener of the screen whose list this is. */
    public FilterSelectListener filterSelectListener;

    public FundAdapter(List<ProductEnty> data) {
        super(R.layout.item_search_private_p_fund, data);
    }

    /** The response code, which decides whether figures show for a logged-out user. */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /** Whether rows tell the visibility listener that they came into view (on unless turned off). */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFilterSelectListener(FilterSelectListener listener) {
        filterSelectListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEnty product) {
        // Subtracts the header count so the reported index is the data index; for example, with
        // one header, adapter position 3 reports item 2.
        if (active && onItemVisibleListener != null) {
            onItemVisibleListener.onItemVisible(helper.getBindingAdapterPosition() - getHeaderLayoutCount());
        }
        distinguish.isEmpty(resultCode, product);
        helper.setBackgroundRes(R.id.iv_pro_type, distinguish.getShowType(product.getProduct_class()));
        helper.setText(R.id.tv_pro_name, LinkUtils.highlight(product.getProduct_abbr_name()));
        distinguish.tagDeal(helper.getView(R.id.iv_tag_hot), helper.getView(R.id.iv_tag_select),
                helper.getView(R.id.view_interval), product.getIs_hotsell_tag(), product.getIs_chosen_tag());
        helper.setText(R.id.tv_txt_NAV, distinguish.getName0());
        helper.setText(R.id.tv_value_NAV, distinguish.getVlaue0());
        helper.setText(R.id.tv_txt_year_income, distinguish.getName1());
        helper.setText(R.id.tv_value_year_income, distinguish.getVlaue1());
        // The colour comes from the same text shown in the value field, via
        // ColorUtils.riseFallColor.
        helper.setTextColor(R.id.tv_value_year_income, ColorUtils.riseFallColor(distinguish.getVlaue1()));
        helper.setText(R.id.tv_txt_greatest_reward, distinguish.getName2());
        helper.setText(R.id.tv_value_greatest_reward, distinguish.getVlaue2());
    }
}
