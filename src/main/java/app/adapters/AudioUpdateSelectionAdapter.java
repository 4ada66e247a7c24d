/*
 * Shows a checkable list of CategoryItem2 entries. Each row shows the entry's name with its words
 * capitalized and a checkbox set from its selected flag. Tapping anywhere on the row passes the
 * checkbox and position to ItemClickListener with action code 3.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.HomeActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;

import model.CategoryItem2;

public final class AudioUpdateSelectionAdapter extends BaseAdapter {
	public final ArrayList<CategoryItem2> items;
	public final LayoutInflater inflater;
	public static final int DEFAULT_MODE = 0;

	public AudioUpdateSelectionAdapter(HomeActivity activity,ArrayList<CategoryItem2> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
	}

	
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position itself, not the CategoryItem2, so callers must read items directly.
	 */
	@Override
	public Object getItem(int position) {
	
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so the checkbox state is
		// always set from the model rather than left over from a reused row.
		View vi =inflater.inflate(R.layout.list_audio_update_selection, null);
		TextView name = (TextView)vi.findViewById(R.id.tv_name);
		RelativeLayout rl = (RelativeLayout) vi.findViewById(R.id.rl_list_items);
         final CheckBox checkBox = (CheckBox) vi.findViewById(R.id.checkbox1);
         
       System.out.println("lang name : "+ items.get(position).name);
       name.setText(AppDataManager.capitalizeWords(items.get(position).name));
      
       checkBox.setChecked(items.get(position).selected);
         
         // The whole row takes the click and passes its checkbox and position to ItemClickListener.
         vi.setOnClickListener(new ItemClickListener(this,checkBox,position,3));
		return vi;
	}

	
}
