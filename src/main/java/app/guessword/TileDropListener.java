/*
 * Reacts to drag-and-drop of letter tiles on four word-game screens, picking the screen's fields
 * by the integer mode set when the listener is built. onDrag runs the same three-step flow in
 * every mode. When a drag starts it shows an enlarged copy of the dragged letter, and when the
 * drag ends it hides it. On a drop it checks whether the target slot holds the same letter and is
 * still tagged "false": a match fills and styles the slot and counts it, and when the count
 * reaches the answer's length it locks the layout, advances the question, adds score and posts a
 * DelayedTask one second later; a mismatch raises the miss counter, flashes the hint image and
 * refreshes the score text. All state lives in the fragment's own fields, so those views and
 * counters must exist before a drag begins.
 */
package app.guessword;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.punjabi.R;
import app.words.AppDataManager;
import app.listeners.DelayedTask;
import ui.DrawableUtils;

// Drag listener for the letter tiles of the word games
public final class TileDropListener implements View.OnDragListener{
    // selects which fragment type this listener serves
    public int mode;
    /**
     * Held as the general fragment type and cast in onDrag to the class that matches mode; outside
     * the guarded drop block, a fragment of another class makes that cast throw a
     * ClassCastException.
     */
    public final androidx.fragment.app.Fragment fragment;

