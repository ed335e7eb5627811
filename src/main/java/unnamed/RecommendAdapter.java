/*
 * Binds each suggested word through LinkUtils.highlight and registers tv_word as a child-click
 * view, so taps reach the adapter's child click listener rather than its item click listener.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.search.ItemsBean;
import com.solnotor.gslicai.R;

import java.util.List;

/** Suggested words for the typed text, the typed part marked; a tap on a word is a child click. */
public class RecommendAdapter extends BaseQuickAdapter<ItemsBean, BaseViewHolder> {

    public RecommendAdapter(List<ItemsBean> data) {
        super(R.layout.item_search_word, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemsBean item) {
        helper.setText(R.id.tv_word, LinkUtils.highlight(item.getWord()));
        helper.addOnClickListener(R.id.tv_word);
    }
}
