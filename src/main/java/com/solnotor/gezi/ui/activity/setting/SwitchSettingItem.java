/*
 * Builds and binds one settings row that shows a text label beside a check box. The list adapter
 * calls createViewHolder, which inflates the row and binds its views, then bindViewHolder, which
 * pushes the label, checked state and enabled look into that holder. A toggle by the user writes
 * back into openState and is passed on to the optional SwitchChangeListener, so the item object,
 * not the view, keeps the state between binds. The setters change fields only, and a bound row
 * shows a new enabled state after its next bind.
 */
package com.solnotor.gezi.ui.activity.setting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmero.baselibrary.utils.GSLog;
import com.solnotor.gslicai.R;

import unnamed.BaseSettingItem;
import unnamed.SettingAdapter;

public class SwitchSettingItem extends BaseSettingItem implements View.OnClickListener {

    private String label;
    private boolean openState = false;
    private SwitchChangeListener changeListener;
    private boolean enabled = true;
    private boolean shortLineAtBottom = false;
    private boolean dividerAtTop = false;

    @Override
    public SettingAdapter.ViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return createHeaderViewHolder(layoutInflater, viewGroup);
    }

    @Override
    public void bindViewHolder(SettingAdapter.ViewHolder viewHolder, int position) {
        // The cast assumes the holder came from this item's createViewHolder; a holder of another
        // type throws ClassCastException.
        bindHeaderViewHolder((HeaderViewHolder)viewHolder, position);
    }

    public SwitchSettingItem(String label, boolean openState) {
        this.label = label;
        this.openState = openState;
    }

    public HeaderViewHolder createHeaderViewHolder(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_switch_setting, viewGroup, false);
        return new SwitchSettingItem.HeaderViewHolder(view);
    }


    /**
     * The listener must be removed before setChecked, or the listener left by an earlier bind
     * would fire, rewriting openState and calling changeListener as if the user had toggled.
     */
    public void bindHeaderViewHolder(HeaderViewHolder headerViewHolder, int position) {
        //force clear all
        headerViewHolder.checkBox.setOnCheckedChangeListener(null);

        GSLog.logDebug("bind text: "+label+", openState: "+openState+", enabled: "+enabled);
        headerViewHolder.textLabel.setText(label);
        // openState starts as the state given at construction and follows each toggle, so a
        // rebind shows the last state.
        headerViewHolder.checkBox.setChecked(openState);
        headerViewHolder.checkBox.setEnabled(enabled);
        // A disabled box is dimmed to 65% opacity and gets no listener below, so it neither
        // records nor reports changes.
        if(enabled) {
            headerViewHolder.checkBox.setAlpha(1f);
        }  else {
            headerViewHolder.checkBox.setAlpha(0.65f);
        }

        if(enabled) {
            headerViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    openState = checked;
                    if(changeListener != null) {
                        // Reached only for changes made while the listener is attached, so the
                        // setChecked during a bind never triggers it.
                        changeListener.onSwitchChanged(checked);
                    }

                }
            });
        }
    }

    @Override
    public boolean showLongLineAtBottom(int position) {
        return false;
    }

    @Override
    public boolean showShortLineAtBottom(int position) {
        return shortLineAtBottom;
    }

    @Override
    public boolean showDividerAtTop(int position) {
        return dividerAtTop;
    }

    @Override
    public void onClick(View view) {
        // Clicks reach the inherited onClickListener only while the item is enabled; with a null
        // listener the click does nothing.
        if(enabled && onClickListener != null) {
            onClickListener.onClick(view);
        }
    }


    public void setChangeListener(SwitchChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Only updates the field; the checkbox look and listener change on the next bindViewHolder.
     */
    public void setItemEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShortLineAtBottom(boolean shortLineAtBottom) {
        this.shortLineAtBottom = shortLineAtBottom;
    }

    static class HeaderViewHolder extends SettingAdapter.ViewHolder {
        @BindView(R.id.text_label)
        TextView textLabel;

        @BindView(R.id.check_box)
        CheckBox checkBox;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SwitchChangeListener {
        void onSwitchChanged(boolean checked);
    }
}
