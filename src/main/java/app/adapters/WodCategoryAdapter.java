/*
 * Backs a ListView of WodCategoryItem rows, each with a name and a CheckBox. The box's change
 * listener writes the item's selected flag, moves selectedCount by one and tells the activity
 * whether every row is now selected. A tap anywhere on the row toggles the box, so both paths go
 * through that one listener. selectedCount starts from the value the caller passes.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.SettingSelectionActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;

import model.WodCategoryItem;

/**
 * The checkbox rows of the word-of-the-day categories. A tap on a row toggles its box, whose check
 * sets its item's selected flag and keeps selectedCount, and the screen's select-all box, in step.
 */
public final class WodCategoryAdapter extends BaseAdapter {
    public final SettingSelectionActivity activity;
    public final ArrayList items;
    public int selectedCount;

    public WodCategoryAdapter(SettingSelectionActivity activity, ArrayList items, int selectedCount) {
        this.activity = activity;
        this.items = items;
        this.selectedCount = selectedCount;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.list_item_add_setting_selection, parent, false);
        WodCategoryItem item = (WodCategoryItem) items.get(position);
        CheckBox checkBox = row.findViewById(R.id.checkbox1);
        ((TextView) row.findViewById(R.id.tv_name)).setText(item.name);
        // The old listener is removed before setChecked. Otherwise a recycled row would fire the
        // previous item's listener during binding and change that item's flag and the count.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.selected);
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            item.selected = checked;
            selectedCount += checked ? 1 : -1;
            // For example, with 4 items of which 3 are selected, checking the fourth makes the
            // count 4 and passes true.
            activity.setAllSelected(selectedCount == items.size());
        });
        row.setOnClickListener(view -> checkBox.toggle());
        return row;
    }
}
