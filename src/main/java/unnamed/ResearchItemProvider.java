/*
 * Draws the visit-report rows (index 2) of the private-equity channel from the first report of
 * each item. Every bind rewrites all the text and visibility fields, so a holder reused from
 * another product row shows nothing left over. A title click goes to both the title listener and
 * the research listener; a row click goes to the item listener and opens the report's detail page.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.bean.home.PrivateEquityResult;
import com.fenmero.rice.android.bean.home.ReportBean;
import com.solnotor.gslicai.R;

/**
 * The private-equity channel's visit reports (index 2): title and date, the section title over
 * the first report (the report flag); the title asks for the research list, a row opens the report.
 */
public class ResearchItemProvider extends ProductAdapter.Delegate<PrivateEquityResult> {

    public interface OnResearchClickListener {
        void onResearchClick();
    }

    public OnItemClickListener itemClickListener;
    public OnTitleClickListener titleClickListener;
    /**
     * Called from the title click after titleClickListener; there is no null check, so it must be
     * set before the title is clicked.
     */
    public OnResearchClickListener onResearchClickListener;

    public ResearchItemProvider(Context context) {
        super(context);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
    }

    public void setOnResearchClickListener(OnResearchClickListener listener) {
        onResearchClickListener = listener;
    }

    @Override
    public boolean isForViewType(PrivateEquityResult item) {
        return item.getIndex() == 2;
    }

    @Override
    public void convert(final BaseViewHolder holder, PrivateEquityResult item) {
        // Only the first report of the item is drawn; an empty or missing report list throws here.
        final ReportBean report = item.getReport().get(0);
        // The visibility of the section title follows the item's report flag, so only the row that
        // carries the flag shows the header.
        holder.setGone(R.id.ll_title, item.isReport());
        // The header text is always the channel-reports string, whatever the title holder showed
        // before.
        holder.setText(R.id.tv_title, R.string.str_channel_reports);
        holder.setGone(R.id.iv_pic, false);
        holder.setGone(R.id.tv_intro, false);
        holder.setText(R.id.tv_name, report.getTitle());
        // The first value and the whole second label/value pair are cleared so that figures from a
        // reused product row do not stay on the screen.
        holder.setText(R.id.tv_label1, report.getPublish_date()).setText(R.id.tv_value1, "")
                .setText(R.id.tv_label2, "").setText(R.id.tv_value2, "");
        holder.getView(R.id.ll_title).setOnClickListener(v -> {
            titleClickListener.onReportTitleClick(holder.getAdapterPosition());
            // The title listener runs first, then the research listener; both are called without a
            // null check.
            onResearchClickListener.onResearchClick();
        });
        holder.getView(R.id.ll_item).setOnClickListener(v -> {
            itemClickListener.onResearchReportClick(holder.getAdapterPosition());
            // The numeric content id is turned into the string id that Router expects. Request
            // code 1001 makes it a for-result start when the context is an Activity.
            Router.openDetail(context, String.valueOf(report.getContent_id()), "", report.getNext_url(), 1001);
        });
    }
}
