/*
 * Fills one search-result company row per item and reports each bound row to an optional
 * visibility listener before setting its views.
 */
package unnamed;

import android.widget.ImageView;

import com.fenmero.rice.android.api.entity.search.CompanyEnty;
import com.solnotor.gslicai.R;

import java.util.List;

/** Company rows of the search results: picture, name (keyword marked), products, private-equity tag. */
public class CompanyAdapter extends BaseQuickAdapter<CompanyEnty, BaseViewHolder> {

    public CompanyAdapter(List<CompanyEnty> data) {
        super(R.layout.item_rv_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEnty item) {
        if (onItemVisibleListener != null) {
            // Subtracting the header count turns the adapter position into the data index. This
            // runs on every bind, so a row scrolled back into view is reported again.
            onItemVisibleListener.onItemVisible(helper.getBindingAdapterPosition() - getHeaderLayoutCount());
        }
        helper.setText(R.id.tv_name, LinkUtils.highlight(item.getCompany_abbr_name()));
        helper.setText(R.id.tv_product_name, LinkUtils.getCompanyProducts(item));
        ImageLoader2.getInstance().load((ImageView) helper.getView(R.id.iv_pic), item.getTrademark());
        helper.setImageResource(R.id.iv_tag, item.isPE() ? R.drawable.ic_company_pe : R.drawable.ic_company_simu);
    }
}
