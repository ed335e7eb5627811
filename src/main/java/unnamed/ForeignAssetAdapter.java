/*
 * Builds a RecyclerView list of a user's foreign-asset holdings from one UserAsset. The list has a
 * header row with the dollar total and the total gains, then one row per entry in getForeign(),
 * then an optional tail row. getItemViewType picks a row type from each entry's product class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it by checking the
 * holder's class. The shared flag amountVisible starts from AppPreferences and is flipped by the
 * header's eye icon; a full rebind then masks or reveals amounts. Tapping a holding opens a web
 * detail page through Router, passing the product code and order ids.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.fenmero.rice.android.ui.view.digitalanimation.RaiseNumberTextView;
import com.solnotor.gslicai.R;

public class ForeignAssetAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. onCreateViewHolder compares against the literal
     * numbers 0 to 4, not these names, so any renumbering must be made in both places.
     */
    private static final int ITEM_HEAD = 0;
    private static final int ITEM_SUN_PRIVATE = 1;
    private static final int ITEM_SOLID_CHARGE = 2;
    private static final int ITEM_PRIVATE_EQUITY = 3;
    private static final int ITEM_TAIL = 4;
    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    public Context context;
    /**
     * The source of every row. When it is null, or its foreign list is empty, the adapter reports
     * no rows at all, not even the header.
     */
    public UserAsset userAsset;
    /**
     * Shared by all rows. When false, the header total and each private-fund position amount are
     * shown as "****". The default here is replaced in the constructor.
     */
    public boolean amountVisible = true;
    /**
     * Text that marks a value as being settled. The header total and each row's position asset are
     * compared against it, and a match swaps the content panel for a clear panel. The header's
     * inner checks compare against the literal text rather than this field.
     */
    public String settlingLabel = "清算中";
    /**
     * Controls whether an extra tail row follows the holdings. It changes both getItemCount and
     * the position-to-type mapping.
     */
    public boolean showTail = true;

    public ForeignAssetAdapter(Context context, UserAsset userAsset) {
        this.context = context;
        this.userAsset = userAsset;
        // The starting visibility is read per account, using the login phone as the preference
        // key. Toggling in the header does not write the new value back here.
        amountVisible = AppPreferences.isShowForeignAsset(AppPreferences.getLoginPhone());
    }

    /**
     * Only stores the flag. The list does not change until the caller notifies the adapter,
     * because both the row count and the type mapping depend on it.
     */
    public void setShowTail(boolean showTail) {
        this.showTail = showTail;
    }

    @Override
    public int getItemCount() {
        // An empty holdings list yields zero rows, so no header or tail is shown.
        if (userAsset == null || userAsset.getForeign().size() == 0) {
            return 0;
        }
        // One header row plus one tail row. For example, 3 holdings give 5 rows: the header at 0,
        // holdings at 1 to 3, and the tail at 4.
        if (showTail) {
            return userAsset.getForeign().size() + 2;
        }
        // Without the tail, 3 holdings give 4 rows, with the header at position 0.
        return userAsset.getForeign().size() + 1;
    }

    /**
     * Position 0 is always the header. Position size+1 is the tail, but only when showTail is set.
     * Every other position maps to holding position-1, classified by its product class string.
     */
    @Override
    public int getItemViewType(int position) {
        if (showTail) {
            if (position == 0) {
                return ITEM_HEAD;
            } else if (position == userAsset.getForeign().size() + 1) {
                return ITEM_TAIL;
            } else {
                UserAsset.ForeignBean foreignBean =
                        userAsset.getForeign().get(position - 1);
                // Only the exact class "类固定收益" gets the fixed-income-style layout.
                if ("类固定收益"
                        .equals(foreignBean.getProduct_info().getProduct_class())) {
                    return ITEM_SOLID_CHARGE;
                } else if ("阳光私募"
                        .equals(foreignBean.getProduct_info().getProduct_class())
                        || "私募证券"
                        .equals(foreignBean.getProduct_info().getProduct_class())) {
                    // The two private-fund class names share one layout.
                    return ITEM_SUN_PRIVATE;
                } else {
                    // Any other class, including unknown or new ones, falls back to the equity
                    // layout.
                    return ITEM_PRIVATE_EQUITY;
                }
            }
        } else {
            // Same classification as above. There is no tail check because no tail row exists in
            // this mode.
            if (position == 0) {
                return ITEM_HEAD;
            } else {
                UserAsset.ForeignBean foreignBean =
                        userAsset.getForeign().get(position - 1);
                if ("类固定收益"
                        .equals(foreignBean.getProduct_info().getProduct_class())) {
                    return ITEM_SOLID_CHARGE;
                } else if ("阳光私募"
                        .equals(foreignBean.getProduct_info().getProduct_class())
                        || "私募证券"
                        .equals(foreignBean.getProduct_info().getProduct_class())) {
                    return ITEM_SUN_PRIVATE;
                } else {
                    return ITEM_PRIVATE_EQUITY;
                }
            }
        }
    }

    /**
     * Dispatches on the holder's class instead of on position. A TailViewHolder matches no branch,
     * so the tail shows its layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // A settling total hides the whole amount area, and the eye icon's content, behind the
            // allClear view.
            if (settlingLabel.equals(userAsset.getForeign_asset().getDollar())) {
                ((HeadViewHolder) holder).allClear.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).content.setVisibility(View.GONE);
            } else {
                ((HeadViewHolder) holder).allClear.setVisibility(View.GONE);
                ((HeadViewHolder) holder).content.setVisibility(View.VISIBLE);
                // Visible mode counts up from 0 to the real value, then replaces the animated
                // number with the server's formatted string.
                if (amountVisible) {
                    if (!"清算中".equals(userAsset.getForeign_asset().getDollar())) {
                        // Commas are stripped because Float.valueOf rejects grouping separators.
                        // For example, "1,234.56" becomes 1234.56f. Any other non-numeric text
                        // still throws NumberFormatException.
                        Float real = Float.valueOf(userAsset.getForeign_asset().getDollar().replace(",", ""));
                        ((HeadViewHolder) holder).money.setValues(0.0F, real, "  ");
                        ((HeadViewHolder) holder).money.playRaise();
                        ((HeadViewHolder) holder).money.setOnEndListener(new OnEndListener() {
                            @Override
                            public void onEnd() {
                                ((HeadViewHolder) holder)
                                        .money.setText(userAsset.getForeign_asset().getDollar());
                            }
                        });
                    } else {
                        ((HeadViewHolder) holder).money.setText("资产清算中");
                    }
                } else {
                    // Hidden mode runs the same animation in reverse, from the value down to 0,
                    // and then masks it. So hiding an amount shows a count-down before "****"
                    // appears.
                    if (!"清算中".equals(userAsset.getForeign_asset().getDollar())) {
                        Float rmb = Float.valueOf(userAsset.getForeign_asset().getDollar().replace(",", ""));
                        ((HeadViewHolder) holder).money.setValues(rmb, 0.0F, "  ");
                        ((HeadViewHolder) holder).money.playRaise();
                        ((HeadViewHolder) holder).money.setOnEndListener(new OnEndListener() {
                            @Override
                            public void onEnd() {
                                ((HeadViewHolder) holder).money.setText("****");
                            }
                        });
                    } else {
                        ((HeadViewHolder) holder).money.setText("****");
                    }
                }
            }
            ((HeadViewHolder) holder).positionGains.setText(
                    userAsset.getForeign_income().getDollar().toString());
            // The order of the checks matters. "--" must be tested before the "-" test, because
            // "--" also contains "-". Examples: "--" gives grey, "-12.30" gives green, "0.00"
            // gives grey, and "12.30" gives red.
            if ("--".equals(userAsset.getForeign_income().getDollar().toString())) {
                ((HeadViewHolder) holder).positionGains.setTextColor(
                        Color.parseColor("#838383"));
            } else if (userAsset.getForeign_income().getDollar().toString().contains("-")) {
                //负数，颜色#61AF43
                ((HeadViewHolder) holder).positionGains.setTextColor(
                        Color.parseColor("#61AF43"));
            } else if ("0.00".equals(userAsset.getForeign_income().getDollar().toString())) {
                ((HeadViewHolder) holder).positionGains.setTextColor(
                        Color.parseColor("#838383"));
            } else {
                ((HeadViewHolder) holder).positionGains.setTextColor(Color.parseColor("#F24848"));
            }

            ((HeadViewHolder) holder).assetsVisible.setOnClickListener(new View.OnClickListener() {
                // A new listener is attached on every bind, replacing the previous one on the same
                // view.
                @Override
                public void onClick(View view) {
                    // Flips the flag shared by every row and sets the eye icon to match.
                    // notifyDataSetChanged then rebinds all rows, so the header replays its
                    // animation and the holding rows mask or unmask.
                    amountVisible = !amountVisible;
                    if (amountVisible) {
                        ((HeadViewHolder) holder)
                                .assetsVisible
                                .setImageResource(R.drawable.icon_open_eyes);
                    } else {
                        ((HeadViewHolder) holder)
                                .assetsVisible
                                .setImageResource(R.drawable.icon_close_eyes);
                    }
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof SunPrivateFundViewHolder
                || holder instanceof SolidChargeViewHolder
                || holder instanceof PrivateEquityViewHolder) {
            // The offset of one accounts for the header at position 0.
            UserAsset.ForeignBean bean =
                    userAsset.getForeign().get(position - 1);
            if (holder instanceof SunPrivateFundViewHolder) {
                ((SunPrivateFundViewHolder) holder).name.setText(bean.getProduct_name());
                // For a settling holding, only the name and the clear panel are shown. The income
                // and labels are left as the recycled view last had them.
                if (settlingLabel.equals(bean.getPosition_asset())) {
                    ((SunPrivateFundViewHolder) holder).content.setVisibility(View.GONE);
                    ((SunPrivateFundViewHolder) holder).clear.setVisibility(View.VISIBLE);
                } else {
                    ((SunPrivateFundViewHolder) holder).content.setVisibility(View.VISIBLE);
                    ((SunPrivateFundViewHolder) holder).clear.setVisibility(View.GONE);
                    // Only the position amount is masked. Earnings are shown whatever
                    // amountVisible is.
                    if (amountVisible) {
                        ((SunPrivateFundViewHolder) holder)
                                .sum.setText(bean.getPosition_asset());
                    } else {
                        ((SunPrivateFundViewHolder) holder).sum.setText("****");
                    }
                    ((SunPrivateFundViewHolder) holder)
                            .earnings.setText(bean.getPosition_income().toString());
                    // Same colour rules as the header, except that positive values also get a "+"
                    // prefix. For example, "12.30" is shown as "+12.30" in red.
                    if ("--".equals(bean.getPosition_income().toString())) {
                        ((SunPrivateFundViewHolder) holder)
                                .earnings.setTextColor(Color.parseColor("#838383"));
                    } else if (bean.getPosition_income().toString().contains("-")) {
                        //负数，颜色#61AF43
                        ((SunPrivateFundViewHolder) holder)
                                .earnings.setTextColor(Color.parseColor("#61AF43"));
                    } else if ("0.00".equals(bean.getPosition_income().toString())) {
                        ((SunPrivateFundViewHolder) holder)
                                .earnings.setTextColor(Color.parseColor("#838383"));
                    } else {
                        ((SunPrivateFundViewHolder) holder)
                                .earnings.setText("+" + bean.getPosition_income().toString());
                        ((SunPrivateFundViewHolder) holder)
                                .earnings.setTextColor(Color.parseColor("#F24848"));
                    }
                    ((SunPrivateFundViewHolder) holder).position.setText("持仓资产(美元)");
                    ((SunPrivateFundViewHolder) holder).income.setText("持仓收益(美元)");
                }
                ((SunPrivateFundViewHolder) holder).root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Joins all order ids with commas. A null list leaves the builder empty.
                        // For example, ids 11 and 12 give "11,12".
                        StringBuilder orderId = new StringBuilder();
                        if (bean.getOrder_ids() != null) {
                            for (int i = 0; i < bean.getOrder_ids().size(); i++) {
                                orderId.append(bean.getOrder_ids().get(i)).append(",");
                            }
                        }
                        // Removes the trailing comma. The length guard matters because on an empty
                        // builder deleteCharAt(-1) would throw.
                        if (orderId.length() > 0)
                            orderId.deleteCharAt(orderId.length() - 1);
                        String codeParam = "code";
                        String orderParam = "orders";
                        // With no order ids, the URL still ends in "orders=", with an empty value.
                        Router.open(null,
                                API.getWebBaseUrl()
                                        + "/licai/user/detail/private_equity_details"
                                        + "?" + codeParam + "=" + bean.getProduct_code()
                                        + "&" + orderParam + "=" + orderId);
                    }
                });
                // The last holding sits at position size, since holding i is at position i+1. For
                // example, with 3 holdings its divider is hidden at position 3.
                if (position == userAsset.getForeign().size()) {
                    ((SunPrivateFundViewHolder) holder).line.setVisibility(View.GONE);
                } else {
                    ((SunPrivateFundViewHolder) holder).line.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof SolidChargeViewHolder) {
                ((SolidChargeViewHolder) holder).name.setText(bean.getProduct_name());
                // Settling rows show only the name and the clear panel.
                if (settlingLabel.equals(bean.getPosition_asset())) {
                    ((SolidChargeViewHolder) holder).clear.setVisibility(View.VISIBLE);
                    ((SolidChargeViewHolder) holder).content.setVisibility(View.GONE);
                } else {
                    ((SolidChargeViewHolder) holder).clear.setVisibility(View.GONE);
                    ((SolidChargeViewHolder) holder).content.setVisibility(View.VISIBLE);
                    ((SolidChargeViewHolder) holder)
                            .investmentHorizon.setText(bean.getProduct_gains().getTerm());
                    ((SolidChargeViewHolder) holder).investmentHorizonTitle.setText("投资期限(月)");
                    ((SolidChargeViewHolder) holder)
                            .totalAmount.setText(bean.getApply_amount());
                    ((SolidChargeViewHolder) holder).totalAmountTitle.setText("认购金额(美元)");
                    ((SolidChargeViewHolder) holder)
                            .rate.setText("业绩比较基准:" + bean.getProduct_gains().getRate());
                    ((SolidChargeViewHolder) holder)
                            .time.setText("认购时间:" + bean.getApply_date());
                }
                ((SolidChargeViewHolder) holder).root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the single holding id as the orders value, unlike the
                        // private-fund branch, which joins a list of order ids.
                        Router.open(null,
                                API.getWebBaseUrl()
                                        + "/licai/user/detail/fixed_income_details"
                                        + "?code=" + bean.getProduct_code()
                                        + "&orders=" + bean.getId());
                    }
                });
                // Hides the divider under the final holding, using the same rule as the
                // private-fund rows.
                if (position == userAsset.getForeign().size()) {
                    ((SolidChargeViewHolder) holder).line.setVisibility(View.GONE);
                } else {
                    ((SolidChargeViewHolder) holder).line.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof PrivateEquityViewHolder) {
                ((PrivateEquityViewHolder) holder).name.setText(bean.getProduct_name());
                // Settling rows show only the name and the clear panel.
                if (settlingLabel.equals(bean.getPosition_asset())) {
                    ((PrivateEquityViewHolder) holder).clear.setVisibility(View.VISIBLE);
                    ((PrivateEquityViewHolder) holder).content.setVisibility(View.GONE);
                } else {
                    ((PrivateEquityViewHolder) holder).clear.setVisibility(View.GONE);
                    ((PrivateEquityViewHolder) holder).content.setVisibility(View.VISIBLE);
                    ((PrivateEquityViewHolder) holder)
                            .date.setText(bean.getFirst_delivery_date());
                    ((PrivateEquityViewHolder) holder).dateTitle.setText("首次交割日");
                    ((PrivateEquityViewHolder) holder)
                            .amountPaid.setText(bean.getReal_apply_amount());
                    ((PrivateEquityViewHolder) holder).amountPaidTitle.setText("实缴金额(美元)");
                    ((PrivateEquityViewHolder) holder)
                            .productLife.setText("产品存续期限(年):" + bean.getProduct_duration());
                    ((PrivateEquityViewHolder) holder)
                            .subscriptionAmount.setText("认购金额(元):" + bean.getSubscription_amount());
                }
                ((PrivateEquityViewHolder) holder).root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same URL shape as the fixed-income page, but it targets the equity
                        // detail path.
                        Router.open(null,
                                API.getWebBaseUrl()
                                        + "/licai/user/detail/equity_asset_details"
                                        + "?code=" + bean.getProduct_code()
                                        + "&orders=" + bean.getId());
                    }
                });
                // Hides the divider under the final holding, using the same rule as the other row
                // types.
                if (position == userAsset.getForeign().size()) {
                    ((PrivateEquityViewHolder) holder).line.setVisibility(View.GONE);
                } else {
                    ((PrivateEquityViewHolder) holder).line.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * The literals here match the ITEM_ constants. Any value other than 0, 4, 1 or 2 inflates the
     * equity layout, which agrees with getItemViewType's fallback.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_asset_head_foreign, parent, false);
            return new HeadViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_asset_tail, parent, false);
            return new TailViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_asset_sun_private_fund, parent, false);
            return new SunPrivateFundViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_asset_solid_charge, parent, false);
            return new SolidChargeViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_asset_private_equity, parent, false);
            return new PrivateEquityViewHolder(view);
        }
    }

    /**
     * Header views looked up once at creation, so that each rebind avoids findViewById.
     */
    public class HeadViewHolder
            extends RecyclerView.ViewHolder {
        public View root;
        public TextView allClear;
        /**
         * The animated number view. onBindViewHolder drives it with setValues, playRaise and an
         * end listener that sets the final text.
         */
        public RaiseNumberTextView money;
        public TextView positionGains;
        public ImageView assetsVisible;
        public LinearLayout content;

        public HeadViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.head_foreign_root);
            allClear = itemView.findViewById(R.id.head_all_clear);
            money = itemView.findViewById(R.id.head_all_money);
            positionGains = itemView.findViewById(R.id.head_position_gains);
            assetsVisible = itemView.findViewById(R.id.head_assets_visible);
            content = itemView.findViewById(R.id.head_all_content);
        }
    }

    /**
     * Caches the private-fund row views. line is the divider that onBindViewHolder hides on the
     * last holding.
     */
    public class SunPrivateFundViewHolder
            extends RecyclerView.ViewHolder {
        public View root;
        public TextView name;
        public TextView sum;
        public TextView earnings;
        public TextView position;
        public TextView income;
        public ImageView line;
        public LinearLayout content;
        public TextView clear;

        public SunPrivateFundViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.sun_private_fund_root);
            name = itemView.findViewById(R.id.sun_private_fund_name);
            sum = itemView.findViewById(R.id.sun_private_fund_sum);
            earnings = itemView.findViewById(R.id.sun_private_fund_earnings);
            position = itemView.findViewById(R.id.sun_private_fund_position);
            income = itemView.findViewById(R.id.sun_private_fund_income);
            line = itemView.findViewById(R.id.sun_private_line);
            content = itemView.findViewById(R.id.sun_private_fund_content);
            clear = itemView.findViewById(R.id.sun_private_fund_clear);
        }
    }

    /**
     * Caches the fixed-income row views, including the title labels that onBindViewHolder sets in
     * code.
     */
    public class SolidChargeViewHolder
            extends RecyclerView.ViewHolder {
        public View root;
        public TextView name;
        public TextView investmentHorizon;
        public TextView investmentHorizonTitle;
        public TextView totalAmount;
        public TextView totalAmountTitle;
        public TextView rate;
        public TextView time;
        public ImageView line;
        public TextView clear;
        public LinearLayout content;

        public SolidChargeViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.solid_charge_root);
            name = itemView.findViewById(R.id.solid_charge_name);
            investmentHorizon = itemView.findViewById(R.id.solid_charge_investment_horizon);
            investmentHorizonTitle = itemView.findViewById(R.id.solid_charge_investment_horizon_title);
            totalAmount = itemView.findViewById(R.id.solid_charge_total_amount);
            totalAmountTitle = itemView.findViewById(R.id.solid_charge_total_amount_title);
            rate = itemView.findViewById(R.id.solid_charge_rate);
            time = itemView.findViewById(R.id.solid_charge_time);
            line = itemView.findViewById(R.id.solid_charge_line);
            clear = itemView.findViewById(R.id.solid_charge_clear);
            content = itemView.findViewById(R.id.solid_charge_content);
        }
    }

    /**
     * Caches the equity row views. Some ids use a different prefix from the rest.
     */
    public class PrivateEquityViewHolder
            extends RecyclerView.ViewHolder {
        public View root;
        public ImageView line;
        public TextView name;
        public TextView date;
        public TextView dateTitle;
        public TextView amountPaid;
        public TextView amountPaidTitle;
        public TextView productLife;
        public TextView subscriptionAmount;
        public TextView clear;
        public LinearLayout content;

        public PrivateEquityViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.private_equity_content_root);
            name = itemView.findViewById(R.id.private_equity_name);
            date = itemView.findViewById(R.id.private_equity_date);
            dateTitle = itemView.findViewById(R.id.private_equity_date_title);
            amountPaid = itemView.findViewById(R.id.private_equity_amount_paid);
            amountPaidTitle = itemView.findViewById(R.id.private_equity_amount_paid_title);
            productLife = itemView.findViewById(R.id.tv_product_life);
            subscriptionAmount = itemView.findViewById(R.id.tv_subscription_amount);
            line = itemView.findViewById(R.id.iv_line);
            clear = itemView.findViewById(R.id.private_equity_clear);
            content = itemView.findViewById(R.id.private_equity_content);
        }
    }

    /**
     * Holds the tail row. onBindViewHolder never touches it.
     */
    public class TailViewHolder
            extends RecyclerView.ViewHolder {

        public View root;

        public TailViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.adapter_asset_tail);
        }

    }
}
