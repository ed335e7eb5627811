/*
 * Item types steer the whole adapter: getDefItemViewType returns each row's type,
 * onCreateDefViewHolder picks the layout for it, and convert fills title or option text. The
 * constructor's click listener forwards only option taps to the subclass's onOptionClick.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenmero.rice.android.api.entity.homepage.earnings.FilterMultiEnty;
import com.solnotor.gslicai.R;

/**
 * The grid of a drop-down filter tab. Rows of item type 1 are a group's title, type 2 its options
 * (type 5 in the Fuxin lists; the chosen one highlighted), type 3 the reset/confirm bar. A tap on an option goes to
 * onOptionClick with the option's position in the list and its text.
 */
public abstract class MultiItemAdapter extends BaseQuickAdapter<FilterMultiEnty, BaseViewHolder> {
    public FilterSelectListener filterSelectListener;

    public MultiItemAdapter() {
        super(null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Title and bar rows, and a position with no item, are ignored.
                FilterMultiEnty item = getItem(position);
                if (item != null && isOption(item.getItemType())) {
                    onOptionClick(position, item.getContent());
                }
            }
        });
    }

    public void setFilterSelectListener(FilterSelectListener listener) {
        filterSelectListener = listener;
    }

    protected abstract void onOptionClick(int position, String content);

    /** An option row: type 2, or type 5 as the Fuxin lists set it. */
    private static boolean isOption(int itemType) {
        return itemType == 2 || itemType == 5;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Type 1 takes the title layout, 2 or 5 the option layout, and every other type, 3
        // included, the bottom bar layout.
        int layout = viewType == 1 ? R.layout.item_filter_title
                : isOption(viewType) ? R.layout.item_filter_option : R.layout.item_filter_bottom;
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterMultiEnty item) {
        // Type 3 rows get nothing here; their buttons are for a subclass to wire.
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_filter_title, item.getTitle());
        } else if (isOption(item.getItemType())) {
            helper.setText(R.id.tv_filter_option, item.getContent());
            // The text colour follows isSelected on each bind, so a changed selection shows after
            // the row is bound again.
            helper.setTextColor(R.id.tv_filter_option, item.isSelected() ? 0xFF5889F9 : 0xFF333333);
        }
    }
}
