/*
 * Binds numbered question and answer rows for a score list; each row is a pipe-separated string.
 * Field 0 is the question, field 1 the answer (always upper-cased) and field 2 the correct flag;
 * in mode 3, field 3 is a note. The fonts depend on two preferences, "to_check_ttf_for_target" and
 * "to_check_ttf_for_base", and on type and mode. The helpers of a directly constructed
 * ActionBarHomeActivity apply them, always with this adapter's context. Every getView call
 * inflates a fresh row.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;
import java.util.Locale;

import ui.DrawableUtils;

public final class ScoreListAdapter extends BaseAdapter {

	public final SharedPreferences prefs;
	public final ActionBarHomeActivity homeActivity;
	public final LayoutInflater inflater;
	/**
	 * Only modes 0, 3 and 4 are handled; in mode 3 the question carries the target-language text
	 * plus its note, and the answer is in the base language.
	 */
	public final int mode;
	public final ArrayList rows;
	public final Context context;
	/**
	 * Comes from the constructor's "selected" argument; only values 0, 1 and 3 are matched in
	 * getView.
	 */
	public final int type;

	public ScoreListAdapter(Context game, ArrayList arrayList, int mode, int selected) {

		this.rows = arrayList;
		this.mode = mode;
		this.context = game;
		this.type = selected;
		// Constructed directly and used only for its font helpers, which receive the context
		// explicitly.
		homeActivity = new ActionBarHomeActivity();
		prefs = game.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public final int getCount() {
		return rows.size();
	}

	@Override
	public final Object getItem(int i) {
		return i;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {

		// The recycled view is ignored, so each row is rebuilt from scratch.
		view = inflater.inflate(R.layout.list_item_score, viewgroup, false);

		TextView tv_number = (TextView) view.findViewById(R.id.tv_number);

		TextView tv_question = (TextView) view.findViewById(R.id.tv_question);
		tv_question.setMovementMethod(new ScrollingMovementMethod());

		TextView tv_answer = (TextView) view.findViewById(R.id.tv_answer);
		tv_answer.setMovementMethod(new ScrollingMovementMethod());

		ImageView iv_image=(ImageView)view.findViewById(R.id.iv_image);
		// Numbering is one-based: position 0 shows "1. ".
		tv_number.setText((new StringBuilder()).append((i + 1))
				.append(". ").toString());

		// The -1 limit keeps trailing empty fields, so "q|a|true|" yields four entries with as[3]
		// equal to "" rather than three.
		String as[] = ((String) rows.get(i)).split("\\|", -1);// 0=question
												// 1=answer
												// 2=checked_true

		// 3=in_case_text to text

		String rev_ttf_note = "";
		// Only mode 3 reads field 3; rows for other modes need just three fields.
		if (mode == 3)
			rev_ttf_note = as[3];

		// With the target font on, combinations not matched below, such as type 0 with mode 3, set
		// no text, and both fields stay as inflated.
		if(prefs.getBoolean("to_check_ttf_for_target", false) == true) {

			switch (type) {

			case 0:
				if (mode == 0) {

					if (prefs.getBoolean("to_check_ttf_for_base",
							false) == true) {

						homeActivity.applyBaseFont(context, tv_question,
								as[0]);

					} else {

						tv_question.setTypeface(null,
								Typeface.NORMAL);

						tv_question.setText(as[0]);

					}

					// Locale.US keeps the upper-casing independent of the device language.
					homeActivity.applyTargetFont(context, tv_answer,
							as[1].toUpperCase(Locale.US));

				}

				break;

			case 1:
				if (mode == 0) {

					if (prefs.getBoolean("to_check_ttf_for_base",
							false)) {

						homeActivity.applyBaseFont(context, tv_question,
								as[0]);

					} else {

						tv_question.setTypeface(null,
								Typeface.NORMAL);

						tv_question.setText(as[0]);

					}

					homeActivity.applyTargetFont(context, tv_answer,
							as[1].toUpperCase(Locale.US));

				} else if (mode == 3) {

					if (prefs.getBoolean("to_check_ttf_for_base",
							false)) {

						homeActivity.applyBaseFont(context, tv_answer,
								as[1].toUpperCase(Locale.US));

						// With both fonts on, the mode 3 question uses the helper that handles
						// base and target fonts and appends the note.
						homeActivity.applyBothFontsNote(context, tv_question,
								as[0], rev_ttf_note);

					} else {

						tv_answer.setTypeface(null,
								Typeface.NORMAL);

						tv_answer.setText(as[1].toUpperCase(Locale.US));

						// With only the target font on, the answer is plain text and the question
						// alone gets the target font with the note.
						homeActivity.applyTargetFontNote(context, tv_question,
								as[0], rev_ttf_note);

					}

				} else if (mode == 4) {

					if (prefs.getBoolean("to_check_ttf_for_base",
							false)) {

						homeActivity.applyBaseFont(context, tv_question,
								as[0]);

					} else {

						tv_question.setTypeface(null,
								Typeface.NORMAL);

						tv_question.setText(as[0]);

					}

					homeActivity.applyTargetFont(context, tv_answer,
							as[1].toUpperCase(Locale.US));

				}

				break;

			case 3:
				if (mode == 3) {

					if (prefs.getBoolean("to_check_ttf_for_base",
							false)) {

						homeActivity.applyBaseFont(context, tv_answer,
								as[1].toUpperCase(Locale.US));

						homeActivity.applyBothFontsNote(context, tv_question,
								as[0], rev_ttf_note);

					} else {

						tv_answer.setTypeface(null,
								Typeface.NORMAL);

						tv_answer.setText(as[1].toUpperCase(Locale.US));

						homeActivity.applyTargetFontNote(context, tv_question,
								as[0], rev_ttf_note);

					}

				} else if (mode == 4) {

					if (prefs.getBoolean("to_check_ttf_for_base",
							false)) {

						homeActivity.applyBaseFont(context, tv_question,
								as[0]);

					} else {

						tv_question.setTypeface(null,
								Typeface.NORMAL);

						tv_question.setText(as[0]);

					}

					homeActivity.applyTargetFont(context, tv_answer,
							as[1].toUpperCase(Locale.US));

				}

				break;

			}

		} else {

			// With only the base font on, the question (plus the note in mode 3) uses the base
			// font; the answer stays plain except in mode 3, where it also gets the base font.
			if(prefs.getBoolean("to_check_ttf_for_base", false) == true) {

			switch (type) {

			case 0:
				if (mode == 0) {

					homeActivity.applyBaseFont(context, tv_question,
							as[0]);

					tv_answer.setText(as[1].toUpperCase(Locale.US));
		        }

				break;

			case 1:
				if (mode == 0) {

					homeActivity.applyBaseFont(context, tv_question,
							as[0]);

					tv_answer.setText(as[1].toUpperCase(Locale.US));

				} else if (mode == 3) {

					homeActivity.applyBaseFontNote(context, tv_question,
							as[0], rev_ttf_note);

					homeActivity.applyBaseFont(context, tv_answer,
							as[1].toUpperCase(Locale.US));

				} else if (mode == 4) {

					homeActivity.applyBaseFont(context, tv_question,
							as[0]);

					tv_answer.setText(as[1].toUpperCase(Locale.US));

				}

				break;

			case 3:
				if (mode == 3) {

					homeActivity.applyBaseFontNote(context, tv_question,
							as[0], rev_ttf_note);

					homeActivity.applyBaseFont(context, tv_answer,
							as[1].toUpperCase(Locale.US));

				} else if (mode == 4) {

					homeActivity.applyBaseFont(context, tv_question,
							as[0]);

					tv_answer.setText(as[1].toUpperCase(Locale.US));

				}

				break;

			}
			} else {

				// With neither font preference set, every type and mode shows plain text.
				tv_question.setTypeface(null, Typeface.NORMAL);
				tv_answer.setTypeface(null, Typeface.NORMAL);
				tv_question.setText(as[0]);
				tv_answer.setText(as[1].toUpperCase(Locale.US));

			}

		}

		// Field 2 equal to "true", case-insensitively, shows the right smiley; any other value
		// shows the wrong one.
		iv_image.setBackground(DrawableUtils.getDrawable(context,as[2].equalsIgnoreCase("true") ? R.drawable.smiley_right : R.drawable.smiley_wrong));

		return view;

	}
}
