/*
 * Binds private-fund watchlist entries into item_rv_optional rows. It declares three clickable
 * children so one item-child-click listener can tell opening, removing and subscribing apart by
 * view id.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.optional.OptionalProductEnty;
import com.solnotor.gslicai.R;

/**
 * The private-fund watchlist's rows: the product's name and its first two figures. The row, the
 * remove button and the subscribe button report to the item child click listener.
 */
public class OptionalProductAdapter extends BaseQuickAdapter<OptionalProductEnty, BaseViewHolder> {

    public OptionalProductAdapter() {
        super(R.layout.item_rv_optional);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionalProductEnty item) {
        // Figure pair 0 fills the NAV value/label slots and pair 1 the year-income slots. The
        // subscribe text flips to "unsubscribe" when the item is already subscribed, and the three
        // click registrations route taps to the adapter's child click listener.
        helper.setText(R.id.tv_pro_name, item.getTitle())
                .setText(R.id.tv_value_NAV, item.getVlaue0())
                .setText(R.id.tv_txt_NAV, item.getName0())
                .setText(R.id.tv_value_year_income, item.getVlaue1())
                .setText(R.id.tv_txt_year_income, item.getName1())
                .setText(R.id.tv_subscribe, item.isSubscribed() ? R.string.unsubscribe : R.string.subscribe_dynamic)
                .addOnClickListener(R.id.item_content)
                .addOnClickListener(R.id.tv_optional)
                .addOnClickListener(R.id.tv_subscribe);
    }
}
