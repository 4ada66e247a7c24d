/*
 * Drives a shared repeat-count and pitch panel for one of two hosts, chosen by which constructor
 * ran: mode 0 writes into a PlaybackState, and mode 1 writes into a TurboPlayActivity. bindViews
 * must run once, after the activity's layout holds the panel views. It looks those views up, fills
 * in the labels and the digits 1 to 5, and attaches click listeners tagged with codes 0–8 plus a
 * seek listener. It then selects repeat count 1 and collapses both sections. selectRepeatTime,
 * setRepeatVisible and setPitchVisible read the views that bindViews stored, so they need it to
 * have run first; each also writes a field on the host.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.words.TurboPlayActivity;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.punjabi.R;
import ui.DrawableUtils;
import helpers.DebugLog;

import java.util.HashMap;

public final class RepeatPitchPanel {
	public final Activity activity;
	public final int mode; // 0 = PlaybackState, 1 = TurboPlayActivity
	/**
	 * Each constructor pairs the mode with the matching host type, so the casts made on mode in
	 * every method hold for objects built here.
	 */
	public final Object target; // PlaybackState or TurboPlayActivity

	// used in mode 1 only
	public final ImageView repeatArrow;
	// used in mode 0 only
	public final ImageView pitchIcon;

	// used in both modes
	public final ImageView pitchArrow;

	// Common views (shared layout)
	public LinearLayout repeatTimesLayout;
	/**
	 * Filled by bindViews from the activity's layout, using the same ids in both modes; null until
	 * then.
	 */
	public TextView repeatLabel, repeatTimesLabel, repeatTimeOne, repeatTimeTwo,
			repeatTimeThree, repeatTimeFour, repeatTimeFive, pitchLabel;
	/**
	 * Looked up by id in bindViews; it is separate from the mode-1 constructor argument also named
	 * repeatButton, which is stored in repeatArrow instead.
	 */
	public ImageView repeatButton;
	public LinearLayout pitchLayout;
	public SeekBar pitchSeekBar;

	/**
	 * Raw map from ActionBarHomeActivity.getLabels(); values are cast to CharSequence or String
	 * where read, under keys such as lblTurboPlayRepeat and lblPitchValues.
	 */
	public final HashMap labels;

	// Constructor for PlaybackState (mode 0)
	public RepeatPitchPanel(Activity activity,
			ImageView repeatArrow, ImageView pitchArrow, ImageView pitchIcon, PlaybackState target) {
		// In mode 0, pitchArrow later shows the repeat section's up/down state and pitchIcon shows
		// the pitch section's state; no method here reads repeatArrow in this mode.
		this.mode = 0;
		this.activity = activity;
		this.repeatArrow = repeatArrow;
		this.pitchArrow = pitchArrow;
		this.target = target;
		this.pitchIcon = pitchIcon;
		activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
		this.labels = ActionBarHomeActivity.getLabels();
	}

	// Constructor for TurboPlayActivity (mode 1)
	public RepeatPitchPanel(Activity activity, ImageView pitchView,
			ImageView repeatButton, ImageView pitchArrow, TurboPlayActivity target) {
		// The argument pitchView lands in pitchIcon and repeatButton lands in repeatArrow; in this
		// mode repeatArrow shows the repeat section's state and pitchArrow carries the pitch icon.
		this.mode = 1;
		this.activity = activity;
		this.pitchIcon = pitchView;
		this.repeatArrow = repeatButton;
		this.target = target;
		this.pitchArrow = pitchArrow;
		activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).edit();
		this.labels = ActionBarHomeActivity.getLabels();
	}

	/**
	 * Any mode other than 0 takes the TurboPlayActivity branch, which matches the only other value
	 * the constructors set.
	 */
	public final void bindViews() {
		switch (mode) {
			case 0: bindPlaybackState(); break;
			default: bindTurboPlay(); break;
		}
	}

	private void bindPlaybackState() {
		PlaybackState target = (PlaybackState) this.target;
		HashMap labels = this.labels;
		Activity activity = this.activity;

		// Every id must resolve in the current content view; findViewById returns null for a
		// missing one, and the setText or setOnClickListener calls below would then throw.
		repeatTimesLayout = (LinearLayout) activity.findViewById(R.id.ll_repeat_times);
		repeatLabel = (TextView) activity.findViewById(R.id.ll_txt_repeat);
		repeatButton = (ImageView) activity.findViewById(R.id.repeat_button);
		repeatTimesLabel = (TextView) activity.findViewById(R.id.txt_repeat_times);
		repeatTimeOne = (TextView) activity.findViewById(R.id.repeat_time_one);
		repeatTimeTwo = (TextView) activity.findViewById(R.id.repeat_time_two);
		repeatTimeThree = (TextView) activity.findViewById(R.id.repeat_time_three);
		repeatTimeFour = (TextView) activity.findViewById(R.id.repeat_time_four);
		repeatTimeFive = (TextView) activity.findViewById(R.id.repeat_time_five);
		pitchLayout = (LinearLayout) activity.findViewById(R.id.ll_pitch);
		pitchSeekBar = (SeekBar) activity.findViewById(R.id.sb_pitch);
		pitchLabel = (TextView) activity.findViewById(R.id.tv_pitch);

		repeatLabel.setText((CharSequence) labels.get("lblTurboPlayRepeat"));
		repeatTimesLabel.setText((CharSequence) labels.get("lblTurboPlayRepeatTime"));
		// This text is replaced further down by lblPitchValues plus the current pitch value, so
		// only that later text stays on screen.
		pitchLabel.setText((CharSequence) labels.get("lblPitch"));

		// Codes 0–2 go to the three labels, 3 to the repeat button and 4–8 to the five counts in
		// order; each listener receives this panel along with its code.
		repeatLabel.setOnClickListener(new PlayerClickListener(this, 0));
		repeatTimesLabel.setOnClickListener(new PlayerClickListener(this, 1));
		pitchLabel.setOnClickListener(new PlayerClickListener(this, 2));

		setDefaultBg(activity, repeatTimeOne, repeatTimeTwo, repeatTimeThree, repeatTimeFour, repeatTimeFive);
		// The digits must be in place before selectRepeatTime runs, because it parses the selected
		// view's text into repeatLimit.
		repeatTimeOne.setText(Integer.toString(1));
		repeatTimeTwo.setText(Integer.toString(2));
		repeatTimeThree.setText(Integer.toString(3));
		repeatTimeFour.setText(Integer.toString(4));
		repeatTimeFive.setText(Integer.toString(5));
		// The seek listener is attached only at the end, so this initial progress of 10 fires no
		// change callback.
		pitchSeekBar.setProgress(10);
		System.out.println("pitch values :- " + target.pitchValue);
		pitchLabel.setText((String) labels.get("lblPitchValues") + ": " + target.pitchValue);
		repeatButton.setOnClickListener(new PlayerClickListener(this, 3));
		// Starts with count 1 highlighted, which also sets target.repeatLimit to 1.
		selectRepeatTime(1);
		repeatTimeOne.setOnClickListener(new PlayerClickListener(this, 4));
		repeatTimeTwo.setOnClickListener(new PlayerClickListener(this, 5));
		repeatTimeThree.setOnClickListener(new PlayerClickListener(this, 6));
		repeatTimeFour.setOnClickListener(new PlayerClickListener(this, 7));
		repeatTimeFive.setOnClickListener(new PlayerClickListener(this, 8));
		// Passing true collapses both sections: the repeat counts and the pitch layout become
		// GONE, and their arrow and icon switch to the collapsed images.
		setRepeatVisible(true);
		setPitchVisible(true);
		// Mode 0 hands code 2 to PitchSeekListener; the TurboPlay branch hands it 1.
		pitchSeekBar.setOnSeekBarChangeListener(new PitchSeekListener(this, 2));
	}

	private void bindTurboPlay() {
		TurboPlayActivity target = (TurboPlayActivity) this.target;
		HashMap labels = this.labels;
		Activity activity = this.activity;

		repeatTimesLayout = (LinearLayout) activity.findViewById(R.id.ll_repeat_times);
		repeatLabel = (TextView) activity.findViewById(R.id.ll_txt_repeat);
		repeatButton = (ImageView) activity.findViewById(R.id.repeat_button);
		repeatTimesLabel = (TextView) activity.findViewById(R.id.txt_repeat_times);
		repeatTimeOne = (TextView) activity.findViewById(R.id.repeat_time_one);
		repeatTimeTwo = (TextView) activity.findViewById(R.id.repeat_time_two);
		repeatTimeThree = (TextView) activity.findViewById(R.id.repeat_time_three);
		repeatTimeFour = (TextView) activity.findViewById(R.id.repeat_time_four);
		repeatTimeFive = (TextView) activity.findViewById(R.id.repeat_time_five);
		pitchLayout = (LinearLayout) activity.findViewById(R.id.ll_pitch);
		pitchSeekBar = (SeekBar) activity.findViewById(R.id.sb_pitch);
		pitchLabel = (TextView) activity.findViewById(R.id.tv_pitch);

		repeatLabel.setText((CharSequence) labels.get("lblTurboPlayRepeat"));
		repeatTimesLabel.setText((CharSequence) labels.get("lblTurboPlayRepeatTime"));
		pitchLabel.setText((CharSequence) labels.get("lblPitch"));

		repeatLabel.setOnClickListener(new TurboPlayClickListener(this, 0));
		repeatTimesLabel.setOnClickListener(new TurboPlayClickListener(this, 1));
		pitchLabel.setOnClickListener(new TurboPlayClickListener(this, 2));

		// Only mode 1 sets the repeat button to the off drawable here; mode 0 keeps whatever image
		// the layout gives it.
		repeatButton.setImageDrawable(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.btn_repeat_off));
		setDefaultBg(activity, repeatTimeOne, repeatTimeTwo, repeatTimeThree, repeatTimeFour, repeatTimeFive);
		repeatTimeOne.setText(Integer.toString(1));
		repeatTimeTwo.setText(Integer.toString(2));
		repeatTimeThree.setText(Integer.toString(3));
		repeatTimeFour.setText(Integer.toString(4));
		repeatTimeFive.setText(Integer.toString(5));
		pitchSeekBar.setProgress(10);
		// Mode 1 shows target.playbackSpeed in the pitch label, where mode 0 shows pitchValue.
		System.out.println("pitch values :- " + target.playbackSpeed);
		pitchLabel.setText((String) labels.get("lblPitchValues") + ": " + target.playbackSpeed);
		repeatButton.setOnClickListener(new TurboPlayClickListener(this, 3));
		// Sets TurboPlayActivity.repeatLimit to 1, as in the mode-0 branch.
		selectRepeatTime(1);
		repeatTimeOne.setOnClickListener(new TurboPlayClickListener(this, 4));
		repeatTimeTwo.setOnClickListener(new TurboPlayClickListener(this, 5));
		repeatTimeThree.setOnClickListener(new TurboPlayClickListener(this, 6));
		repeatTimeFour.setOnClickListener(new TurboPlayClickListener(this, 7));
		repeatTimeFive.setOnClickListener(new TurboPlayClickListener(this, 8));
		setRepeatVisible(true);
		setPitchVisible(true);
		pitchSeekBar.setOnSeekBarChangeListener(new PitchSeekListener(this, 1));
	}

	// Any index other than 2..5 selects the first repeat time
	public final void selectRepeatTime(int repeatIndex) {
		// Highlights one count with bg_times_repeat and the action-bar color, and resets the other
		// four to the spinner background with white text. It then stores the chosen view's number
		// as the host's repeatLimit. For example, index 3 parses "3" from repeatTimeThree, so
		// repeatLimit becomes 3.
		Activity activity = this.activity;
		switch (mode) {
			case 0: {
				PlaybackState target = (PlaybackState) this.target;
				switch (repeatIndex) {
					case 1:
					default:
						repeatTimeOne.setBackgroundResource(R.drawable.bg_times_repeat);
						repeatTimeOne.setTextColor(activity.getResources().getColor(R.color.bg_action_bar));
						setDefaultBg(activity, repeatTimeTwo, repeatTimeThree, repeatTimeFour, repeatTimeFive);
						repeatTimeTwo.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeThree.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFour.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFive.setTextColor(Color.parseColor("#FFFFFF"));
						// repeatLimit comes from the displayed text, so it depends on what
						// bindViews wrote; text that is not a plain integer would make parseInt
						// throw NumberFormatException.
						target.repeatLimit = Integer.parseInt((String) repeatTimeOne.getText());
						break;
					case 2:
						repeatTimeTwo.setBackgroundResource(R.drawable.bg_times_repeat);
						repeatTimeTwo.setTextColor(activity.getResources().getColor(R.color.bg_action_bar));
						setDefaultBg(activity, repeatTimeOne, repeatTimeThree, repeatTimeFour, repeatTimeFive);
						repeatTimeOne.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeThree.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFour.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFive.setTextColor(Color.parseColor("#FFFFFF"));
						target.repeatLimit = Integer.parseInt((String) repeatTimeTwo.getText());
						break;
					case 3:
						repeatTimeThree.setBackgroundResource(R.drawable.bg_times_repeat);
						repeatTimeThree.setTextColor(activity.getResources().getColor(R.color.bg_action_bar));
						setDefaultBg(activity, repeatTimeOne, repeatTimeTwo, repeatTimeFour, repeatTimeFive);
						repeatTimeOne.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeTwo.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFour.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFive.setTextColor(Color.parseColor("#FFFFFF"));
						target.repeatLimit = Integer.parseInt((String) repeatTimeThree.getText());
						break;
					case 4:
						repeatTimeFour.setBackgroundResource(R.drawable.bg_times_repeat);
						repeatTimeFour.setTextColor(activity.getResources().getColor(R.color.bg_action_bar));
						// The four other views are passed in a different order here, but
						// setDefaultBg treats each one the same, so the order has no effect.
						setDefaultBg(activity, repeatTimeOne, repeatTimeThree, repeatTimeTwo, repeatTimeFive);
						repeatTimeOne.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeTwo.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeThree.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFive.setTextColor(Color.parseColor("#FFFFFF"));
						target.repeatLimit = Integer.parseInt((String) repeatTimeFour.getText());
						break;
					case 5:
						repeatTimeFive.setBackgroundResource(R.drawable.bg_times_repeat);
						repeatTimeFive.setTextColor(activity.getResources().getColor(R.color.bg_action_bar));
						setDefaultBg(activity, repeatTimeOne, repeatTimeThree, repeatTimeFour, repeatTimeTwo);
						repeatTimeOne.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeTwo.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeThree.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFour.setTextColor(Color.parseColor("#FFFFFF"));
						target.repeatLimit = Integer.parseInt((String) repeatTimeFive.getText());
						break;
				}
			} break;
			// Same five cases as mode 0, but the count goes to TurboPlayActivity.repeatLimit.
			default: {
				TurboPlayActivity target = (TurboPlayActivity) this.target;
				switch (repeatIndex) {
					case 1:
					default:
						repeatTimeOne.setBackgroundResource(R.drawable.bg_times_repeat);
						repeatTimeOne.setTextColor(activity.getResources().getColor(R.color.bg_action_bar));
						setDefaultBg(activity, repeatTimeTwo, repeatTimeThree, repeatTimeFour, repeatTimeFive);
						repeatTimeTwo.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeThree.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFour.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFive.setTextColor(Color.parseColor("#FFFFFF"));
						target.repeatLimit = Integer.parseInt((String) repeatTimeOne.getText());
						break;
					case 2:
						repeatTimeTwo.setBackgroundResource(R.drawable.bg_times_repeat);
						repeatTimeTwo.setTextColor(activity.getResources().getColor(R.color.bg_action_bar));
						setDefaultBg(activity, repeatTimeOne, repeatTimeThree, repeatTimeFour, repeatTimeFive);
						repeatTimeOne.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeThree.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFour.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFive.setTextColor(Color.parseColor("#FFFFFF"));
						target.repeatLimit = Integer.parseInt((String) repeatTimeTwo.getText());
						break;
					case 3:
						repeatTimeThree.setBackgroundResource(R.drawable.bg_times_repeat);
						repeatTimeThree.setTextColor(activity.getResources().getColor(R.color.bg_action_bar));
						setDefaultBg(activity, repeatTimeOne, repeatTimeTwo, repeatTimeFour, repeatTimeFive);
						repeatTimeOne.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeTwo.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFour.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFive.setTextColor(Color.parseColor("#FFFFFF"));
						target.repeatLimit = Integer.parseInt((String) repeatTimeThree.getText());
						break;
					case 4:
						repeatTimeFour.setBackgroundResource(R.drawable.bg_times_repeat);
						repeatTimeFour.setTextColor(activity.getResources().getColor(R.color.bg_action_bar));
						setDefaultBg(activity, repeatTimeOne, repeatTimeTwo, repeatTimeThree, repeatTimeFive);
						repeatTimeOne.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeTwo.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeThree.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFive.setTextColor(Color.parseColor("#FFFFFF"));
						target.repeatLimit = Integer.parseInt((String) repeatTimeFour.getText());
						break;
					case 5:
						repeatTimeFive.setBackgroundResource(R.drawable.bg_times_repeat);
						repeatTimeFive.setTextColor(activity.getResources().getColor(R.color.bg_action_bar));
						setDefaultBg(activity, repeatTimeOne, repeatTimeTwo, repeatTimeThree, repeatTimeFour);
						repeatTimeOne.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeTwo.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeThree.setTextColor(Color.parseColor("#FFFFFF"));
						repeatTimeFour.setTextColor(Color.parseColor("#FFFFFF"));
						target.repeatLimit = Integer.parseInt((String) repeatTimeFive.getText());
						break;
				}
			} break;
		}
	}

	/**
	 * true collapses the repeat counts and false expands them. Mode 0 flips pitchArrow and records
	 * the expanded state in PlaybackState.repeatVisible. Mode 1 flips repeatArrow and records the
	 * same state in TurboPlayActivity.stopped.
	 */
	public final void setRepeatVisible(boolean visible) {
		Activity activity = this.activity;
		Object target = this.target;
		switch (mode) {
			case 0: {
				PlaybackState pt = (PlaybackState) target;
				if (visible) {
					// down_arrow marks the collapsed state and up_arrow the expanded one, in both
					// modes.
					pitchArrow.setImageDrawable(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.down_arrow));
					repeatTimesLayout.setVisibility(View.GONE);
					pt.repeatVisible = false;
				} else {
					pitchArrow.setImageDrawable(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.up_arrow));
					repeatTimesLayout.setVisibility(View.VISIBLE);
					pt.repeatVisible = true;
				}
			} break;
			default: {
				TurboPlayActivity tpa = (TurboPlayActivity) target;
				ImageView view = repeatArrow;
				if (visible) {
					view.setImageDrawable(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.down_arrow));
					repeatTimesLayout.setVisibility(View.GONE);
					// The host field ends up false when the section is collapsed and true when it
					// is expanded.
					tpa.stopped = false;
				} else {
					view.setImageDrawable(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.up_arrow));
					repeatTimesLayout.setVisibility(View.VISIBLE);
					tpa.stopped = true;
				}
			} break;
		}
	}

	/**
	 * true hides pitchLayout and shows pitch_disable_white; false shows the layout with
	 * pitch_enable_white. Mode 0 uses pitchIcon and PlaybackState.pitchVisible, while mode 1 uses
	 * pitchArrow and TurboPlayActivity.paused. Each host flag is set true only while the layout is
	 * shown.
	 */
	public final void setPitchVisible(boolean visible) {
		Activity activity = this.activity;
		Object target = this.target;
		switch (mode) {
			case 0: {
				PlaybackState pt = (PlaybackState) target;
				ImageView view = this.pitchIcon;
				if (visible) {
					pitchLayout.setVisibility(View.GONE);
					view.setImageDrawable(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.pitch_disable_white));
					pt.pitchVisible = false;
				} else {
					pitchLayout.setVisibility(View.VISIBLE);
					view.setImageDrawable(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.pitch_enable_white));
					pt.pitchVisible = true;
				}
			} break;
			default: {
				TurboPlayActivity tpa = (TurboPlayActivity) target;
				ImageView view = pitchArrow;
				if (visible) {
					System.out.println("llPitch is gone");
					pitchLayout.setVisibility(View.GONE);
					view.setImageDrawable(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.pitch_disable_white));
					tpa.paused = false;
				} else {
					pitchLayout.setVisibility(View.VISIBLE);
					System.out.println("llPitch is Visible");
					view.setImageDrawable(DrawableUtils.getDrawable(activity.getBaseContext(), R.drawable.pitch_enable_white));
					tpa.paused = true;
				}
			} break;
		}
	}

	// Gives each view the unselected spinner background
	private static void setDefaultBg(Activity activity, TextView... views) {
		// An empty argument list does nothing; each view gets the spinner drawable through
		// DebugLog.setBackground.
		for (TextView view : views) {
			DebugLog.setBackground(activity, R.drawable.spinner, view);
		}
	}
}
