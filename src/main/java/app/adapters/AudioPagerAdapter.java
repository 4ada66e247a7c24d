/*
 * Supplies a view pager with one zoomable image page per entry of a list of image file names, each
 * looked up under the voice folder of the stored extraction path. Pages are built on demand in
 * instantiateItem, added to the container and returned as their own key object. That is why
 * isViewFromObject compares by identity and destroyItem removes the very view it is given.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.seltavik.ld.lang.activity.CustomViewPager;
import com.seltavik.ld.lang.activity.TouchImageView;
import com.seltavik.ld.lang.punjabi.R;

import java.io.File;

import java.util.ArrayList;

import tracking.ImageLoader;

import androidx.viewpager.widget.PagerAdapter;

public final class AudioPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final CustomViewPager viewPager;
    /**
     * Raw list of image file names: each element is appended to voicePath and, when no such file
     * exists, cast to String for WordsAdapter.imageUrl. A null list is tolerated by getCount,
     * which then reports zero pages.
     */
    public final ArrayList imagePaths;
    public final String voicePath;

    public AudioPagerAdapter(FragmentActivity activity, ArrayList imagePaths, CustomViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.imagePaths = imagePaths;
        if (imagePaths != null && !imagePaths.isEmpty()) {
            System.out.println("image path :" + imagePaths.get(0));
        }
        // Computed once into a final field, so pages built later do not see a changed
        // extractionPath; WordsAdapter reads the same preference file and key, so both look in one
        // voice folder.
        voicePath = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getString("extractionPath", "") + "voice/";
    }

    @Override
    public int getCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * One page shows one image of the voice folder, or else the media host's copy, as the words
     * list does; the default image while it loads or when it can't be read. Zoomable; a zoomed
     * image holds the pager still.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView imageView = new TouchImageView(activity);
        imageView.pager = viewPager;
        imageView.setImageResource(R.drawable.default_image);
        // position indexes imagePaths directly; the pager only asks for positions below getCount,
        // so the lookup stays in range.
        File file = new File(voicePath + imagePaths.get(position));
        if (file.exists()) {
            ImageLoader.get().loadFile(file).into(imageView, null);
        } else {
            ImageLoader.get().loadUrl(WordsAdapter.imageUrl((String) imagePaths.get(position))).into(imageView, null);
        }
        // Matching the parent in both directions makes each page fill the pager.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
