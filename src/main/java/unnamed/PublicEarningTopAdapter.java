/*
 * Binds each top-10 fund row and turns taps on its watchlist text into add-or-remove requests.
 * convert registers tv_favorite as the only child-click view. The listener set in the constructor
 * decides the direction from favoriteCodes, records the tapped position, and hands both to
 * favoriteListener. The codes list is read on each bind and tap, so after changing it the caller
 * must refresh the rows.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.PublicEarningTopResult;
import com.solnotor.gslicai.R;

import java.util.List;

/**
 * Rows of the public-fund top 10 by sales: rank, name, code and tags, the three-month figure,
 * and a watchlist toggle whose taps go to the favourite listener with true to add and false to
 * remove.
 */
public class PublicEarningTopAdapter extends BaseQuickAdapter<PublicEarningTopResult, BaseViewHolder> {
    private List<String> favoriteCodes;
    private ItemCallback<Boolean, PublicEarningTopResult> favoriteListener;
    private int favoritePosition = -1;

    public PublicEarningTopAdapter(List<PublicEarningTopResult> data) {
        super(R.layout.item_public_earning_top, data);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                PublicEarningTopResult item = getItem(position);
                // The position is stored before the null checks, so it updates even when no
                // listener is set.
                favoritePosition = position;
                if (item != null && favoriteListener != null) {
                    // A fund already in favoriteCodes gives false, meaning remove; any other fund
                    // gives true, meaning add.
                    favoriteListener.callback(!isFavorite(item), item);
                }
            }
        });
    }

    public void setFavoriteCodes(List<String> favoriteCodes) {
        this.favoriteCodes = favoriteCodes;
    }

    public void setOnFavoriteClickListener(ItemCallback<Boolean, PublicEarningTopResult> listener) {
        favoriteListener = listener;
    }

    /** The row whose watchlist toggle was tapped last, or -1. */
    public int getFavoritePosition() {
        return favoritePosition;
    }

    private boolean isFavorite(PublicEarningTopResult item) {
        // With no codes set, every fund counts as not chosen.
        return favoriteCodes != null && favoriteCodes.contains(item.getFundcode());
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicEarningTopResult item) {
        // The three-month figure is coloured by its sign: null or "--" is grey, "-1.2%" green and
        // "3.4%" red. The "--" check comes first so that a missing value is not taken as negative.
        String inc = item.getInc_3month();
        helper.setText(R.id.tv_rank, String.valueOf(item.getRank()))
                .setText(R.id.tv_fund_name, item.getFundname())
                .setText(R.id.tv_fund_code, item.getFundcode() + "  " + item.getCategory_tag() + " | " + item.getRisk_tag())
                .setText(R.id.tv_increase, inc)
                .setTextColor(R.id.tv_increase, inc == null || inc.startsWith("--") ? 0xFF999999 : inc.startsWith("-") ? 0xFF1AAE52 : 0xFFF04B4B)
                .setText(R.id.tv_net_value, item.getInc_desc_3month())
                .setText(R.id.tv_favorite, isFavorite(item) ? "已自选" : "+自选")
                .addOnClickListener(R.id.tv_favorite);
    }
}
