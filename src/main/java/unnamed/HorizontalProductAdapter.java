/*
 * Shows a horizontal list of FOF products from the home page content, with one empty spacer cell
 * before the products and one after. Adapter position p maps to items[p - 1]; positions 0 and
 * items.size() + 1 use view type 1 and bind nothing. Binding a product fills its labels and sets a
 * click handler that logs analytics and opens the product's next_url. It also picks the status
 * area by accountType and logs an exposure event the first time each item is bound, marking the
 * item seen on the model.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.homepage.HomePage;
import com.fenmero.rice.android.api.entity.homepage.HotFOF;
import com.solnotor.gslicai.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 首页FOF产品列表 数据填充
 */
public class HorizontalProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public LayoutInflater inflater;
    public List<HotFOF> items;
    /**
     * Account type code; 1004 and 7001 replace the figures with a text notice in onBindViewHolder.
     */
    public int accountType;

    public HorizontalProductAdapter(Context context, HomePage.ContentBean homeContent, int accountType) {
        this.context = context;
        this.items = homeContent.getContents().homeList;
        inflater = LayoutInflater.from(context);
        this.accountType = accountType;
    }

    @Override
    public int getItemCount() {
        // Adds the two spacer cells: 3 products give 5 positions, and positions 0 and 4 are the
        // spacers.
        return items == null ? 0 : items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == items.size() + 1)
            return 1;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FofViewHolder) {
            // Shifts past the leading spacer, so position 1 binds items[0].
            int pos = position - 1;
            final HotFOF item = items.get(pos);
            final FofViewHolder fofViewHolder = (FofViewHolder) holder;
            fofViewHolder.typeView.setText(item.getInvestment_strategy());
            fofViewHolder.nameView.setText(item.getProduct_name());
            fofViewHolder.propertyView.setText(item.getComment_1());

            fofViewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label counts from 1: position 2 gives the suffix "3".
                    Analytics.track(AnalyticsEvent.newEvent(
                            context.getString(R.string.category_home_fortune),
                            context.getString(R.string.action_fof),
                            context.getString(R.string.label_for_one) + (position + 1)));
                    Router.open(null, item.getNext_url());

                    //埋点
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("p_code", item.getProduct_id());
                    map2.put("jump_url", item.getNext_url());
                    map2.put("source_url", "首页");
                    map2.put("component", "首页-fof");
                    // Reports the item index (position - 1), which matches the position sent by
                    // the exposure event below.
                    map2.put("position", String.valueOf(position - 1));
                    Analytics.track(AnalyticsEvent.newPlatformEventNoLabel("page_jump", "click", map2));
                }
            });
            List<HotFOF.ProductDataBean> productDatas = item.getProduct_data();
            // With null or empty product data, the status views are hidden during this bind.
            if (productDatas != null && productDatas.size() != 0) {
                // Accounts 1004 and 7001 hide the figures and show a notice; every other account
                // shows the first product datum.
                if (accountType == 1004) {
                    fofViewHolder.statusLayout.setVisibility(View.GONE);
                    fofViewHolder.userStatusView.setVisibility(View.VISIBLE);
                    fofViewHolder.userStatusView.setText("登录可见");
                } else if (accountType == 7001) {
                    fofViewHolder.statusLayout.setVisibility(View.GONE);
                    fofViewHolder.userStatusView.setVisibility(View.VISIBLE);
                    fofViewHolder.userStatusView.setVisibility(View.VISIBLE);
                    fofViewHolder.userStatusView.setText("认证可见");
                } else {
                    fofViewHolder.statusLayout.setVisibility(View.VISIBLE);
                    fofViewHolder.userStatusView.setVisibility(View.GONE);
                    // If the first datum is null or its data is empty, "--" is shown, and the name
                    // is shown only when the datum itself exists.
                    if (productDatas.get(0) == null || TextUtils.isEmpty(productDatas.get(0).getData())) {
                        fofViewHolder.earningsView.setText("--");
                        fofViewHolder.incomeView.setText(productDatas.get(0) == null ? "" : productDatas.get(0).getName());
                    } else {
                        fofViewHolder.earningsView.setText(productDatas.get(0).getData());
                        fofViewHolder.incomeView.setText(productDatas.get(0).getName());
                    }
                }
            } else {
                fofViewHolder.statusLayout.setVisibility(View.GONE);
                fofViewHolder.userStatusView.setVisibility(View.GONE);
            }

            // Exposure is logged once per item. The seen flag lives on the model, so rebinding
            // after a scroll skips the event while the views above are still rebound.
            if (item.isSeen()) return;

            Map<String, String> map = new HashMap<>();
            map.put("p_code", item.getProduct_id());
            map.put("jump_url", item.getNext_url());
            map.put("source_url", "首页");
            map.put("component", "首页-fof");
            map.put("position", String.valueOf(pos));
            Analytics.track(AnalyticsEvent.newPlatformEventWithParams("page_expose", "view", null, map));

            items.get(pos).setSeen(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the spacer type from getItemViewType; every other type gets a product cell.
        if (viewType == 1) {
            return new EmptyViewHolder(inflater.inflate(R.layout.adapter_item_fof_empty, null));
        }
        return new FofViewHolder(inflater.inflate(R.layout.adapter_fortune_fof, null));
    }

    public static class FofViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView typeView;
        public TextView nameView;
        public TextView earningsView;
        public TextView propertyView;
        public TextView incomeView;
        public LinearLayout statusLayout;
        public TextView userStatusView;


        /**
         * Looks up the product views once per holder, so binding does not search the view tree
         * again.
         */
        public FofViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.fortune_fof_ll);
            typeView = (TextView) itemView.findViewById(R.id.subject_fund_type);
            nameView = (TextView) itemView.findViewById(R.id.subject_fund_name);
            earningsView = (TextView) itemView.findViewById(R.id.subject_fund_earnings);
            incomeView = (TextView) itemView.findViewById(R.id.subject_fund_earnings_income);
            propertyView = (TextView) itemView.findViewById(R.id.subject_fund_property_one);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.subject_fund_ll);
            userStatusView = (TextView) itemView.findViewById(R.id.subject_user_status);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
