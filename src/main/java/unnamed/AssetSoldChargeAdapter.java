/*
 * Binds each fixed-income holding in the adapter's items list into an inflated card row, showing
 * product name, term, subscription amount, benchmark rate and subscription date. The inherited
 * showAmount flag masks both amount and rate as "****", and a row click hands the bound item to
 * the inherited clickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.solnotor.gslicai.R;

public class AssetSoldChargeAdapter extends BaseListAdapter<UserAsset.GushouBean, AssetSoldChargeAdapter.AssetViewHolder> {

    public Context context;




    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so onBindViewHolder can resolve colour resources; RecyclerView always creates a
        // holder before binding it, so this is set by the time any bind runs.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asset_class_sold_charge, parent, false);
        return new AssetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssetViewHolder holder, int position) {
        final UserAsset.GushouBean item = items.get(position);

        String product_name = item.getProduct_name();
        String apply_date = item.getApply_date();
        String apply_amount = item.getApply_amount();

        holder.fundName.setText(product_name);

        // Term and rate both come from the nested product_gains object; the term is shown as-is
        // under the months label.
        String term_working = item.getProduct_gains().getTerm();
        holder.promptDay.setText(term_working);
        holder.leftLabel.setText("投资期限(月)");
        holder.rightLabel.setText("认购金额(元)");

        // Colour and text switch together: gold with the formatted amount when showAmount is true,
        // grey with "****" when masked.
        holder.paidInMoney.setTextColor(context.getResources().getColor(showAmount?R.color.gold_A97335:R.color.text_505050));
        holder.paidInMoney.setText(showAmount?NumberFormatUtils.format(apply_amount):"****");
        String string = item.getProduct_gains().getRate().trim();
        // Adds a percent sign only when missing, after trimming: " 5.2 " becomes "5.2%", while
        // "5.2%" stays unchanged.
        String rateStr = string.endsWith("%")?string:string+"%";
        // Masking happens after the suffix step, so a hidden rate shows exactly "****" with no
        // percent sign.
        rateStr = showAmount?rateStr:"****";
        holder.labelLeft.setText("业绩比较基准:" + rateStr);
        holder.labelRight.setText("认购时间:"+apply_date);

        // A fresh listener is attached on every bind and captures this position's item, so a
        // recycled row always reports the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while no listener is registered.
                if (clickListener != null) clickListener.onItemClick(item);
            }
        });

    }

    // ViewHolder
    public static class AssetViewHolder extends RecyclerView.ViewHolder {
        public ImageView hotTag;
        public ImageView selectTag;

        public TextView fundName;  //基金名
        public TextView leftLabel;
        public TextView rightLabel;
        public TextView promptDay;
        public TextView paidInMoney;
        public TextView labelLeft;
        public TextView labelRight;

        /**
         * Every child view is looked up once per holder, so binding does no view searches.
         */
        public AssetViewHolder(View itemView) {
            super(itemView);

            hotTag = itemView.findViewById(R.id.iv_tag_hot);
            selectTag = itemView.findViewById(R.id.iv_tag_select);
            fundName = itemView.findViewById(R.id.tv_fund_name);
            leftLabel = itemView.findViewById(R.id.tv_one_left_label);
            rightLabel = itemView.findViewById(R.id.tv_one_right_label);
            promptDay = itemView.findViewById(R.id.tv_first_time_prompt_day);
            paidInMoney = itemView.findViewById(R.id.tv_paid_in_money) ;
            labelLeft = itemView.findViewById(R.id.tv_label_left);
            labelRight = itemView.findViewById(R.id.tv_label_right);
        }


    }

}
