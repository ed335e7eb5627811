/*
 * Binds search-result manager rows; each bind also reports the row's data index to
 * onItemVisibleListener when one is set.
 */
package unnamed;

import android.widget.ImageView;

import com.fenmero.rice.android.api.entity.search.ManagerEnty;
import com.solnotor.gslicai.R;

import java.util.List;

/** Manager rows of the search results: picture, name (keyword marked), products, private-equity tag. */
public class ManagerAdapter extends BaseQuickAdapter<ManagerEnty, BaseViewHolder> {

    public ManagerAdapter(List<ManagerEnty> data) {
        super(R.layout.item_rv_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerEnty item) {
        if (onItemVisibleListener != null) {
            // Adapter position minus headers gives the data index: with one header, the row at
            // position 3 is item 2. It fires on every bind, rebinds included.
            onItemVisibleListener.onItemVisible(helper.getBindingAdapterPosition() - getHeaderLayoutCount());
        }
        helper.setText(R.id.tv_name, LinkUtils.highlight(item.getManager_name()));
        helper.setText(R.id.tv_product_name, LinkUtils.getManagerProducts(item));
        ImageLoader2.getInstance().load((ImageView) helper.getView(R.id.iv_pic), item.getManager_pic());
        // isPE picks one tag drawable, every other manager the other.
        helper.setImageResource(R.id.iv_tag, item.isPE() ? R.drawable.ic_manager_pe : R.drawable.ic_manager_simu);
    }
}