    /**
     * Lets the caller pick any mode: 0, 1 and 2 select the first three branches, and every other
     * value falls to the default branch, which treats the fragment as a ScrambleFragment.
     */
    public TileDropListener(int mode, androidx.fragment.app.Fragment fragment){
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * The typed constructors fix the mode to match the fragment class (0 here, then 1, 2 and 3
     * below), so the casts in onDrag line up with the real type.
     */
    public TileDropListener(GuessWordFragment fragment){
        this.mode = 0;
        this.fragment=fragment;
    }

    public TileDropListener(GuessWordFragment2 fragment){
        this.mode = 1;
        this.fragment=fragment;
    }

    public TileDropListener(ScrambleGameFragment fragment){
        this.mode = 2;
        this.fragment=fragment;
    }

    public TileDropListener(ScrambleFragment fragment){
        this.mode = 3;
        this.fragment=fragment;
    }



    @Override
    public final boolean onDrag(View v, DragEvent event) {
        // The local state is the object passed when the drag was started; it is null for a drag
        // begun without one, which is why the started branches fall back to an empty string.
        final TextView view = (TextView) event.getLocalState();// TextView which was dragged

        // Each branch returns true for every event, including ones it ignores; returning true for
        // ACTION_DRAG_STARTED tells Android this view wants the rest of the drag, including
        // ACTION_DROP.
        switch (mode) {
            case 0:
                //handle each ACTION_DRAG event
                switch (event.getAction()) {
                    // Android delivers this event to every view listening for the drag, so each
                    // slot writes the same letter into the one shared enlarged view.
                    case DragEvent.ACTION_DRAG_STARTED:
                        ((GuessWordFragment)fragment).scaledCharView.setText(view != null? ((TextView) view).getText().toString():"");
                        ((GuessWordFragment)fragment).scaledCharView.setVisibility(View.VISIBLE);
                        break;
                    case DragEvent.ACTION_DROP:
                        // A null dragged view or a target that is not a TextView throws inside
                        // this block; the exception is caught and the drop changes nothing.
                        try {
                            TextView target = (TextView) v;
                            // A slot accepts the tile only when its text already equals the
                            // dragged letter and its tag is the string "false"; the tag then
                            // becomes "true", so a later tile with the same letter takes the miss
                            // path instead of filling the slot twice.
                            if (target.getText().equals(((TextView) view).getText()) && target.getTag()!=null && target.getTag().toString().equals("false")) {
                                target.setText(((TextView) view).getText());
                                target.setBackground(DrawableUtils.getDrawable(((GuessWordFragment)fragment).activity.getBaseContext(), R.drawable.key));
                                target.setTextColor(((GuessWordFragment)fragment).activity.getResources().getColor(R.color.white));
                                if (((GuessWordFragment)fragment).soundOn) ((GuessWordFragment)fragment).soundPlayer.play(R.raw.right);
                                target.setTypeface(Typeface.DEFAULT_BOLD);
                                target.setTag("true");
                                ((GuessWordFragment)fragment).attemptCount++;
                                // Counts correct slots; for a four-letter answer the fourth
                                // correct drop makes the count 4, equal to the length, and ends
                                // the question. The count is not reset here, so resetting it for
                                // the next word is left to the fragment.
                                if (((GuessWordFragment)fragment).attemptCount == ((GuessWordFragment)fragment).answerWord.length()) {
                                    // Disabling the layout first stops further drops during the
                                    // one-second wait; the score is added from levelLimit and the
                                    // answer length.
                                    AppDataManager.disableViews(((GuessWordFragment)fragment).parentLayout);
                                    ((GuessWordFragment)fragment).questionIndex++;
                                    ((GuessWordFragment)fragment).scoreTracker.addScore(((GuessWordFragment)fragment).levelLimit, ((GuessWordFragment)fragment).answerWord.length());
                                    // A Handler built with no looper binds to the current thread,
                                    // which is the UI thread for drag events, so DelayedTask with
                                    // code 12 runs there after 1000 ms; each mode passes its own
                                    // code.
                                    new Handler().postDelayed(new DelayedTask(this, 12), 1000);
                                }
                            } else {
                                ((GuessWordFragment)fragment).wrongAttempts++;
                                ((GuessWordFragment)fragment).wrongAttemptsView.setText(((GuessWordFragment)fragment).wrongAttempts + "");
                                ((GuessWordFragment)fragment).hintImage.setVisibility(View.VISIBLE);
                                if (((GuessWordFragment)fragment).soundOn) ((GuessWordFragment)fragment).soundPlayer.play(R.raw.wrong);
                                // The hint image is made visible just before fadeOutView is called
                                // on it, and the score text then shows Math.round of the tracker
                                // total, so a total of 12.5 appears as 13.
                                AppDataManager.fadeOutView(((GuessWordFragment)fragment).hintImage);
                                ((GuessWordFragment)fragment).scoreView.setText(Math.round(((GuessWordFragment)fragment).scoreTracker.total) + "");
                            }
                        } catch (Exception e){}
                        break;
                    // Arrives for every listening view once the drag finishes, whether or not a
                    // drop succeeded, and hides the enlarged letter.
                    case DragEvent.ACTION_DRAG_ENDED:
                        ((GuessWordFragment)fragment).scaledCharView.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            // Same flow as mode 0 using GuessWordFragment2's fields, with timing added when the
            // word completes.
            case 1:
                //handle each ACTION_DRAG event
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        ((GuessWordFragment2)fragment).scaledCharText.setText(view != null? ((TextView) view).getText().toString():"");
                        ((GuessWordFragment2)fragment).scaledCharText.setVisibility(View.VISIBLE);
                        break;
                    case DragEvent.ACTION_DROP:
                        try {
                            TextView target = (TextView) v;
                            if (target.getText().equals(((TextView) view).getText()) && target.getTag()!=null && target.getTag().toString().equals("false")) {
                                target.setText(((TextView) view).getText());
                                target.setBackground(DrawableUtils.getDrawable(((GuessWordFragment2)fragment).activity.getBaseContext(), R.drawable.key));
                                target.setTextColor(((GuessWordFragment2)fragment).activity.getResources().getColor(R.color.white));
                                if (((GuessWordFragment2)fragment).soundOn) ((GuessWordFragment2)fragment).soundPlayer.play(R.raw.right);
                                target.setTypeface(Typeface.DEFAULT_BOLD);
                                target.setTag("true");
                                ((GuessWordFragment2)fragment).filledCount++;
                                // On the last slot, for example the third correct drop of a
                                // three-letter word, timeStep is added to totalTime and the timer
                                // is cancelled before addScore receives timeStep and the answer
                                // length; DelayedTask then gets code 15.
                                if (((GuessWordFragment2)fragment).filledCount == ((GuessWordFragment2)fragment).currentAnswer.length()) {
                                    AppDataManager.disableViews(((GuessWordFragment2)fragment).rootLayout);
                                    ((GuessWordFragment2)fragment).questionIndex++;
                                    ((GuessWordFragment2)fragment).totalTime+=((GuessWordFragment2)fragment).timeStep;
                                    ((GuessWordFragment2)fragment).timer.cancel();
                                    ((GuessWordFragment2)fragment).scoreTracker.addScore(((GuessWordFragment2)fragment).timeStep, ((GuessWordFragment2)fragment).currentAnswer.length());
                                    new Handler().postDelayed(new DelayedTask(this, 15), 1000);
                                }
                            } else {
                                ((GuessWordFragment2)fragment).wrongAttempts++;
                                ((GuessWordFragment2)fragment).wrongAttemptsText.setText(((GuessWordFragment2)fragment).wrongAttempts + "");
                                ((GuessWordFragment2)fragment).hintImage.setVisibility(View.VISIBLE);
                                if (((GuessWordFragment2)fragment).soundOn) ((GuessWordFragment2)fragment).soundPlayer.play(R.raw.wrong);
                                AppDataManager.fadeOutView(((GuessWordFragment2)fragment).hintImage);
                                ((GuessWordFragment2)fragment).scoreText.setText(Math.round(((GuessWordFragment2)fragment).scoreTracker.total) + "");
                            }
                        } catch (Exception e){}
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        ((GuessWordFragment2)fragment).scaledCharText.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            // The scramble modes also hide the dragged tile after a correct drop and draw the
            // filled slot in a font loaded from assets.
            case 2:
                switch (event.getAction()) {
                    // The enlarged letter is set through homeActivity.applyTargetFont, which
                    // receives the activity, the enlarged view and the letter, rather than by
                    // setText directly.
                    case DragEvent.ACTION_DRAG_STARTED:
                        ((ScrambleGameFragment)fragment).homeActivity.applyTargetFont(((ScrambleGameFragment)fragment).activity, ((ScrambleGameFragment)fragment).scaledCharView, view != null ? ((TextView) view).getText().toString() : "");
                        ((ScrambleGameFragment)fragment).scaledCharView.setVisibility(View.VISIBLE);
                        break;
                    case DragEvent.ACTION_DROP:
                        try {
                            final TextView target = (TextView) v;
                            if (target.getText().equals(((TextView) view).getText()) && target.getTag() != null && target.getTag().toString().equals("false")) {
                                // Typeface.createFromAsset reads the font file named by the
                                // TTF_name string resource from assets on each correct drop.
                                target.setTypeface(Typeface.createFromAsset(((ScrambleGameFragment)fragment).activity.getAssets(), ((ScrambleGameFragment)fragment).activity.getString(R.string.TTF_name)));
                                target.setText(((TextView) view).getText());
                                target.setBackground(DrawableUtils.getDrawable(((ScrambleGameFragment)fragment).activity.getBaseContext(), R.drawable.key));
                                target.setTextColor(((ScrambleGameFragment)fragment).activity.getResources().getColor(R.color.white));
                                if (((ScrambleGameFragment)fragment).soundOn) ((ScrambleGameFragment)fragment).soundPlayer.play(R.raw.right);
                                // Hide the dragged tile
                                ((TextView) view).setVisibility(View.INVISIBLE);
                                // mark this target done so it cannot accept a second tile
                                target.setTag("true");
                                // note the correct placement; once any tile is correct, the shuffle button disappears
                                ((ScrambleGameFragment)fragment).currentWrong++;
                                // After the increment this test holds whenever the counter started
                                // at zero or above, so the shuffle button hides on the first
                                // correct tile of a word.
                                if (((ScrambleGameFragment)fragment).currentWrong > 0) {
                                    ((ScrambleGameFragment)fragment).shuffleButton.setVisibility(View.INVISIBLE);
                                }
                                // The same counter is compared with the word length, so a
                                // five-letter word completes on the fifth correct drop; the score
                                // here uses totalTime, and no timer is touched.
                                if (((ScrambleGameFragment)fragment).currentWrong == ((ScrambleGameFragment)fragment).currentWord.length()) {
                                    AppDataManager.disableViews(((ScrambleGameFragment)fragment).rootLayout);
                                    ((ScrambleGameFragment)fragment).questionIndex++;
                                    ((ScrambleGameFragment)fragment).scoreTracker.addScore(((ScrambleGameFragment)fragment).totalTime, ((ScrambleGameFragment)fragment).currentWord.length());
                                    new Handler().postDelayed(new DelayedTask(this, 26), 1000);
                                }
                            } else {
                                ((ScrambleGameFragment)fragment).wrongAttempts++;
                                ((ScrambleGameFragment)fragment).wrongAttemptsView.setText(((ScrambleGameFragment)fragment).wrongAttempts + "");
                                ((ScrambleGameFragment)fragment).hintImage.setVisibility(View.VISIBLE);
                                if (((ScrambleGameFragment)fragment).soundOn) ((ScrambleGameFragment)fragment).soundPlayer.play(R.raw.wrong);
                                AppDataManager.fadeOutView(((ScrambleGameFragment)fragment).hintImage);
                                ((ScrambleGameFragment)fragment).scoreView.setText(Math.round(((ScrambleGameFragment)fragment).scoreTracker.total) + "");
                            }
                        } catch (Exception e) {
                            // do nothing
                        }
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        ((ScrambleGameFragment)fragment).scaledCharView.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            // Reached for mode 3 and for any other value given to the general constructor.
            default:
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        ((ScrambleFragment)fragment).actionBarHome.applyTargetFont(((ScrambleFragment)fragment).activity, ((ScrambleFragment)fragment).scaledCharText, view != null ? ((TextView) view).getText().toString() : "");
                        ((ScrambleFragment)fragment).scaledCharText.setVisibility(View.VISIBLE);
                        break;
                    case DragEvent.ACTION_DROP:
                        try {
                            final TextView target = (TextView) v;
                            if (target.getText().equals(((TextView) view).getText()) && target.getTag() != null && target.getTag().toString().equals("false")) {
                                target.setTypeface(Typeface.createFromAsset(((ScrambleFragment)fragment).activity.getAssets(), ((ScrambleFragment)fragment).activity.getString(R.string.TTF_name)));
                                target.setText(((TextView) view).getText());
                                target.setBackgroundResource(R.drawable.key);
                                target.setBackground(DrawableUtils.getDrawable(((ScrambleFragment)fragment).activity.getBaseContext(), R.drawable.key));
                                // Text size follows the saved screenWidth preference, read with a
                                // default of 0: a stored 600 gives size 30, while 599 or a missing
                                // key gives 20.
                                target.setTextColor(((ScrambleFragment)fragment).activity.getResources().getColor(R.color.white));
                                // scale the tile text to the screen size
                                if (((ScrambleFragment)fragment).prefs.getInt("screenWidth", 0) >= 600)
                                    target.setTextSize(30);
                                else target.setTextSize(20);
                                if (((ScrambleFragment)fragment).soundOn) ((ScrambleFragment)fragment).soundPlayer.play(R.raw.right);
                                // Hide the dragged tile
                                ((TextView) view).setVisibility(View.INVISIBLE);
                                // mark this target done so it cannot accept a second tile
                                target.setTag("true");
                                // note the correct placement; once any tile is correct, the shuffle button disappears
                                ((ScrambleFragment)fragment).currentWrongAttempts++;
                                if (((ScrambleFragment)fragment).currentWrongAttempts > 0) {
                                    ((ScrambleFragment)fragment).shuffleButton.setVisibility(View.INVISIBLE);
                                }
                                // On completion, secondsElapsed is added to totalTime and the
                                // timer is cancelled before addScore receives secondsElapsed and
                                // the word length; DelayedTask then gets code 29.
                                if (((ScrambleFragment)fragment).currentWrongAttempts == ((ScrambleFragment)fragment).currentWord.length()) {
                                    AppDataManager.disableViews(((ScrambleFragment)fragment).parentLayout);
                                    ((ScrambleFragment)fragment).questionIndex++;
                                    ((ScrambleFragment)fragment).totalTime += ((ScrambleFragment)fragment).secondsElapsed;
                                    ((ScrambleFragment)fragment).timer.cancel();
                                    ((ScrambleFragment)fragment).scoreTracker.addScore(((ScrambleFragment)fragment).secondsElapsed, ((ScrambleFragment)fragment).currentWord.length());
                                    new Handler().postDelayed(new DelayedTask(this, 29), 1000);
                                }
                            } else {
                                ((ScrambleFragment)fragment).wrongAttempts++;
                                ((ScrambleFragment)fragment).wrongAttemptsText.setText(((ScrambleFragment)fragment).wrongAttempts + "");
                                ((ScrambleFragment)fragment).hintImage.setVisibility(View.VISIBLE);
                                // Miss handling matches the other modes: the counter is shown, the
                                // hint image is flashed and the rounded score is refreshed.
                                if (((ScrambleFragment)fragment).soundOn) ((ScrambleFragment)fragment).soundPlayer.play(R.raw.wrong);
                                AppDataManager.fadeOutView(((ScrambleFragment)fragment).hintImage);
                                ((ScrambleFragment)fragment).scoreText.setText(Math.round(((ScrambleFragment)fragment).scoreTracker.total) + "");
                            }
                        } catch (Exception e) {
                            // do nothing
                        }
                        break;
                    // Hides the enlarged letter held in scaledCharText, the view the started
                    // branch of this mode made visible.
                    case DragEvent.ACTION_DRAG_ENDED:
                        ((ScrambleFragment)fragment).scaledCharText.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
        }
    }
}
