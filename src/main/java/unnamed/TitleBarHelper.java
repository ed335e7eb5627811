/*
 * Builds a row of tappable column headers and keeps the sort state on the container view itself.
 * The plain tag holds the last tapped column, and the tag keyed by R.id.ll_title holds {column,
 * order}. bindTitles sets the plain tag and requestSort reads both tags and writes the keyed one,
 * while updateSort overwrites the keyed tag from a rule string; rebuilding the titles does not
 * clear it.
 */
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmero.rice.model.self.SelfChooseBean;

import java.util.List;

/**
 * The column titles of a watchlist table. A tap on a title asks the table whether it may sort
 * (sortClick); requestSort then steps that column through descending (2), ascending (1) and none
 * (0) and reports the rule "column|order".
 */
public class TitleBarHelper {
    private static final TitleBarHelper INSTANCE = new TitleBarHelper();

    public static TitleBarHelper getInstance() {
        return INSTANCE;
    }

    public void bindTitles(LinearLayout container, List<SelfChooseBean.Title> titles, int[] widths, Callback tipsCallback, Callback sortClick) {
        container.removeAllViews();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            TextView cell = new TextView(container.getContext());
            cell.setText(titles.get(i).getTitle());
            cell.setGravity(Gravity.CENTER);
            // Columns past the end of widths, or every column when widths is null, wrap their
            // text.
            int width = widths != null && i < widths.length ? widths[i] : LinearLayout.LayoutParams.WRAP_CONTENT;
            container.addView(cell, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            final int column = i;
            cell.setOnClickListener(v -> {
                // The column is stored before sortClick runs, which is how requestSort finds out
                // which header was tapped.
                container.setTag(column);
                if (sortClick != null) {
                    sortClick.callback();
                }
            });
        }
    }

    /** Shows rule ("column|order") as the header's sort state. */
    public void updateSort(LinearLayout container, String rule) {
        if (rule == null || !rule.contains("|")) {
            return;
        }
        String[] parts = rule.split("\\|");
        // Non-numeric parts make parseInt throw NumberFormatException; "3|1" stores {3, 1}.
        container.setTag(com.solnotor.gslicai.R.id.ll_title, new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])});
    }

    public void requestSort(LinearLayout container, ResultCallback<String> callback) {
        Object tag = container.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        int column = (Integer) tag;
        Object state = container.getTag(com.solnotor.gslicai.R.id.ll_title);
        // The previous order counts only for the same column: with the state {3, 2}, a tap on
        // column 3 starts from 2 and a tap on column 1 starts from 0.
        int order = state instanceof int[] && ((int[]) state)[0] == column ? ((int[]) state)[1] : 0;
        // 0 becomes 2, 2 becomes 1 and anything else becomes 0, so repeated taps on column 1
        // report "1|2", then "1|1", then "1|0".
        order = order == 0 ? 2 : order == 2 ? 1 : 0;
        container.setTag(com.solnotor.gslicai.R.id.ll_title, new int[]{column, order});
        callback.onResult(column + "|" + order);
    }
}
