/*
 * Binds LanguageItem entries to RecyclerView rows held by ItemViewHolder, showing a name, a
 * title-cased base name and a watch-video icon. The icon is hidden for the base language, and also
 * when the shared preferences hold any of five purchase flags. Each bind paints the row with a
 * colour picked at random from a fixed set. Each created row gets a ClickActions listener with
 * action code 4, this adapter and its holder.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.words.AppDataManager;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.LanguageSelectCallback;
import app.core.MultiAdapter;
import app.listeners.ClickActions;
import model.LanguageItem;

public final  class VideoListAdapter extends Adapter {

	public final SharedPreferences preferences;
	public final LayoutInflater inflater;
	public final ArrayList<LanguageItem> items;
	public final LanguageSelectCallback listener;
	public final Random random;
	/**
	 * Always false after construction, so the main name shows localName rather than the
	 * title-cased name.
	 */
	public final boolean useTargetLanguage;
	public int[] colors = null;
	public VideoListAdapter(ArrayList<LanguageItem> items,
			SwitchLingo activity, MultiAdapter listener) {
		this.items = items;
		this.listener = listener;
		preferences = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		new ActionBarHomeActivity();
		useTargetLanguage = false;
		// These are colour resource IDs, which is why onBindViewHolder passes them to
		// setBackgroundResource rather than using them as colour values.
		colors = new int[] { R.color.item1_color, R.color.item2_color, R.color.item3_color, R.color.item4_color,
                              R.color.item5_color, R.color.item6_color,R.color.item7_color, R.color.item8_color,R.color.item9_color, R.color.item10_color,
                              R.color.item11_color, R.color.item12_color,R.color.item13_color, R.color.item14_color};
		random = new Random();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		ItemViewHolder viewHolder=(ItemViewHolder) holder;
		CharSequence name1 = useTargetLanguage?toTitleCase(items.get(position).name) : items.get(position).localName;
		viewHolder.name.setText(name1);
		CharSequence baseName = toTitleCase(items.get(position).name);
		viewHolder.baseName.setText(baseName);
		viewHolder.watchVideoIcon.setImageResource(R.drawable.watch_video);
        if(items.get(position).name.equalsIgnoreCase(AppDataManager.baseLanguageName))viewHolder.watchVideoIcon.setVisibility(View.INVISIBLE);
        else viewHolder.watchVideoIcon.setVisibility(View.VISIBLE);
        
		// Any purchase hides the watch-video icon
		if(preferences.getBoolean("to_check_inapp_for_global_package", false)||
				preferences.getBoolean("subs_for_global_package", false)||
				preferences.getBoolean("to_check_remove_ads_inapp", false)||
				preferences.getBoolean("isBasePurchased", false)||
				preferences.getBoolean("to_check_inapp_for_base_language_switch", false))
        {
        	viewHolder.watchVideoIcon.setVisibility(View.INVISIBLE);
        }
		// A new index in 0..13 is drawn on every bind, so a row's colour changes each time it is
		// rebound, for example after scrolling back to it.
		int rand = random.nextInt(colors.length);
        int color = colors[rand];
		System.out.println("color : "+color);
        // Every non-negative position is even or odd, so this check passes for all rows.
        if(position==0||position%2==1||position%2==0){
		viewHolder.itemLayout.setBackgroundResource(color);
        }
	}

	@Override
	public ViewHolder onCreateViewHolder(android.view.ViewGroup parent,
			int viewType) {
		View view = inflater.inflate(R.layout.list_item, parent, false);
		ItemViewHolder viewHolder = new ItemViewHolder(view);
		view.setOnClickListener(new ClickActions(4, this, viewHolder));
		return viewHolder;
	}
	
	/**It will change the string into title i.e. the fist letter of every word will be capital and others will be in small letters.*/
	public final CharSequence toTitleCase(String str) {

		// Only ASCII letters form words here, because CASE_INSENSITIVE without UNICODE_CASE folds
		// ASCII only. For "o'neil fRANCE" the result is "O'Neil France", while digits and accented
		// letters are copied unchanged and split words.
		StringBuffer s = new StringBuffer();

		// Declare a Matcher matching a word and set input for the matcher
		Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(str);
		while (m.find())
			// For each word, repalce with first character to upper case and rest character to lower case
			m.appendReplacement(s, m.group(1).toUpperCase() + m.group(2).toLowerCase());
		m.appendTail(s);
		return s.toString();
	}

}
