/*
 * Shows one subscription switch per SurveyBean and reports the user's flips by adapter position
 * through OnItemSwitchListener. The open flag on each bean is the state drawn on bind.
 * bindSubscribe and setAllChecked rewrite those flags and redraw every row, while refreshTag
 * redraws only the rows of one type.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.msg.center.SurveyBean;
import com.fenmero.rice.android.ui.home.msg.model.PushSubscribeModel;
import com.fenmero.rice.android.ui.view.SlideSwitchView;
import com.solnotor.gslicai.R;

import java.util.List;
import java.util.Map;

/**
 * The push settings' rows: one message tag each, with its subscription switch.
 */
public class PushSettingAdapter extends BaseQuickAdapter<SurveyBean, BaseViewHolder> {

    public interface OnItemSwitchListener {
        void onSwitchOff(int position);

        void onSwitchOn(int position);
    }

    public OnItemSwitchListener onItemSwitchListener;

    public PushSettingAdapter(List<SurveyBean> data) {
        super(R.layout.item_push_setting, data);
    }

    public void setOnItemSwitchListener(OnItemSwitchListener listener) {
        this.onItemSwitchListener = listener;
    }

    @Override
    public void convert(final BaseViewHolder helper, SurveyBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The listener is replaced on every bind, so a recycled switch reports this holder's
        // position read at flip time. RecyclerView gives that position as -1 once the row is gone.
        SlideSwitchView switchView = (SlideSwitchView) helper.getView(R.id.slide_switch);
        switchView.setState(item.isOpen());
        switchView.setSlideSwitchListener(new SlideSwitchView.SwitchListener() {
            @Override
            public void onSwitchOff() {
                if (onItemSwitchListener != null) {
                    onItemSwitchListener.onSwitchOff(helper.getAdapterPosition());
                }
            }

            @Override
            public void onSwitchOn() {
                if (onItemSwitchListener != null) {
                    onItemSwitchListener.onSwitchOn(helper.getAdapterPosition());
                }
            }
        });
    }

    /** Each tag's switch as the backend has it. */
    public void bindSubscribe(PushSubscribeModel model) {
        Map<String, Boolean> tags = model.getMsg_tags();
        for (SurveyBean bean : getData()) {
            // A tag turns on only when the map holds Boolean.TRUE for it; a missing tag, a null
            // value or a null map all turn it off.
            bean.setOpen(tags != null && Boolean.TRUE.equals(tags.get(bean.getType())));
        }
        notifyDataSetChanged();
    }

    /**
     * Only changes local flags and redraws; no request is made here.
     */
    public void setAllChecked(boolean checked) {
        for (SurveyBean bean : getData()) {
            bean.setOpen(checked);
        }
        notifyDataSetChanged();
    }

    /** Redraws the row of a tag whose switch the backend has taken. */
    public void refreshTag(String tag) {
        List<SurveyBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // tag must be non-null; every row with that type is redrawn, not just the first.
            if (tag.equals(data.get(i).getType())) {
                notifyItemChanged(i);
            }
        }
    }
}
