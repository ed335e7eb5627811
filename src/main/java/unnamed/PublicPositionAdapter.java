/*
 * Binds a list of fund position records to RecyclerView rows: onCreateViewHolder inflates a row
 * and PositionViewHolder looks up its text views once, then onBindViewHolder fills them from the
 * record at that position. The showAmount flag, set by setMoneyVisible, decides whether amounts,
 * dates and earnings are shown or masked as four asterisks. Both setMoneyVisible and setData
 * redraw every row. Tapping a row opens the fund's position page through Router, keyed by fund
 * code.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.asset.PublicPAssetInfoV2;
import com.solnotor.gslicai.R;

import java.util.List;

import static unnamed.PublicPositionAdapter.PositionViewHolder.*;

public class PublicPositionAdapter extends BaseListAdapter<PublicPAssetInfoV2.AllPositionDetailProductInfo,PublicPositionAdapter.PositionViewHolder> {

    /**
     * All rows are redrawn because the mask is applied only during binding; rows already on screen
     * would otherwise keep their old text.
     */
    @Override
    public void setMoneyVisible(boolean visible) {
        showAmount = visible;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PositionViewHolder holder, int position) {
        // A null entry skips all binding below, so the row keeps the views from its previous use.
        final PublicPAssetInfoV2.AllPositionDetailProductInfo productInfo = items.get(position);
        if (productInfo != null) {
            // A new listener is set on every bind so a recycled row opens the fund now at this
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fund code is appended as is, so code 000001 gives
                    // /licai/public/account/position?fund_code=000001, and the fund name goes to
                    // Router as the first argument.
                    String path = "/licai/public/account/position?fund_code=" + productInfo.getFund_code();
                    Router.open(productInfo.getFund_name(), path);
                }
            });
            String fundName = productInfo.getFund_name();
            String totalAmount = productInfo.getTotal_value();
            // 昨日收益
            String dailyEarnings = productInfo.getLast_income();
            // 持有收益
            String holdEarnings = productInfo.getHolding_income();
            // 持有收益率
            String holdEarningsRate = productInfo.getIncomebyhold_rate();

            getFundName(holder).setText(fundName);
            // The name view collapses when the name is null or empty, closing the gap in the row.
            getFundName(holder).setVisibility(TextUtils.isEmpty(fundName) ? View.GONE : View.VISIBLE);
            // Only the total value is formatted through NumberFormatUtils; the earnings fields
            // below receive the record's strings unchanged.
            getFundNumValue(holder).setText(showAmount ? NumberFormatUtils.format(totalAmount) : "****");
            // The fund code is always shown, whatever showAmount says.
            getCode(holder).setText(productInfo.getFund_code());
            // The income date is converted from the yyyy-MM-dd pattern to MM-dd, and like the
            // amounts it is masked when showAmount is false.
            String t = DateFormatter.convert(productInfo.getIncome_date(), "yyyy-MM-dd", "MM-dd");
            getDate(holder).setText(showAmount ? t : "****");

            // Each earnings view goes through setIncomeText, which receives either the record's
            // value or the mask string.
            setIncomeText(getDailyEarnings(holder), showAmount ? dailyEarnings : "****");
            setIncomeText(getHoldEarnings(holder), showAmount ? holdEarnings : "****");
            setIncomeText(getHoldEarningsRate(holder), showAmount ? holdEarningsRate : "****");
            // 购买确认
            String buyConfirmCount = productInfo.getUn_confirm_trade_apply_count();
            String redeemConfirmCount = productInfo.getUn_confirm_redeem_apply_count();
            // Pending counts arrive as strings and are turned into ints by DateUtils.parseInt;
            // only positive results add text below.
            int buyCount = DateUtils.parseInt(buyConfirmCount);
            int redeemCount = DateUtils.parseInt(redeemConfirmCount);
            // Builds the pending-trade note: 2 buys and 1 sale give 2笔买入确认中，1笔卖出确认中, a single kind
            // omits the full-width comma, and no positive count leaves the text empty.
            String text = "";
            if (buyCount > 0) {
                text = text + buyCount + "笔买入确认中";
            }
            if (buyCount > 0 && redeemCount > 0) {
                text = text + "，";
            }
            if (redeemCount > 0) {
                text = text + redeemCount + "笔卖出确认中";
            }
            getBuyConfirm(holder).setText(text);
            // The note is hidden unless at least one count is positive, which is the same case
            // where the text stays empty.
            getBuyConfirm(holder).setVisibility((buyCount > 0 || redeemCount > 0) ? View.VISIBLE : View.GONE);

            // Boolean.parseBoolean returns true only for the text true in any letter case;
            // anything else, null included, hides the auto-investment marker.
            getAutomaticInvestment(holder).setVisibility(Boolean.parseBoolean(productInfo.getIn_aip()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's size parameters apply.
        View itemView = inflater.inflate(R.layout.item_asset_public_p_product, parent, false);
        PositionViewHolder holder = new PositionViewHolder(itemView);
        return holder;
    }

    @Override
    public void setData(List<PublicPAssetInfoV2.AllPositionDetailProductInfo> productInfoList) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up at the next bind.
        this.items = productInfoList;
        notifyDataSetChanged();
    }

    /**
     * Holds the nine text views of one row, found once at creation so binding does not search the
     * view tree again.
     */
    public static class PositionViewHolder extends RecyclerView.ViewHolder {
        public final TextView fundName;
        public final TextView code;
        public final TextView fundNumValue;
        public final TextView dailyEarnings;
        public final TextView date;
        public final TextView holdEarnings;
        public final TextView holdEarningsRate;
        public final TextView buyConfirm;
        public final TextView automaticInvestment;

        public PositionViewHolder(View itemView) {
            super(itemView);

            fundName = itemView.findViewById(R.id.tv_fund_name);
            code = itemView.findViewById(R.id.tv_code);
            fundNumValue = itemView.findViewById(R.id.tv_fund_num_value);
            dailyEarnings = itemView.findViewById(R.id.tv_daily_earnings_value);
            date = itemView.findViewById(R.id.tv_date);
            holdEarnings = itemView.findViewById(R.id.tv_hold_earnings_value);
            holdEarningsRate = itemView.findViewById(R.id.tv_hold_earnings_rate);
            buyConfirm = itemView.findViewById(R.id.tv_buy_confirm);
            automaticInvestment = itemView.findViewById(R.id.tv_automatic_investment);
        }

        /**
         * These static getters return the fields unchanged; onBindViewHolder reaches the views
         * through them via the static import.
         */
        public static TextView getFundName(PositionViewHolder holder) {
            return holder.fundName;
        }

        public static TextView getFundNumValue(PositionViewHolder holder) {
            return holder.fundNumValue;
        }

        public static TextView getCode(PositionViewHolder holder) {
            return holder.code;
        }

        public static TextView getDate(PositionViewHolder holder) {
            return holder.date;
        }

        public static TextView getDailyEarnings(PositionViewHolder holder) {
            return holder.dailyEarnings;
        }

        public static TextView getHoldEarnings(PositionViewHolder holder) {
            return holder.holdEarnings;
        }

        public static TextView getHoldEarningsRate(PositionViewHolder holder) {
            return holder.holdEarningsRate;
        }

        public static TextView getBuyConfirm(PositionViewHolder holder) {
            return holder.buyConfirm;
        }

        public static TextView getAutomaticInvestment(PositionViewHolder holder) {
            return holder.automaticInvestment;
        }
    }
}
