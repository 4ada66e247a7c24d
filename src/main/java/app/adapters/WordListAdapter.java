/*
 * Serves one of two list kinds, fixed by which constructor runs. Mode 0 shows LanguageItem rows
 * with a title-cased name and local name on alternating background colours. Mode 1 treats each
 * element as a '|'-separated string and builds an audio score row with the text, a right or wrong
 * smiley, and a sound button wired to ClickActions action 3. The player field is shared with
 * AudioCompletionListener, which releases it and clears showTargetLanguage when playback ends.
 */
package app.adapters;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners.ClickActions;
import ui.DrawableUtils;
import model.LanguageItem;

public final class WordListAdapter extends BaseAdapter{
	/**
	 * Raw list whose element type depends on mode: LanguageItem in mode 0 and String in mode 1. A
	 * mismatch throws ClassCastException when rows are read.
	 */
	public final ArrayList lItems;
	public final LayoutInflater inflater;
	public boolean showTargetLanguage = false;
	/**
	 * Holds SharedPreferences in mode 0 and the passed HashMap in mode 1.
	 */
	public final Object prefs;
	public final Context context;
	/** 0: language list, otherwise audio score list. */
	public final int mode;
	public WordListAdapter(ArrayList items, Context context,
			boolean showTargetLanguage) {
		mode = 0;
		this.context = context;
		this.lItems = items;
		prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		player = new ActionBarHomeActivity();
		this.showTargetLanguage = showTargetLanguage;
	}
	
	/**
	 * In this mode-1 constructor, player stays null and showTargetLanguage stays false until set
	 * from outside.
	 */
	public WordListAdapter(Context context, ArrayList items, HashMap map) {
		mode = 1;
		this.lItems = items;
		this.context = context;
		
		prefs = map;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/** Capitalizes the first letter of every word and lowercases the rest. */
	public static String toTitleCase(String text) {
		StringBuffer buffer = new StringBuffer();
		// "hELLO wORLD" becomes "Hello World", and characters outside a-z are copied unchanged,
		// the same rule as VideoListAdapter's toTitleCase.
		Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(text);
		while (matcher.find()) {
			matcher.appendReplacement(buffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
		}
		return matcher.appendTail(buffer).toString();
	}
	
	
	@Override
	public int getCount() {
		switch (mode) {
		case 0:
			return lItems.size();


		default:
			return lItems.size();
		}
		
	}

	@Override
	public Object getItem(int position) {
		switch (mode) {
		case 0:
			return lItems.get(position);


		
		default:
			return position;
		}
		
	}

	@Override
	public long getItemId(int position) {
		// Mode 0 uses the LanguageItem's own id, while mode 1 falls back to the position.
		switch (mode) {
		case 0:
			return ((LanguageItem) lItems.get(position)).id;

		
		default:
			return position;
		}
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi;
		switch (mode) {
		case 0:
			vi = inflater.inflate(R.layout.list_item_simple, parent, false);

			TextView tvLN = (TextView) vi.findViewById(R.id.tv_local_name);
			TextView tvN = (TextView) vi.findViewById(R.id.tv_name);
			TextView tvS = (TextView) vi.findViewById(R.id.tv_semi);

			
				// Both branches set the same texts, and the flag only adds a log line.
				if (showTargetLanguage) {

				    System.out.println(" target language : "
							+ ((LanguageItem) lItems.get(position)).name);
					tvN.setText(toTitleCase(((LanguageItem) lItems.get(position)).name));
					tvLN.setText(toTitleCase(((LanguageItem) lItems.get(position)).localName));
				} else {
					tvLN.setText(toTitleCase(((LanguageItem) lItems.get(position)).localName));

					tvN.setText(toTitleCase(((LanguageItem) lItems.get(position)).name));
				
				}
			
			// Odd rows take listcolor1, and even rows, including row 0, take listcolor2.
			if (position % 2 == 1) {
				vi.setBackgroundResource(R.color.listcolor1);
			} else {
				vi.setBackgroundResource(R.color.listcolor2);
			}

			break;

		default:
			vi = inflater.inflate(R.layout.list_item_audio_score, parent, false);

			final TextView figcorrect = (TextView) vi.findViewById(R.id.correctword);
	
			
			figcorrect.setMovementMethod(new ScrollingMovementMethod());
			final ImageView sound = (ImageView) vi.findViewById(R.id.iv_sound);
			ImageView smiley = (ImageView) vi.findViewById(R.id.iv_smiley);
			LinearLayout llWordBg = (LinearLayout) vi.findViewById(R.id.ll_score_text);
			RelativeLayout rLImage = (RelativeLayout) vi.findViewById(R.id.rl_score_image);
			llWordBg.setBackground(DrawableUtils.getDrawable(context, R.drawable.score_white_part_left));
			rLImage.setBackground(DrawableUtils.getDrawable(context, R.drawable.score_white_part_right));
			sound.setBackground(DrawableUtils.getDrawable(context, R.drawable.game_answr_audio));
			// Expects at least three fields, for example "word|x|true". Field 0 is shown and field
			// 2 picks the smiley, and fewer fields throw ArrayIndexOutOfBoundsException.
			String[] strSplit = ((String) lItems.get(position)).split("\\|");
			figcorrect.setText(strSplit[0]);
			// The value is compared ignoring case, so "TRUE" also counts as right, and any other
			// value shows the wrong smiley.
			if (strSplit[2].equalsIgnoreCase("true")) {
				smiley.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.smiley_right));
			}else {
				smiley.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.smiley_wrong));
			}
			sound.setOnClickListener(new ClickActions(3,WordListAdapter.this,strSplit));
			break;
		}
		return vi;
	}
	public Object player;
}
