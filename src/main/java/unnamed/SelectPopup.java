/*
 * Each show call builds a fresh ListView and a focusable PopupWindow that shows only the items'
 * texts, anchored below the given view. The listener field is read when events fire, so a listener
 * set after show still hears them. It gets true right after showing, false from the dismiss
 * listener, and the picked text after a tap closes the popup.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of choices under a field. Choosing one dismisses it and passes the text to the
 * listener; the listener also hears when the list opens and closes.
 */
public class SelectPopup {
    private final Activity activity;
    private SelectPopupListener listener;
    /**
     * The popup of the latest show call, which the item click dismisses.
     */
    private PopupWindow popupWindow;

    public SelectPopup(Activity activity) {
        this.activity = activity;
    }

    public void setListener(SelectPopupListener listener) {
        this.listener = listener;
    }

    public void show(View anchor, final List<SelectItem> items) {
        List<String> texts = new ArrayList<>();
        for (SelectItem item : items) {
            texts.add(item.text);
        }
        ListView list = new ListView(activity);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, texts));
        // An anchor not yet laid out has width 0, so the list takes the full width instead.
        popupWindow = new PopupWindow(list, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onShowStateChanged(false);
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissing first means the listener hears onShowStateChanged(false) before
            // onItemSelected.
            popupWindow.dismiss();
            if (listener != null) {
                listener.onItemSelected(items.get(position).text);
            }
        });
        popupWindow.showAsDropDown(anchor);
        // Only the opening is reported here; closing comes through the dismiss listener above.
        if (listener != null) {
            listener.onShowStateChanged(true);
        }
    }

    public interface SelectPopupListener {
        void onShowStateChanged(boolean expand);

        void onItemSelected(String content);
    }
}
