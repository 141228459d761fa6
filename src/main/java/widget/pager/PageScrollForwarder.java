package widget.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Forwards the events of the platform class [ViewPager.OnPageChangeListener] to the [PageScrollTracker].
 */
public final class PageScrollForwarder implements ViewPager.OnPageChangeListener {
    public final PageScrollTracker tracker;
    /**
     * Creates a forwarder for the [tracker].
     */
    public PageScrollForwarder(PageScrollTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * State changes and selections are ignored; only scroll positions drive the tracker.
     */
    @Override
    public void onPageScrollStateChanged(int newState) {

    }

    /**
     * Forwards the scroll event to the [PageScrollTracker].
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffsetPixels is dropped; the tracker works from the fractional offset alone.
        tracker.onPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }
}
