package app.adapters;

import com.seltavik.ld.lang.activity.HomePhoneActivity;

/**
 * Pager for the home activity; a() always reports one page.
 */
public final class HomePagerAdapter extends androidx.viewpager2.adapter.f_2 {
    public final HomePhoneActivity homeActivity;

    public HomePagerAdapter(HomePhoneActivity homeActivity) {
        super(homeActivity);
        this.homeActivity = homeActivity;
    }

    @Override
    public final int a() {
        return 1;
    }
}
