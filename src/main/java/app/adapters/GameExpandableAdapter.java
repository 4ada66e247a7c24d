/*
 * Feeds an ExpandableListView with exactly one group, whose header is groupLabel and whose
 * children are the strings in childLabels. getGroupView stores the capitalized group label in
 * selectedLabel and expands group 0; getChildView reads that field later. Both methods compare
 * selectedLabel with the capitalized "lblText", "lblImage" and "lblAudio" values of labelMap. The
 * match picks the header icon and colours and the highlight drawable on each child's text.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.words.AppDataManager;

import com.seltavik.ld.lang.punjabi.R;

import java.util.HashMap;

import helpers.DebugLog;
import androidx.core.content.ContextCompat;
import ui.DrawableUtils;

public final class GameExpandableAdapter extends BaseExpandableListAdapter {

	public final LayoutInflater childInflater;
	/**
	 * Set only in getGroupView; getChildView calls equals on it, so a child drawn before any
	 * header would throw NullPointerException.
	 */
	public String selectedLabel;
	public final LayoutInflater headerInflater;
	public final Context context;
	public final String groupLabel;
	public final String childLabels[];
	public final HashMap labelMap;

	public GameExpandableAdapter(androidx.fragment.app.FragmentActivity game, String label,
			String children[], HashMap map) {

		context = game;
		groupLabel = label;
		childLabels = children;
		labelMap = map;
		headerInflater = (LayoutInflater) game.getSystemService("layout_inflater");
		childInflater = (LayoutInflater) game.getSystemService("layout_inflater");

		new HashMap();

	}

	@Override
	public final Object getChild(int i, int j) {
		// The group index i is ignored because there is only one group; j indexes childLabels
		// directly.
		return ((Object) (childLabels[j]));
	}

	@Override
	public final long getChildId(int i, int j) {
		return j;
	}

	@Override
	public final View getChildView(int groupid, int childpos, boolean isLastChild,
			View convertView, ViewGroup parent) {

		String string = childLabels[childpos];

		DebugLog.log(" childposition :", groupid, System.out);

		if (convertView == null)
			convertView = childInflater.inflate(R.layout.game_elv_child, null);

		TextView childTvGame = (TextView) convertView.findViewById(R.id.tv_game_name);
		RelativeLayout rl_elv_child = (RelativeLayout) convertView.findViewById(R.id.rl_elv_child);
		rl_elv_child.setBackgroundResource(R.drawable.white_boarder);

		// Rows alternate colours by position: childpos 3 gives listcolor2, childpos 4 gives
		// listcolor1.
		convertView.setBackgroundResource((childpos % 2) == 1 ? R.color.listcolor2
				: R.color.listcolor1);
		childTvGame.setText(AppDataManager.capitalizeFirstLetter(string));

		 // If selectedLabel matches none of the three map values, no highlight is set, and a
		 // recycled row keeps its earlier text background.
		 if(selectedLabel.equals(AppDataManager.capitalizeFirstLetter((String)labelMap.get("lblText")))){
			 childTvGame.setBackgroundResource(R.drawable.highlight_selected_text_item_game);
		 }
		 else if(selectedLabel.equals(AppDataManager.capitalizeFirstLetter((String)labelMap.get("lblImage")))){
			 childTvGame.setBackgroundResource(R.drawable.highlight_selected_image_item_game);
		 }
		 else if(selectedLabel.equals(AppDataManager.capitalizeFirstLetter((String)labelMap.get("lblAudio")))){
			 childTvGame.setBackgroundResource(R.drawable.highlight_selected_audio_item_game);
		 }

		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return childLabels.length;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groupLabel;
	}

	@Override
	public final int getGroupCount() {
		// Always one group, so getGroup and getGroupView only ever see index 0.
		return 1;
	}

	@Override
	public final long getGroupId(int i) {
		return i;
	}

	@Override
	public final View getGroupView(int i, boolean flag, View view,
			ViewGroup viewgroup) {
		selectedLabel = AppDataManager.capitalizeFirstLetter(((String) getGroup(i)));
		if (view == null)
			view = headerInflater.inflate(R.layout.game_elv_header, null);

		// The cast assumes the parent is the ExpandableListView itself; expanding group 0 on each
		// header draw keeps the single group open.
		ExpandableListView expandableListView = (ExpandableListView) viewgroup;
		expandableListView.expandGroup(0);

		RelativeLayout rl_elv_header = (RelativeLayout) view
				.findViewById(R.id.rl_elv_header);

		TextView header_name = (TextView) view.findViewById(R.id.tv_name);
		ImageView header_image = (ImageView) view.findViewById(R.id.header_image);
		header_name.setText(selectedLabel);
		
		 // The text kind only sets the icon, so the header keeps its inflated or recycled
		 // background.
		 if(selectedLabel.equals(AppDataManager.capitalizeFirstLetter((String)labelMap.get("lblText")))){
			 header_image.setBackground(DrawableUtils.getDrawable(context,R.drawable.text));
		 }
		 else if(selectedLabel.equals(AppDataManager.capitalizeFirstLetter((String)labelMap.get("lblImage")))){
			 // The background resource set two lines below is applied last, so it is what the
			 // header shows.
			 rl_elv_header.setBackgroundColor(ContextCompat.getColor(context, R.color.image_game));
			 header_image.setBackground(DrawableUtils.getDrawable(context,R.drawable.image));
			 rl_elv_header.setBackgroundResource(R.drawable.image_game_header);
		 }
		 else if(selectedLabel.equals(AppDataManager.capitalizeFirstLetter((String)labelMap.get("lblAudio")))){
			 rl_elv_header.setBackgroundColor(ContextCompat.getColor(context, R.color.audio_game));
			 header_image.setBackground(DrawableUtils.getDrawable(context,R.drawable.audio));
			 rl_elv_header.setBackgroundResource(R.drawable.audio_game_header);
		 }

		return view;
	}

	@Override
	public final boolean hasStableIds() {
		// Ids are plain positions, so the list cannot track rows across data changes.
		return false;
	}

	@Override
	public final boolean isChildSelectable(int i, int j) {
		return true;
	}
}
