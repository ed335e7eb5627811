/*
 * A row delegate of ProductAdapter that claims items whose index is 1 and draws the first topic of
 * each. Both click listeners are public fields used without null checks, so they must be set
 * before a row is tapped.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.fenmero.rice.android.bean.home.PrivateEquityResult;
import com.fenmero.rice.android.bean.home.TopicBean;
import com.solnotor.gslicai.R;

/**
 * The private-equity channel's topic rows (index 1): picture, title and summary, the section
 * title over the first; a row opens the topic page.
 */
public class CompanyItemProvider extends ProductAdapter.Delegate<PrivateEquityResult> {
    public OnItemClickListener itemClickListener;
    public OnTitleClickListener titleClickListener;

    public CompanyItemProvider(Context context) {
        super(context);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
    }

    @Override
    public boolean isForViewType(PrivateEquityResult item) {
        return item.getIndex() == 1;
    }

    @Override
    public void convert(final BaseViewHolder holder, PrivateEquityResult item) {
        // Only the first topic is shown; an empty topic list throws here.
        final TopicBean topic = item.getTopic().get(0);
        // The title's visibility depends on whether this is the first row of its type.
        holder.setGone(R.id.ll_title, item.getSingleTypePosition() == 0);
        holder.setText(R.id.tv_title, R.string.str_channel_topics);
        holder.setGone(R.id.iv_pic, true);
        ImageLoader2.getInstance().load((ImageView) holder.getView(R.id.iv_pic), topic.getPic());
        holder.setText(R.id.tv_name, topic.getTitle());
        holder.setGone(R.id.tv_intro, true);
        holder.setText(R.id.tv_intro, topic.getSummary());
        // Cleared because holders are reused across rows, and these fields would otherwise keep
        // another row's text.
        holder.setText(R.id.tv_label1, "").setText(R.id.tv_value1, "").setText(R.id.tv_label2, "").setText(R.id.tv_value2, "");
        holder.getView(R.id.ll_title).setOnClickListener(v -> titleClickListener.onTopicTitleClick(holder.getAdapterPosition()));
        // The position is read at click time, so it reflects the row's current place after inserts
        // or moves; the listener runs before the detail page opens.
        holder.getView(R.id.ll_item).setOnClickListener(v -> {
            itemClickListener.onSpecialReportClick(holder.getAdapterPosition());
            Router.openDetail(context, topic.getProduct_id(), "", topic.getNext_url(), 1001);
        });
    }
}
