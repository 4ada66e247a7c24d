/*
 * Restores an adapter's idle audio state when a MediaPlayer finishes. Mode 0 casts the owner to
 * WordListAdapter, and any other mode casts it to ScoreImageAdapter. Each branch releases that
 * adapter's player, clears its flag and gives the view v back the game_answr_audio background. The
 * mode must match the owner's real type, or the cast throws ClassCastException.
 */
package app.adapters;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;

import com.seltavik.ld.lang.punjabi.R;

import ui.DrawableUtils;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

	/**Owner.*/
	public final BaseAdapter adapter;
	public final View v;
	public final int mode;
	public AudioCompletionListener(BaseAdapter owner,View v,int mode) {
		this.mode=mode;
		adapter=owner;
		this.v=v;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		switch (mode) {
		case 0:
			WordListAdapter wAdapter=(WordListAdapter) adapter;
			((MediaPlayer)wAdapter.player).release();
			wAdapter.showTargetLanguage=false;
			v.setBackground(DrawableUtils.getDrawable(wAdapter.context, R.drawable.game_answr_audio));
			
			break;

		default:
			ScoreImageAdapter sAdapter=(ScoreImageAdapter) adapter;
			sAdapter.mediaPlayer.release();
			sAdapter.playing=false;
			v.setBackground(DrawableUtils.getDrawable(sAdapter.context, R.drawable.game_answr_audio));
			break;
		}
		
		
	}

	

}
