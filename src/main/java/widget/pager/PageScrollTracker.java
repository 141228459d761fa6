package widget.pager;

/**
 * Listens to the swipe pager scroll events and translates them into more simple-to-use unselected/offset state events.
 */
public abstract class PageScrollTracker {
    // First page of the last handled scroll position, -1 before any scroll
    public int fromPage = -1;
    // Second page of the last handled scroll position, -1 before any scroll
    public int toPage = -1;

    /**
     * Processes a scroll event and triggers the [onPageOffset] and [onPageUnselected] implementations.
     */
    public final void onPageScrolled(int position, float positionOffset) {
        // Get the "big" ViewPager position
        float virtualPosition = position + positionOffset;
        // With 3 pages the stop is 2.0, the position of the last page.
        float virtualStop = getPageCount() - 1;
        // On the last page step back slightly so that the next page stays in range
        if (virtualPosition==virtualStop) {
            // At 2.0 this gives 1.9999: from=1, to=2, offset≈0.9999. The pair stays 1→2 instead of
            // 2→3.
            virtualPosition = virtualStop - 0.0001f;
        }
        // Get the "big" index (from)
        int from = (int) virtualPosition;
        // Get the "big" index of the next page (to)
        int to = from + 1;
        // Ignore positions past the last page or before the first one
        if ((to > virtualStop) || (from == -1)) {
            return;
        }
        // Get the page offset
        float offset = virtualPosition % 1;
        // Relay the offset
        onPageOffset(from,to,offset);
        // Pages left behind since the last scroll event are reported as unselected
        if (fromPage!=-1) {
            // Moving forward, every page from the old fromPage up to the page before the new from
            // is left behind.
            if (from > fromPage) {
                // Example: fromPage=0 and from=2 report pages 0 and 1.
                for (int i = fromPage; i < from; i++) {
                    onPageUnselected(i);
                }
            }
            // Moving backward, pages above the new to, up to the old toPage, are reported.
            if (to < toPage) {
                onPageUnselected(toPage);
                for (int i = to+1; i < toPage; i++) {
                    onPageUnselected(i);
                }
            }
        }
        // Remember the pages to compare on the next scroll event
        fromPage = from;
        // Both bounds are stored together so the next event compares against this pair.
        toPage = to;
    }

    /**
     * Returns the total count of the pages in the pager.
     */
    public abstract int getPageCount();

    /**
     * Relays the page offset.
     */
    public abstract void onPageOffset(int fromPage, int toPage, float offset);

    /**
     * Relays the page unselection.
     */
    public abstract void onPageUnselected(int page);

}
