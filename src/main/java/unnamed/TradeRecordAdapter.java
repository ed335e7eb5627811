/*
 * Shows a TradeRecordBean's records in a RecyclerView, one adapter_trade_record row per record.
 * Binding fills operation, amount with currency, product name, time and state, colors the state
 * text by its wording, manages the divider and shows one of four detail blocks sized to the
 * record's description table. Tapping a row opens RecordDetailActivity with that record as the
 * "RecordsBean" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.mine.TradeRecordBean;
import com.fenmero.rice.android.ui.activities.traderecord.RecordDetailActivity;
import com.solnotor.gslicai.R;

public class TradeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to start the detail activity from a row tap.
     */
    public Context context;
    /**
     * May be null; getItemCount then reports no rows, so nothing is bound until a bean is
     * supplied.
     */
    public TradeRecordBean recordBean;

    public TradeRecordAdapter(Context context, TradeRecordBean recordBean) {
        this.context = context;
        this.recordBean = recordBean;
    }

    /**
     * Only swaps the reference without notifying the adapter, so rows already on screen keep the
     * old data until the caller triggers a refresh.
     */
    public void setRecordBean(TradeRecordBean recordBean) {
        this.recordBean = recordBean;
    }

    @Override
    public int getItemCount() {
        // A null bean and an empty records list both give zero rows; otherwise the count is the
        // records list size.
        if (recordBean == null || recordBean.getRecords().size() == 0) {
            return 0;
        }
        return recordBean.getRecords().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TradeRecordBean.RecordsBean record = recordBean.getRecords().get(position);
        // The cast holds because onCreateViewHolder creates only RecordViewHolder instances.
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        recordViewHolder.statusView.setText(record.getOperation());
        // Amount and currency are joined with no separator, so 500 and USD show as 500USD.
        recordViewHolder.moneyView.setText(record.getAmount() + record.getApply_currency());
        recordViewHolder.nameView.setText(record.getProduct_name());
        recordViewHolder.timeView.setText(record.getTime());
        // A state containing 成功 (success) gets #3F9C09 when it is exactly 确认成功 and #A97335
        // otherwise; one containing 中 (in progress) gets #505050 in both branches. Any other state
        // sets no color, so the view keeps the color from the record this recycled holder showed
        // before.
        String state = record.getState();
        if (!state.contains("成功")) {
            if (state.contains("中")) {
                if ("确认中".equals(state)) {
                    recordViewHolder.resultView.setTextColor(Color.parseColor("#505050"));
                } else {
                    recordViewHolder.resultView.setTextColor(Color.parseColor("#505050"));
                }
            }
        } else {
            if ("确认成功".equals(state)) {
                recordViewHolder.resultView.setTextColor(Color.parseColor("#3F9C09"));
            } else {
                recordViewHolder.resultView.setTextColor(Color.parseColor("#A97335"));
            }
        }
        recordViewHolder.resultView.setText(record.getState());
        // The last row hides its divider. The check uses the count at bind time, so a row that was
        // last and is not rebound after more rows arrive keeps its divider hidden.
        if (position == getItemCount() - 1) {
            recordViewHolder.lineView.setVisibility(View.GONE);
        } else {
            recordViewHolder.lineView.setVisibility(View.VISIBLE);
        }

        // desc_table is a list of title/content pairs, and its size picks the visible detail
        // block. An empty table hides the whole tail. Sizes above four show the tail but set none
        // of the blocks, which keep the visibility from this holder's previous bind.
        if (record.getDesc_table().size() == 0) {
            recordViewHolder.tailLayout.setVisibility(View.GONE);
        } else {
            recordViewHolder.tailLayout.setVisibility(View.VISIBLE);
            // Exactly one block is made visible and the other three hidden, because a recycled
            // holder may still show the block of an earlier record.
            if (record.getDesc_table().size() == 1) {
                recordViewHolder.typeOneLayout.setVisibility(View.VISIBLE);
                recordViewHolder.typeTwoLayout.setVisibility(View.GONE);
                recordViewHolder.typeThreeLayout.setVisibility(View.GONE);
                recordViewHolder.typeFourLayout.setVisibility(View.GONE);

                // A pair is written only when it is non-null with exactly two entries, index 0 as
                // title and index 1 as content. For example [[Fee, 2.00]] puts Fee and 2.00 in the
                // single block; a malformed pair leaves that block's views with their earlier
                // text.
                if (record.getDesc_table().get(0) != null && record.getDesc_table().get(0).size() == 2) {
                    recordViewHolder.oneTitleView.setText(record.getDesc_table().get(0).get(0));
                    recordViewHolder.oneContentView.setText(record.getDesc_table().get(0).get(1));
                }
            } else if (record.getDesc_table().size() == 2) {
                recordViewHolder.typeOneLayout.setVisibility(View.GONE);
                recordViewHolder.typeTwoLayout.setVisibility(View.VISIBLE);
                recordViewHolder.typeThreeLayout.setVisibility(View.GONE);
                recordViewHolder.typeFourLayout.setVisibility(View.GONE);

                if (record.getDesc_table().get(0) != null && record.getDesc_table().get(0).size() == 2) {
                    recordViewHolder.twoTitleAView.setText(record.getDesc_table().get(0).get(0));
                    recordViewHolder.twoContentAView.setText(record.getDesc_table().get(0).get(1));
                }
                if (record.getDesc_table().get(1) != null && record.getDesc_table().get(1).size() == 2) {
                    recordViewHolder.twoTitleBView.setText(record.getDesc_table().get(1).get(0));
                    recordViewHolder.twoContentBView.setText(record.getDesc_table().get(1).get(1));
                }
            } else if (record.getDesc_table().size() == 3) {
                recordViewHolder.typeOneLayout.setVisibility(View.GONE);
                recordViewHolder.typeTwoLayout.setVisibility(View.GONE);
                recordViewHolder.typeThreeLayout.setVisibility(View.VISIBLE);
                recordViewHolder.typeFourLayout.setVisibility(View.GONE);

                if (record.getDesc_table().get(0) != null && record.getDesc_table().get(0).size() == 2) {
                    recordViewHolder.threeTitleAView.setText(record.getDesc_table().get(0).get(0));
                    recordViewHolder.threeContentAView.setText(record.getDesc_table().get(0).get(1));
                }
                if (record.getDesc_table().get(1) != null && record.getDesc_table().get(1).size() == 2) {
                    recordViewHolder.threeTitleBView.setText(record.getDesc_table().get(1).get(0));
                    recordViewHolder.threeContentBView.setText(record.getDesc_table().get(1).get(1));
                }
                if (record.getDesc_table().get(2) != null && record.getDesc_table().get(2).size() == 2) {
                    recordViewHolder.threeTitleCView.setText(record.getDesc_table().get(2).get(0));
                    recordViewHolder.threeContentCView.setText(record.getDesc_table().get(2).get(1));
                }
            } else if (record.getDesc_table().size() == 4) {
                recordViewHolder.typeOneLayout.setVisibility(View.GONE);
                recordViewHolder.typeTwoLayout.setVisibility(View.GONE);
                recordViewHolder.typeThreeLayout.setVisibility(View.GONE);
                recordViewHolder.typeFourLayout.setVisibility(View.VISIBLE);

                if (record.getDesc_table().get(0) != null && record.getDesc_table().get(0).size() == 2) {
                    recordViewHolder.fourTitleAView.setText(record.getDesc_table().get(0).get(0));
                    recordViewHolder.fourContentAView.setText(record.getDesc_table().get(0).get(1));
                }
                if (record.getDesc_table().get(1) != null && record.getDesc_table().get(1).size() == 2) {
                    recordViewHolder.fourTitleBView.setText(record.getDesc_table().get(1).get(0));
                    recordViewHolder.fourContentBView.setText(record.getDesc_table().get(1).get(1));
                }
                if (record.getDesc_table().get(2) != null && record.getDesc_table().get(2).size() == 2) {
                    recordViewHolder.fourTitleCView.setText(record.getDesc_table().get(2).get(0));
                    recordViewHolder.fourContentCView.setText(record.getDesc_table().get(2).get(1));
                }
                if (record.getDesc_table().get(3) != null && record.getDesc_table().get(3).size() == 2) {
                    recordViewHolder.fourTitleDView.setText(record.getDesc_table().get(3).get(0));
                    recordViewHolder.fourContentDView.setText(record.getDesc_table().get(3).get(1));
                }
            }
        }

        // A new listener replaces the previous one on every bind and captures this bind's record,
        // so a tap opens the record shown when the row was bound.
        recordViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecordDetailActivity.class);
                // The record travels under the key RecordsBean, which the reader must use as well;
                // putExtra with an object requires it to be Serializable or Parcelable.
                intent.putExtra("RecordsBean", record);
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_trade_record, parent, false);
        // viewType is ignored: every row uses the same layout and holder.
        return new RecordViewHolder(view);
    }


    /**
     * Looks up every row view once when the holder is created, so binding only sets text, color
     * and visibility. As an inner class it keeps a reference to the adapter.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, timeView, statusView, moneyView, resultView, oneTitleView, oneContentView, twoTitleAView, twoContentAView,
                twoTitleBView, twoContentBView, threeTitleAView, threeContentAView, threeTitleBView, threeContentBView,
                threeTitleCView, threeContentCView, fourTitleAView, fourContentAView, fourTitleBView, fourContentBView,
                fourTitleCView, fourContentCView, fourTitleDView, fourContentDView;
        public ImageView lineView;
        public RelativeLayout tailLayout;
        public LinearLayout typeOneLayout, typeTwoLayout, typeThreeLayout, typeFourLayout;
        public View rootView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.trade_record_root);
            statusView = itemView.findViewById(R.id.record_item_status);
            moneyView = itemView.findViewById(R.id.record_item_money);
            nameView = itemView.findViewById(R.id.record_item_name);
            timeView = itemView.findViewById(R.id.record_item_time);
            resultView = itemView.findViewById(R.id.record_item_result);
            lineView = itemView.findViewById(R.id.item_line);

            // The tail holds four alternative blocks; the one, two, three and four groups map to
            // tables of that many pairs, with suffixes a to d for pair order.
            tailLayout = itemView.findViewById(R.id.rl_tail_shows);
            typeOneLayout = itemView.findViewById(R.id.record_type_one);
            oneTitleView = itemView.findViewById(R.id.one_title);
            oneContentView = itemView.findViewById(R.id.one_content);

            typeTwoLayout = itemView.findViewById(R.id.record_type_two);
            twoTitleAView = itemView.findViewById(R.id.two_title_a);
            twoContentAView = itemView.findViewById(R.id.two_content_a);
            twoTitleBView = itemView.findViewById(R.id.two_title_b);
            twoContentBView = itemView.findViewById(R.id.two_content_b);

            typeThreeLayout = itemView.findViewById(R.id.record_type_three);
            threeTitleAView = itemView.findViewById(R.id.three_title_a);
            threeContentAView = itemView.findViewById(R.id.three_content_a);
            threeTitleBView = itemView.findViewById(R.id.three_title_b);
            threeContentBView = itemView.findViewById(R.id.three_content_b);
            threeTitleCView = itemView.findViewById(R.id.three_title_c);
            threeContentCView = itemView.findViewById(R.id.three_content_c);

            typeFourLayout = itemView.findViewById(R.id.record_type_four);
            fourTitleAView = itemView.findViewById(R.id.four_title_a);
            fourContentAView = itemView.findViewById(R.id.four_content_a);
            fourTitleBView = itemView.findViewById(R.id.four_title_b);
            fourContentBView = itemView.findViewById(R.id.four_content_b);
            fourTitleCView = itemView.findViewById(R.id.four_title_c);
            fourContentCView = itemView.findViewById(R.id.four_content_c);
            fourTitleDView = itemView.findViewById(R.id.four_title_d);
            fourContentDView = itemView.findViewById(R.id.four_content_d);
        }
    }
}
