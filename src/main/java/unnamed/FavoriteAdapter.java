/*
 * Binds each Favorite to the text views of item_optional_public; the day's change is coloured by
 * ColorUtils from its raw text, before any percent sign is added.
 */
package unnamed;

import com.fenmero.rice.android.services.favorite.Favorite;
import com.solnotor.gslicai.R;

/** The public-fund watchlist's rows: name and code, net value and the day's change. */
public class FavoriteAdapter extends BaseQuickAdapter<Favorite, BaseViewHolder> {

    public FavoriteAdapter() {
        super(R.layout.item_optional_public);
    }

    @Override
    protected void convert(BaseViewHolder helper, Favorite item) {
        String increase = item.getIncreaseForDayStr();
        // Text containing "--" is shown as it is, without a percent sign; "1.23" becomes "1.23%".
        helper.setText(R.id.tv_name, item.fundName)
                .setText(R.id.tv_code, item.fundCode)
                .setText(R.id.tv_nav, String.valueOf(item.netValue))
                .setText(R.id.tv_day_increase, increase.contains("--") ? increase : increase + "%")
                .setTextColor(R.id.tv_day_increase, ColorUtils.riseFallColor(increase));
    }
}
