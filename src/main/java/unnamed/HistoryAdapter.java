/*
 * Binds each word string into item_search_word and registers tv_word for child clicks on every
 * bind.
 */
package unnamed;

import com.solnotor.gslicai.R;

import java.util.List;

/** Search history words, newest first; a tap on a word is a child click. */
public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter(List<String> data) {
        super(R.layout.item_search_word, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String word) {
        helper.setText(R.id.tv_word, word);
        helper.addOnClickListener(R.id.tv_word);
    }
}
