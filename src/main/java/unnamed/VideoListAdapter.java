/*
 * BaseQuickAdapter over VideoBean rows using the item_search_video layout; convert fills each
 * recycled row's cover and three text fields from one bean.
 */
package unnamed;

import android.widget.ImageView;

import com.fenmero.rice.android.api.entity.homepage.VideoBean;
import com.solnotor.gslicai.R;

import java.util.List;

/** Rows of the video tab's lists: cover, title, category and publish date. */
public class VideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    /** The host's reload, for a row that asks for the list again. */
    public ItemClickListener itemClickListener;

    public VideoListAdapter(List<VideoBean> data) {
        super(R.layout.item_search_video, data);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        // Every view is set on each bind, so nothing from a recycled row's previous bean survives.
        ImageLoader2.getInstance().load((ImageView) helper.getView(R.id.iv_video_img), item.getPic());
        helper.setText(R.id.tv_video_title, item.getTitle());
        helper.setText(R.id.tv_video_type, item.getSCatogoryName());
        helper.setText(R.id.tv_video_time, item.getPublish_date());
    }
}
