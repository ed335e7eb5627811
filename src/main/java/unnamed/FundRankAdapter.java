/*
 * Binds fund ranking rows and drives the watchlist toggle. convert writes each row's text and
 * makes tv_favorite clickable, and the child-click listener set in the constructor receives those
 * taps. That listener passes the opposite of the row's current favourite state to the callback.
 * favoriteCodes, supplied by the caller, decides that state and the toggle's label.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.PublicEarningResult;
import com.solnotor.gslicai.R;

import java.util.List;

/**
 * Rows of the public-fund performance ranking: name and code, net value (a money fund's income
 * per 10,000), the chosen period's figure, and a watchlist toggle whose taps go to the favourite
 * listener with true to add and false to remove.
 */
public class FundRankAdapter extends BaseQuickAdapter<PublicEarningResult.FundsBean, BaseViewHolder> {
    private List<String> favoriteCodes;
    private ItemCallback<Boolean, PublicEarningResult.FundsBean> favoriteListener;
    private int clickedPosition = -1;

    public FundRankAdapter(List<PublicEarningResult.FundsBean> data) {
        super(R.layout.item_fund_rank, data);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                PublicEarningResult.FundsBean item = getItem(position);
                // Stored before the callback runs, so the listener can read getClickedPosition,
                // for example to refresh only that row.
                clickedPosition = position;
                if (item != null && favoriteListener != null) {
                    favoriteListener.callback(!isFavorite(item), item);
                }
            }
        });
    }

    public void setFavoriteCodes(List<String> favoriteCodes) {
        this.favoriteCodes = favoriteCodes;
    }

    public void setOnFavoriteClickListener(ItemCallback<Boolean, PublicEarningResult.FundsBean> listener) {
        favoriteListener = listener;
    }

    /** The row whose watchlist toggle was tapped last, or -1. */
    public int getClickedPosition() {
        return clickedPosition;
    }

    private boolean isFavorite(PublicEarningResult.FundsBean item) {
        // A null code list means no row is a favourite, so every toggle asks to add.
        return favoriteCodes != null && favoriteCodes.contains(item.getFundcode());
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicEarningResult.FundsBean item) {
        // inc drives both the text and the colour. Null or a value starting with "--" gets the
        // first colour, one starting with "-" the second, and anything else the third. The "--"
        // test must run first, since "--" also starts with "-". For example, "-1.2%" gets the
        // second colour and "3.4%" the third.
        String inc = item.getInc();
        // Money funds (is_monetary equal to "1") show hfincomeratio in the net-value column and
        // others show pernetvalue; addOnClickListener routes tv_favorite taps to the child-click
        // listener set in the constructor.
        helper.setText(R.id.tv_fund_name, item.getFundname())
                .setText(R.id.tv_fund_code, item.getFundcode())
                .setText(R.id.tv_net_value, "1".equals(item.getIs_monetary()) ? item.getHfincomeratio() : item.getPernetvalue())
                .setText(R.id.tv_increase, inc)
                .setTextColor(R.id.tv_increase, inc == null || inc.startsWith("--") ? 0xFF999999 : inc.startsWith("-") ? 0xFF1AAE52 : 0xFFF04B4B)
                .setText(R.id.tv_favorite, isFavorite(item) ? "已自选" : "+自选")
                .addOnClickListener(R.id.tv_favorite);
    }
}
