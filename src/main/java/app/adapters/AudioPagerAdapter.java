package app.adapters;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.seltavik.ld.lang.activity.CustomViewPager;

import java.util.ArrayList;

import pager.PagerAdapterBase;

/**
 * Pager adapter over image paths. Voice files are read from a folder under the saved extraction
 * path.
 */
public final class AudioPagerAdapter extends PagerAdapterBase {
    public final Activity activity;
    public final CustomViewPager viewPager;
    public final ArrayList imagePaths;
    public final String voicePath;

    public AudioPagerAdapter(FragmentActivity activity, ArrayList imagePaths, CustomViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.imagePaths = imagePaths;
        if (imagePaths != null && !imagePaths.isEmpty()) {
            System.out.println("image path :" + imagePaths.get(0));
        }
        // The saved extraction path must end with a separator for "voice/" to join onto it as a
        // folder.
        voicePath = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/";
    }
}
