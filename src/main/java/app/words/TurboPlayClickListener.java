/*
 * One click listener class serves many TurboPlayActivity controls, with action selecting the
 * behaviour. Cases 0 and 4–7 show label toasts. Cases 1 and 2 open the repeat or pitch panel. Case
 * 3 forwards the click to turboRepeatLayout. Case 8 starts or stops turbo play, and any other
 * value shuffles the word list. The analytics cases log under "turboplay_from_word_detail".
 */
package app.words;

import android.view.View;

import analytics.AnalyticsTracker;
import com.seltavik.ld.lang.punjabi.R;
import ui.DrawableUtils;

import java.util.Collections;
import java.util.HashMap;

public final class TurboPlayClickListener implements View.OnClickListener {

    public final TurboPlayActivity host;
    public final int action;

    public TurboPlayClickListener(TurboPlayActivity activity, int i) {
        action = i;
        host = activity;
    }

    @Override
    public void onClick(View v) {
        int i = action;
        final TurboPlayActivity host = this.host;
        switch (i) {
            case 0:
                AppDataManager.showLongToast(host.activity, (String) host.labels.get("lblPlay"));
                break;
            case 1:
                // Cases 1 and 2 mirror each other: case 1 feeds stopped to the repeat setter and
                // true to pitch, and case 2 feeds paused to pitch and true to repeat. The layout
                // is revealed only when it is currently GONE and the matching flag is false.
                if (!host.stopped && host.layout.getVisibility() == View.GONE) {
                    host.layout.setVisibility(View.VISIBLE);
                }
                // getInstance runs before the static logEvent call; its result is discarded.
                AnalyticsTracker.getInstance(host.activity).getClass();
                AnalyticsTracker.logEvent("user_action", "turboplay_from_word_detail", "repeat_button_clicked");
                host.pitchController.setRepeatVisible(host.stopped);
                host.pitchController.setPitchVisible(true);
                host.appBar.setExpanded(true);
                break;
            case 2:
                if (!host.paused && host.layout.getVisibility() == View.GONE) {
                    host.layout.setVisibility(View.VISIBLE);
                }
                AnalyticsTracker.getInstance(host.activity).getClass();
                AnalyticsTracker.logEvent("user_action", "turboplay_from_word_detail", "pitch_button_clicked");
                host.pitchController.setPitchVisible(host.paused);
                host.pitchController.setRepeatVisible(true);
                host.appBar.setExpanded(true);
                break;
            case 3:
                host.turboRepeatLayout.performClick();
                break;
            case 4:
                AppDataManager.showLongToast(host.activity, (String) host.labels.get("lblShuffle"));
                break;
            case 5:
                AppDataManager.showLongToast(host.activity, (String) host.labels.get("lblTurboPlayRepeat"));
                break;
            case 6:
                AppDataManager.showLongToast(host.activity, (String) host.labels.get("lblTurboPlayDelaytime"));
                break;
            case 7:
                AppDataManager.showLongToast(host.activity, (String) host.labels.get("lblPitch"));
                break;
            case 8:
                AnalyticsTracker.getInstance(host.activity).getClass();
                AnalyticsTracker.logEvent("user_action", "turboplay_from_word_detail", "play_button_clicked");
                host.pitchController.setRepeatVisible(true);
                host.pitchController.setPitchVisible(true);
                // The toggle's checked state after the click decides the path. Starting resets
                // currentPosition and wordIndex to 0, sets the global isTurboPlaying flag, and
                // switches the icon and label to stop. It then collapses the app bar, plays the
                // first word and scrolls to the top.
                if (host.playToggle.isChecked()) {
                    host.playing = true;
                    host.adapter.isHighlighted = true;
                    host.currentPosition = 0;
                    host.wordIndex = 0;
                    AppDataManager.isTurboPlaying = true;
                    AppDataManager.updatePlayToggle(host.turboPlayLayout, host.playToggle);
                    host.playToggle.setBackground(DrawableUtils.getDrawable(host.activity.getBaseContext(), R.drawable.btn_audio_stop));
                    host.playText.setText((CharSequence) host.labels.get("lblTurboPlayStop"));
                    // The scroll listener is added on start and removed on the stop path, so each
                    // start must be matched by a stop.
                    host.recyclerView.addOnItemTouchListener(host.scrollListener);
                    if (host.appBar != null) {
                        host.appBar.setExpanded(false);
                    }
                    host.playNextWord();
                    host.recyclerView.scrollToPosition(0);
                } else {
                    // Stopping resets playback, detaches the touch listener and clears the global
                    // flag, but does not restore the icon or text here.
                    host.resetPlayback();
                    host.recyclerView.removeOnItemTouchListener(host.scrollListener);
                    AppDataManager.isTurboPlaying = false;
                }
                break;
            default:
                AnalyticsTracker.getInstance(host.activity).getClass();
                AnalyticsTracker.logEvent("user_action", "turboplay_from_word_detail", "shuffle_button_clicked");
                host.shuffleButton.setImageDrawable(DrawableUtils.getDrawable(host.activity.getBaseContext(), R.drawable.btn_shuffle_on));
                // The shared words list is shuffled in place, and notifyDataSetChanged redraws
                // every row. The shuffle icon is set to on each time; no path here turns it off.
                Collections.shuffle(host.words);
                new HashMap<>();
                host.adapter.notifyDataSetChanged();
                AppDataManager.showLongToast(host.activity, (String) host.labels.get("msgOnShuffle"));
                host.pitchController.setRepeatVisible(true);
                host.pitchController.setPitchVisible(true);
                break;
        }
    }
}
