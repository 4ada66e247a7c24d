/*
 * Turns a tap on a child row of an expandable game list into a game index. The index is stored in
 * the fragment's pendingIndex and passed as the "selGame" extra to a new GameLevelActivity. The
 * group comes from the position given to the constructor, not from the onChildClick parameter, so
 * one listener instance serves exactly one group. Every branch first shows the fragment's progress
 * bar and sets delayedNavigation on the hosting GameActivity. It then posts a task that runs 1.5
 * seconds later. Group 2 also checks download state in the preferences and, when images are
 * missing, may show a download prompt instead of launching.
 */
package app.guessword;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.fragment.GamePhoneFragment;

import app.listeners.DelayedTask;
import app.words.AppDataManager;

public final class GameChildClickListener implements ExpandableListView.OnChildClickListener{
	public final GamePhoneFragment fragment;

	/**
	 * Fixed at construction; onChildClick switches on this field and ignores its own groupPosition
	 * argument.
	 */
	public final int groupPosition;

	public GameChildClickListener(GamePhoneFragment gamePhoneFragment,
			final int groupPosition) {
		
		this.groupPosition = groupPosition;
		this.fragment=gamePhoneFragment;
		
	}
	@Override
	public boolean onChildClick(final ExpandableListView parent,
			final View v, final int groupPosition, final int childPosition,
			final long id) {
		// Example: group 0, child 1 sets pendingIndex to 4 and launches GameLevelActivity with
		// selGame 4.
		switch (this.groupPosition) {

		case 0:
			
				// This cast requires the fragment to be hosted in a GameActivity, or it throws
				// ClassCastException.
				fragment.progressBar.setVisibility(View.VISIBLE);
				((GameActivity)fragment.getActivity()).delayedNavigation = true;

				// A child position with no case leaves pendingIndex at its previous value, so the
				// earlier selection is launched again.
				switch (childPosition) {
				
				case 0:
					fragment.pendingIndex = 0;
					break;
					
				case 1:
					fragment.pendingIndex = 4;
					break;
					
				case 2:
					fragment.pendingIndex = 12;
					break;
					
				}

				Intent myIntent = new Intent(fragment.getActivity(),
						GameLevelActivity.class);
				myIntent.putExtra("selGame",fragment.pendingIndex);
				fragment.startActivity(myIntent);

				
				  // Each group posts its own DelayedTask code (8, 9, 10 or 11) on the main thread
				  // after 1500 ms.
				  new Handler().postDelayed(new DelayedTask(this,8), 1500);

				System.out.println("selgame :" + fragment.pendingIndex);
				return true;
			
		case 1:
			fragment.progressBar.setVisibility(View.VISIBLE);
			((GameActivity)fragment.getActivity()).delayedNavigation = true;

			switch (childPosition) {

			case 0:
				fragment.pendingIndex = 0;
				break;
				
			case 1:
				fragment.pendingIndex = 4;
				break;

			case 2:
				fragment.pendingIndex = 12;
				break;

			case 3:
				fragment.pendingIndex = 3;
				break;
				
			}

			Intent mIntent = new Intent(fragment.getActivity(),
					GameLevelActivity.class);
			mIntent.putExtra("selGame",fragment.pendingIndex);
			fragment.startActivity(mIntent);

			
			  new Handler().postDelayed(new DelayedTask(this,9), 1500);

			System.out.println("selgame :" + fragment.pendingIndex);
			return true;
			
		case 2:
			fragment.progressBar.setVisibility(View.VISIBLE);
			((GameActivity)fragment.getActivity()).delayedNavigation = true;

			switch (childPosition) {

			case 0:
				fragment.pendingIndex = 10;
				break;

			case 1:
				fragment.pendingIndex = 11;
				break;
				
			case 2:
				fragment.pendingIndex = 13;
				break;
			}

			// Both flags default to false when the preference has never been written.
			final boolean dnComplete = fragment.prefs.getBoolean("complete", false);
			final boolean sfCounter = fragment.prefs.getBoolean("image_dialog_counter",false);
			
			// "complete" wins over the dialog counter; each of the two posts a different
			// ActionRunnable code (0 or 1) after launching.
			if(dnComplete){
				myIntent = new Intent(fragment.getActivity(),
						GameLevelActivity.class);
				myIntent.putExtra("selGame",fragment.pendingIndex);
				fragment.startActivity(myIntent);
				
				  new Handler().postDelayed(new ActionRunnable(this,0), 1500);
				
			}else if(sfCounter){
				myIntent = new Intent(fragment.getActivity(),
						GameLevelActivity.class);
				myIntent.putExtra("selGame",fragment.pendingIndex);
				fragment.startActivity(myIntent);
				
				  new Handler().postDelayed(new ActionRunnable(this,1), 1500);
				
			}else{
				// In phone mode, a download or extraction already running lets the game launch
				// without prompting; otherwise the user is asked to download images first.
				if(GamePhoneFragment.phoneFlag && (AppDataManager.isDownloadInProgress(fragment.getActivity())||AppDataManager.isExtracting(fragment.getActivity()))){
					myIntent = new Intent(fragment.getActivity(),
							GameLevelActivity.class);
					myIntent.putExtra("selGame",fragment.pendingIndex);
					fragment.startActivity(myIntent);
					
				}else{
				
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
					alertDialogBuilder
							.setMessage(((CharSequence) fragment.labels.get("lblDownloadImagesAlert")));
	
					alertDialogBuilder.setCancelable(false);
					// OK and Cancel go to DownloadDialogListener modes 0 and 1 respectively.
					alertDialogBuilder.setPositiveButton(((CharSequence) fragment.labels.get("lblOkAlert")),
							new DownloadDialogListener(fragment,0));
					alertDialogBuilder.setNegativeButton(((CharSequence) fragment.labels.get("lblCancelAlert")),
							new DownloadDialogListener(fragment,1));
	
					// show() on the builder already displays the dialog; the message view is
					// centred afterwards because it only exists once the dialog is shown.
					AlertDialog alertDialog = alertDialogBuilder.show();
					TextView textView = (TextView) alertDialog
							.findViewById(android.R.id.message);
					textView.setGravity(Gravity.CENTER);
					alertDialog.show();
				}
				
				// Posted after either the direct launch or the download prompt.
				new Handler().postDelayed(new ActionRunnable(this,2), 1500);
				
			}
			
		
			return true;
			
		case 3:
			fragment.progressBar.setVisibility(View.VISIBLE);
			((GameActivity)fragment.getActivity()).delayedNavigation = true;

			switch (childPosition) {

			case 0:
				fragment.pendingIndex = 8;
				break;

			case 1:
				fragment.pendingIndex = 5;
				break;
				
			case 2:
				fragment.pendingIndex = 6;
				break;
			}

			myIntent = new Intent(fragment.getActivity(),
					GameLevelActivity.class);
			myIntent.putExtra("selGame",fragment.pendingIndex);
			fragment.startActivity(myIntent);

			
			  new Handler().postDelayed(new DelayedTask(this,10), 1500);

			
			return true;
			
	// Handles every group position other than 0 to 3.
	default:
			fragment.progressBar.setVisibility(View.VISIBLE);
			((GameActivity)fragment.getActivity()).delayedNavigation = true;

			switch (childPosition) {

			case 0:
				fragment.pendingIndex = 5;
				break;

			case 1:
				fragment.pendingIndex = 6;
				break;
				
			}

			myIntent = new Intent(fragment.getActivity(),
					GameLevelActivity.class);
			myIntent.putExtra("selGame",fragment.pendingIndex);
			fragment.startActivity(myIntent);

			
			  new Handler().postDelayed(new DelayedTask(this,11), 1500);

			
			return true;

		}
			
	}

}
