/*
 * Binds private-equity manager search results into item_rv_manager rows and reports each bound
 * row's data index to the item-visible listener.
 */
package unnamed;

import android.widget.ImageView;

import com.fenmero.rice.android.api.entity.search.PeManagerBean;
import com.solnotor.gslicai.R;

import java.util.List;

/** Private-equity manager rows: picture, name, company and title, private-equity tag. */
public class PeManagerAdapter extends BaseQuickAdapter<PeManagerBean, BaseViewHolder> {

    public PeManagerAdapter(List<PeManagerBean> data) {
        super(R.layout.item_rv_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeManagerBean item) {
        if (onItemVisibleListener != null) {
            // Subtracting the header count turns the binding position into an index into the data,
            // e.g. position 3 with one header reports 2.
            onItemVisibleListener.onItemVisible(helper.getBindingAdapterPosition() - getHeaderLayoutCount());
        }
        helper.setText(R.id.tv_name, item.getManager_name());
        helper.setText(R.id.tv_product_name, item.getCompany_abbr_name() + " " + item.getManager_title());
        ImageLoader2.getInstance().load((ImageView) helper.getView(R.id.iv_pic), item.getManager_pic());
        // The tag image is the private-equity icon for every row; nothing in the item changes it.
        helper.setImageResource(R.id.iv_tag, R.drawable.ic_manager_pe);
    }
}
