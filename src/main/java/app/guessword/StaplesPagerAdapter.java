package app.guessword;

import androidx.fragment.app.FragmentActivity;

import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;

import app.listeners.SwipeActionCallback;

public final class StaplesPagerAdapter extends SwipeActionCallback {

    public final StaplesPhoneFragment fragment;


	/**
	 * The activity goes to SwipeActionCallback; the fragment is kept for callers.
	 */
	public StaplesPagerAdapter(StaplesPhoneFragment fragment, FragmentActivity fm) {
        super(fm);
        this.fragment = fragment;
    }
}
