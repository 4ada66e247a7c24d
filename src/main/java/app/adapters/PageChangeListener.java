/*
 * Keeps the fullscreen image fragment's currentPosition in step with the pager as it scrolls, so
 * the previous and next buttons start from the page on screen; the other two callbacks only log.
 */
package app.adapters;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final FullscreenImageFragment host;

    public PageChangeListener(FullscreenImageFragment host) {
        this.host = host;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        System.out.println("onPageScrollStateChanged " + state);
    }

    @Override
    public void onPageSelected(int position) {
        System.out.println("onPageSelected " + position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        host.currentPosition = position;
    }
}
