/*
 * Binds score rows for an image game, where each row is one pipe-separated string. Field 0 is the
 * word and field 4 its translation, shown as "...." when the field is "null". Field 3 set to
 * "true" shows the right smiley, and field 6 set to "true" hides the sound icon. Field 2 names a
 * file: it is loaded from the local voice directory when present, otherwise from a storage URL.
 * The sound icon gets a ClickActions listener with code 5, this adapter and the split fields.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ClickActions;
import tracking.ImageLoader;
import ui.DrawableUtils;

public final class ScoreImageAdapter extends BaseAdapter {

	public final LayoutInflater inflater;
	public final ArrayList rows;
	/**
	 * Overwritten on every getView call, so it holds the URL of the last row drawn, not of any
	 * given row.
	 */
	public String imageUrl;
	public MediaPlayer mediaPlayer;
	public final Context context;
	public final HashMap extras;
	public boolean playing = false;
	public final String voiceDirectory;

	public ScoreImageAdapter(Context game, ArrayList rows, HashMap extras) {

		this.rows = rows;
		this.context = game;
		this.extras = extras;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		SharedPreferences prefs = game.getSharedPreferences("com.seltavik.ld.lang.german.myPref",
				Context.MODE_PRIVATE);
		// Built from the "extractionPath" preference plus "voice/"; with the empty default the
		// path is just the relative "voice/".
		voiceDirectory = prefs.getString("extractionPath", "") + "voice/";
		new ActionBarHomeActivity();

	}

	@Override
	public final int getCount() {
		return rows.size();
	}

	@Override
	public final Object getItem(int i) {
		// Returns the position itself, not the row string.
		return i;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {

		if (view == null)
			view = inflater.inflate(R.layout.list_item_image_score, null);

		TextView correctword = (TextView) view.findViewById(R.id.correctword);
		correctword.setMovementMethod(new ScrollingMovementMethod());

		TextView correctwordTrans = (TextView) view.findViewById(R.id.correctwordTrans);
		correctwordTrans.setMovementMethod(new ScrollingMovementMethod());

		ImageView iv_sound = (ImageView) view.findViewById(R.id.iv_sound);
		ImageView iv_smiley = (ImageView) view.findViewById(R.id.iv_smiley);
		ImageView word_image = (ImageView) view.findViewById(R.id.word_image);

		LinearLayout ll_word_image = (LinearLayout) view
				.findViewById(R.id.ll_word_image);

		LinearLayout ll_correctword = (LinearLayout) view
				.findViewById(R.id.ll_correctword);

		LinearLayout ll_image = (LinearLayout) view.findViewById(R.id.ll_image);
		ll_word_image.setBackground(DrawableUtils.getDrawable(context,
				R.drawable.score_white_part_left));

		ll_correctword.setBackground(DrawableUtils.getDrawable(context,
				R.drawable.score_white_part_left));

		ll_image.setBackground(DrawableUtils.getDrawable(context,
				R.drawable.score_white_part_right));

		iv_sound.setBackground(DrawableUtils.getDrawable(context,
				R.drawable.game_answr_audio));

		// Index 6 is read, so every row needs at least seven fields. split without a limit drops
		// trailing empty strings, so "w|a|f.png|true|t||" leaves only five entries and throws
		// ArrayIndexOutOfBoundsException.
		String as[] = ((String) rows.get(i)).split("\\|");

		correctword.setText(as[0]);
		correctwordTrans.setText(as[4].equalsIgnoreCase("null") ? "...."
				: as[4]);

		if (as[6].equalsIgnoreCase("true"))
			iv_sound.setVisibility(View.GONE);
		else
			iv_sound.setVisibility(View.VISIBLE);

		File file = new File((new StringBuilder()).append(voiceDirectory)
				.append(as[2]).toString());
		// Only spaces are encoded: "red apple.png" becomes "red%20apple.png", and other characters
		// pass through unchanged.
		imageUrl = (new StringBuilder())
				.append("https://storage.googleapis.com/sample-media/")
				.append(as[2].replaceAll(" ", "%20")).toString();

		(file.exists()
				? ImageLoader.get().loadFile(file)
				: ImageLoader.get().loadUrl(imageUrl))
				.into(word_image, null);

		Drawable drawable;
		// Any value other than "true", case-insensitively, counts as a wrong answer.
		if (as[3].equalsIgnoreCase("true"))
			drawable = DrawableUtils.getDrawable(context,
					R.drawable.smiley_right);
		else
			drawable = DrawableUtils.getDrawable(context, R.drawable.smiley_wrong);

		iv_smiley.setImageDrawable(drawable);

		// The listener gets the split fields of this row, not the shared imageUrl.
		iv_sound.setOnClickListener(new ClickActions(5, this, as));

		return view;
	}
}
