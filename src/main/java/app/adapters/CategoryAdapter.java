/*
 * A checkbox row per CategoryItem2. Each row's click goes to an ItemClickListener that gets this
 * adapter, the box and the position. The caller supplies the starting selectedCount, and this
 * class never changes it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.words.AppDataManager;

import callbacks.HomeRefreshHandler;

import com.seltavik.ld.lang.activity.SettingSelectionActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;

import model.CategoryItem2;

/**
 * Checkbox list of the settings selection screen (languages or categories). selectedCount is kept
 * in step by ItemClickListener (kind 1) and by the screen's select-all box.
 */
public final class CategoryAdapter extends BaseAdapter {
	public final LayoutInflater inflater;
	public final HomeRefreshHandler listener;
	public final ArrayList items;
	public int selectedCount;

	public CategoryAdapter(int selectedCount, SettingSelectionActivity activity, ArrayList items) {
		// The activity is kept as its HomeRefreshHandler role.
		this.listener = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
		this.selectedCount = selectedCount;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		// The position is returned, not the item; callers read items for the CategoryItem2.
		return i;
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, since convertView is not reused, and with no
		// parent.
		View view = inflater.inflate(R.layout.list_item_add_setting_selection, null);
		TextView name = (TextView) view.findViewById(R.id.tv_name);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox1);
		// The transparent drawable hides the box graphic; checked state still comes from
		// item.selected.
		checkBox.setButtonDrawable(R.drawable.trans);
		CategoryItem2 item = (CategoryItem2) items.get(position);
		name.setText(AppDataManager.capitalizeFirstLetter(item.name));
		checkBox.setChecked(item.selected);
		// The click is set on the whole row, not just the box.
		view.setOnClickListener(new ItemClickListener(this, checkBox, position, 1));
		return view;
	}
}
