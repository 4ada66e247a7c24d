/*
 * Shows the image paths passed under the "image" argument in a title-less dialog, one page per
 * image, starting at page 0. onCreateView only inflates the layout. onActivityCreated then finds
 * the pager and the three buttons, hides the buttons, and binds an AudioPagerAdapter over the
 * paths. It attaches a PageChangeListener and one PagerNavClickListener per control, each built
 * with this fragment. Dismissing the dialog writes "sp_image_loaded" as false to the shared
 * preferences opened in onActivityCreated.
 */
package app.adapters;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.seltavik.ld.lang.activity.CustomViewPager;
import com.seltavik.ld.lang.punjabi.R;

import java.util.ArrayList;

public class FullscreenImageFragment extends DialogFragment {

	public static final int NO_SELECTION  = 0;
	public int currentPosition = NO_SELECTION;
	public ArrayList imagePaths;
	public CustomViewPager pager;
	public RelativeLayout mainParentLayout;
	public Button closeButton,prevButton,nextButton;
	public SharedPreferences prefs;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The no-title feature must be requested before the dialog's content is set, so it is done
		// here, before the view is returned.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View v = inflater.inflate(R.layout.activity_fullscreen_view, null);

		return v;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		prefs = getActivity().getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);

		pager = (CustomViewPager) getView().findViewById(R.id.pager);
		mainParentLayout = (RelativeLayout) getView().findViewById(R.id.main_parent_layout);
		closeButton = (Button)getView().findViewById(R.id.btnClose);
		prevButton = (Button)getView().findViewById(R.id.btn_prev);
		nextButton = (Button)getView().findViewById(R.id.btn_next);

		nextButton.setVisibility(View.GONE);
		prevButton.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);

		Bundle bundle = getArguments();
		currentPosition = 0;

		imagePaths = new ArrayList();
		// The fragment needs an arguments bundle holding a string list under "image"; with no
		// bundle, this line throws NullPointerException.
		imagePaths = bundle.getStringArrayList("image");

		AudioPagerAdapter adapter = new AudioPagerAdapter(getActivity(), imagePaths, pager);
		pager.setAdapter(adapter);

		pager.setCurrentItem(currentPosition);
		
		pager.setOnPageChangeListener(new PageChangeListener(this));
		
		// The second argument tells PagerNavClickListener which control was tapped: 0 is the whole
		// layout, 1 close, 2 previous and 3 next.
		mainParentLayout.setOnClickListener(new PagerNavClickListener(this,0));
		closeButton.setOnClickListener(new PagerNavClickListener(this,1));
		prevButton.setOnClickListener(new PagerNavClickListener(this,2));
		nextButton.setOnClickListener(new PagerNavClickListener(this,3));
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// prefs is only set in onActivityCreated, so this relies on that callback having run
		// first; commit writes the flag synchronously.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("sp_image_loaded", false);
		editor.commit();
		super.onDismiss(dialog);
	}
}
