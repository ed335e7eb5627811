/*
 * Adds to MultiItemAdapter the two listeners of this tab: option taps from the base class go to
 * onItemSelectListener, and convert wires the reset and confirm buttons of the type-3 bar row to
 * onEmptyClickListener. Either listener may be null or set later; each is read when its event
 * happens.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.homepage.earnings.FilterMultiEnty;
import com.solnotor.gslicai.R;

/**
 * The last drop-down filter tab, which holds several groups: a picked option goes to the
 * OnItemSelectListener, and the bar at the end resets the groups or confirms them.
 */
public class MultiFilterAdapter extends MultiItemAdapter {
    public interface OnItemSelectListener {
        void onMultiTabSelected(int position, String content);
    }

    /** The reset button of the bar; its confirm button goes to onConfirm. */
    public interface OnEmptyClickListener extends DropDownMenuCallbacks.OnOptionSelectedListener {
        void onReset(TextView showText);
    }

    public OnItemSelectListener onItemSelectListener;
    public OnEmptyClickListener onEmptyClickListener;

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        onEmptyClickListener = listener;
    }

    /**
     * Called only for option rows; content is the option's text.
     */
    @Override
    protected void onOptionClick(int position, String content) {
        if (onItemSelectListener != null) {
            onItemSelectListener.onMultiTabSelected(position, content);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterMultiEnty item) {
        // The base class fills in titles and options; only the bar row needs more here.
        super.convert(helper, item);
        if (item.getItemType() == 3) {
            // Set on every bind of a bar row, so a recycled holder gets fresh listeners. The
            // clicked TextView itself is passed to onReset and onConfirm.
            helper.getView(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEmptyClickListener != null) {
                        onEmptyClickListener.onReset((TextView) v);
                    }
                }
            });
            helper.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEmptyClickListener != null) {
                        onEmptyClickListener.onConfirm((TextView) v);
                    }
                }
            });
        }
    }
}
