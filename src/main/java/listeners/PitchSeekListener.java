package listeners;

import android.widget.SeekBar;

import com.seltavik.ld.lang.activity.GameLevelActivity;

/**
 * Kind 0: the slider of the game level screen sets how many questions the game asks (five at
 * least), and its label shows the count.
 */
public final class PitchSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final GameLevelActivity activity;
    public final int kind;

    public PitchSeekListener(GameLevelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress < 5) {
            seekBar.setProgress(5);
            return;
        }
        activity.questionCount = progress;
        activity.tvSelectedQues.setText(activity.languageMap.get("lblGameLevelNoOfWordsSelected") + ":- " + progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
