/*
 * Builds each row in code as a horizontal LinearLayout with the logo before the name. Each row is
 * filled from the bank list by position.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.identification.SuperBank;

import java.util.List;

/** The banks that can be bound, each as its logo and name. */
public class SuperBankAdapter extends RecyclerView.Adapter<SuperBankAdapter.Holder> {
    private final Context context;
    private final List<SuperBank> banks;

    public SuperBankAdapter(Context context, List<SuperBank> banks) {
        this.context = context;
        this.banks = banks;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Padding and sizes here are raw pixels, so the row looks smaller on denser screens.
        row.setPadding(16, 16, 16, 16);
        ImageView logo = new ImageView(context);
        // The logo is fixed at 48 by 48 pixels, and the name takes its own width.
        row.addView(logo, new LinearLayout.LayoutParams(48, 48));
        TextView name = new TextView(context);
        name.setPadding(12, 0, 0, 0);
        row.addView(name);
        return new Holder(row, logo, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SuperBank bank = banks.get(position);
        holder.name.setText(bank.getBank_name());
        // Each bind starts a load of the bank's logo into the row's ImageView.
        ImageLoader2.getInstance().load(holder.logo, bank.getBank_logo());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return banks == null ? 0 : banks.size();
    }

    /**
     * Keeps the two child views from creation, so binding needs no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;

        Holder(LinearLayout row, ImageView logo, TextView name) {
            super(row);
            this.logo = logo;
            this.name = name;
        }
    }
}
