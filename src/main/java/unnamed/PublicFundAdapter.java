/*
 * Binds one public fund from the search results. Name and code pass through space removal and
 * keyword highlighting, and the risk and category tags show only when non-empty. The first column
 * of columns_info fills the figure title and value, coloured by ColorUtils.riseFallColor. Each
 * bind also reports the row's data index to onItemVisibleListener when one is set.
 */
package unnamed;

import android.text.TextUtils;

import com.fenmero.rice.android.api.entity.search.PublicFundEntity;
import com.solnotor.gslicai.R;

import java.util.List;

/** Public-fund rows of the search results: name and code (keyword marked), tags, first figure. */
public class PublicFundAdapter extends BaseQuickAdapter<PublicFundEntity, BaseViewHolder> {

    public PublicFundAdapter(List<PublicFundEntity> data) {
        super(R.layout.item_search_public_p_fund, data);
    }

    private int resultCode;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicFundEntity fund) {
        if (onItemVisibleListener != null) {
            // Subtracting the header count turns the adapter position into an index into the data
            // list.
            onItemVisibleListener.onItemVisible(helper.getBindingAdapterPosition() - getHeaderLayoutCount());
        }
        helper.setText(R.id.tv_name, LinkUtils.highlight(ResourceUtils.removeSpaces(fund.getFund_name())));
        helper.setText(R.id.tv_code, LinkUtils.highlight(ResourceUtils.removeSpaces(fund.getFund_code())));
        String risk = ResourceUtils.removeSpaces(fund.getRisk_tag());
        helper.setGone(R.id.tv_risk_level, !TextUtils.isEmpty(risk));
        helper.setText(R.id.tv_risk_level, risk);
        String type = ResourceUtils.removeSpaces(fund.getCategory_tag());
        helper.setGone(R.id.tv_type, !TextUtils.isEmpty(type));
        helper.setText(R.id.tv_type, type);
        // Both stay "--" when columns_info is null or empty, or starts with a null entry.
        String title = "--";
        String value = "--";
        List<PublicFundEntity.ColumnsInfoProductInfo> columns = fund.getColumns_info();
        if (columns != null && columns.size() > 0 && columns.get(0) != null) {
            title = columns.get(0).getKey();
            value = columns.get(0).getV();
        }
        helper.setText(R.id.tv_increase_title, title);
        helper.setText(R.id.tv_increase, value);
        helper.setTextColor(R.id.tv_increase, ColorUtils.riseFallColor(value));
    }
}
