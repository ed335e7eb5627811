/*
 * Binds message-centre entries to a row layout that has both a PDF block and a plain content view.
 * convert builds an emphasized title from the message title and title type, and formats the
 * creation time. For the PDF mime type it shows the PDF block, its content and an unread red
 * point, while other messages show plain content and no red point. Each bind also reports the row
 * position to the item-visible listener, and toggles the transaction view from showVerified and
 * the title type.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.msg.center.MsgListBean;
import com.solnotor.gslicai.R;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgListBean, BaseViewHolder> {
    public boolean showVerified;
    public MsgListAdapter(List<MsgListBean> datas) {
        super(R.layout.item_rv_msg_detail, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgListBean item) {
        // Rows with no item or no message body are left unbound and keep whatever the recycled
        // view last showed.
        if (item == null || item.getMsg_body() == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        // The title is wrapped in em tags and rendered as HTML, so the title and its type share
        // one text view with the title emphasized.
        sb.append("<em>").append(item.getMsg_body().getTitle()).append("</em>").append(" ")
                .append(item.getMsg_body().getTitle_type());
        helper.setText(R.id.tv_time, DateFormatter.formatTime(item.getCreated()));
        helper.setText(R.id.tv_title, LinkUtils.fromHtml(sb.toString()));
        View tvRedPoint = helper.getView(R.id.tv_red_point);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        TextView tvPdfContent = (TextView) helper.getView(R.id.tv_pdf_content);
        View viewPdfIntervalLine = helper.getView(R.id.view_pdf_interval_line);
        View liPdf = helper.getView(R.id.li_pdf);
        // Each branch sets every toggled view explicitly, because rows are recycled between PDF
        // and ordinary messages.
        if ("application/pdf".equals(item.getMsg_body().getMime_type())) {
            viewPdfIntervalLine.setVisibility(View.VISIBLE);
            liPdf.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            tvPdfContent.setVisibility(View.VISIBLE);
            tvPdfContent.setText(item.getMsg_body().getContent());
            if(item.isUnread()){
                tvRedPoint.setVisibility(View.VISIBLE);
            }else{
                tvRedPoint.setVisibility(View.GONE);
            }
        } else {
            viewPdfIntervalLine.setVisibility(View.GONE);
            liPdf.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvPdfContent.setVisibility(View.GONE);
            tvContent.setText(item.getMsg_body().getContent());
            tvRedPoint.setVisibility(View.GONE);
        }
        // Fires on every bind, so the listener hears of a position each time it is rebound, not
        // only the first time.
        if(onItemVisibleListener!=null){
            onItemVisibleListener.onItemVisible(helper.getAdapterPosition());
        }
        // The transaction view depends on both the flag from setShowVerified and an exact match of
        // the title type against the fixed label.
        helper.setGone(R.id.tv_transaction,showVerified&&"信息已核验".equals(item.getMsg_body().getTitle_type()));
    }

    public void setShowVerified(boolean showVerified) {
        this.showVerified = showVerified;
    }
}
