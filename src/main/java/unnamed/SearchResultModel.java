/*
 * A ListModel row that inflates the search-header layout and shows the title it was built with.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * The first row of a fresh page of search results: the kind of product found. SearchActivity
 * replaces its list when a page starts with this row.
 */
public class SearchResultModel extends ListModel {

    /**
     * Fixed at construction, so every bind shows the same text.
     */
    private final String title;

    public SearchResultModel(String title) {
        this.title = title;
    }

    @Override
    public ItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the list attaches
        // the row.
        return new ItemHolder(inflater.inflate(R.layout.item_fund_search_header, parent, false));
    }

    @Override
    public void bindViewHolder(ItemHolder holder, int position) {
        ((TextView) holder.rootView.findViewById(R.id.title)).setText(title);
    }
}
