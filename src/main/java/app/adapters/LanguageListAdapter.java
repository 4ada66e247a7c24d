/*
 * Lists WordEntry items as rows that show only the word. The number is hidden but keeps its space,
 * the image is removed from layout, and the row at selectedPosition gets a green arrow.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;

import model.WordEntry;

public final class LanguageListAdapter extends BaseAdapter {
	public final ArrayList<WordEntry> items;
	public final LayoutInflater li;
	/**
	 * -1 marks no row, and any value outside the list range has the same effect.
	 */
	public int selectedPosition = -1;
    public LanguageListAdapter(FragmentActivity baseFragment,ArrayList<WordEntry> items) {
this.items = items;
this.li = (LayoutInflater) baseFragment.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the WordEntry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi;
		// Rows are inflated fresh on each call, so an unselected row never carries an old green
		// arrow and needs no reset.
		vi = li.inflate(R.layout.list_item_language, parent, false);
		ImageView ivArrow = (ImageView) vi.findViewById(R.id.iv_arrow);
		ImageView ivImage = (ImageView) vi.findViewById(R.id.iv_image);
		TextView tvName = (TextView) vi.findViewById(R.id.tv_name);
		TextView tvNumber = (TextView) vi.findViewById(R.id.tv_number);
		tvName.setText(items.get(position).word);
		tvNumber.setVisibility(View.INVISIBLE);
		ivImage.setVisibility(View.GONE);
		if (position==selectedPosition) {
			ivArrow.setBackgroundResource(R.drawable.arrow_green);
		}
		return vi;
	}

}
