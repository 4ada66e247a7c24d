/*
 * Lists CategoryItem2 names as checkbox rows for GameLevelActivity. Each row's check state mirrors
 * the item's selected flag. A tap on a row goes to an ItemClickListener of kind 0, which flips the
 * checkbox and the flag and updates selectedCount. It then tells listener whether selectedCount
 * equals the list size.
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

import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;

import model.CategoryItem2;

public final class SelectionAdapter extends BaseAdapter {
	public final LayoutInflater inflater;
	public final HomeRefreshHandler listener;
	public final ArrayList items;
	/**
	 * The caller must pass the true number of selected items, since the all-selected check
	 * compares this count with items.size().
	 */
	public int selectedCount;

	public SelectionAdapter(
			int selectedCount
			, GameLevelActivity home,
			ArrayList items) {

		this.listener = home;
		this.items = items;
		inflater = LayoutInflater.from(home);
		this.selectedCount = selectedCount;

	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return i;
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call, so state from a recycled view never leaks into
		// another position.
		View view = inflater.inflate(R.layout.list_item_add_setting_selection,
				null);

		TextView text_name = (TextView) view.findViewById(R.id.tv_name);
		CheckBox checkbox1 = (CheckBox) view.findViewById(R.id.checkbox1);
		checkbox1.setButtonDrawable(R.drawable.trans);
		text_name.setText(AppDataManager
				.capitalizeFirstLetter(((CategoryItem2) items.get(position))
						.name));

		if (((CategoryItem2) items.get(position)).selected) {

			checkbox1.setChecked(true);

		} else {

			checkbox1.setChecked(false);

		}

		convertView = view;
		// The click is on the whole row, with the checkbox passed as the target to toggle, so a
		// tap anywhere on the row changes the selection.
		convertView
				.setOnClickListener(new ItemClickListener(this, checkbox1,
						position, 0));

		return convertView;
	}
}
