/*
 * Builds one rounded child view per adapter page and keeps each one's width and colour in step
 * with a ViewPager through the tracker. setViewPager must be called after the pager has an
 * adapter, because the page count comes from it. It adds the dots, forwards the pager's page
 * events to the tracker and then marks the current page. setDot is the only method that changes a
 * dot's look; the rest pass it a page and a fraction.
 */
package widget.pager;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a pager; the current dot is wider and in the selected colour.
 */
public class DotsIndicator extends LinearLayout {
    public ViewPager pager;
    public int dotsColor, selectedDotColor;
    public float dotsCornerRadius, dotsSize, dotsSpacing, dotsWidthFactor;
    // In progress mode the dots of the pages before the current one keep the selected colour.
    public boolean progressMode;

    /**
     * During a scroll the page being left shrinks as the offset grows while the next one widens,
     * so at offset 0.5 both are halfway.
     */
    public final PageScrollTracker tracker = new PageScrollTracker() {
        @Override
        public int getPageCount() {
            return pager.getAdapter().getCount();
        }

        @Override
        public void onPageOffset(int fromPage, int toPage, float offset) {
            setDot(fromPage, 1 - offset, progressMode);
            setDot(toPage, offset, false);
        }

        @Override
        public void onPageUnselected(int page) {
            // The dot returns to plain width; in progress mode it keeps the selected colour only
            // if it lies before the current item, so jumping back makes the later dots plain.
            setDot(page, 0, progressMode && page < pager.getCurrentItem());
        }
    };

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read by position in the order of ThemeAttributes.attrsPrimary.
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttributes.attrsPrimary);
        dotsColor = a.getColor(0, Color.LTGRAY);
        // These fallbacks are raw pixels, used only when the layout omits the attribute.
        dotsCornerRadius = a.getDimension(1, 8);
        dotsSize = a.getDimension(2, 16);
        dotsSpacing = a.getDimension(3, 8);
        dotsWidthFactor = a.getFloat(4, 2.5f);
        progressMode = a.getBoolean(5, false);
        selectedDotColor = a.getColor(6, Color.DKGRAY);
        // Returns the array to the system pool; it must not be read afterwards.
        a.recycle();
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        for (int i = 0; i < tracker.getPageCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dotsCornerRadius);
            dot.setBackground(shape);
            // The width starts at 0; setDot below gives the real width.
            LayoutParams params = new LayoutParams(0, Math.round(dotsSize));
            // Half the spacing on each side puts dotsSpacing between neighbours, e.g. 8 gives 4
            // plus 4.
            params.setMargins(Math.round(dotsSpacing / 2), 0, Math.round(dotsSpacing / 2), 0);
            addView(dot, params);
            setDot(i, 0, false);
        }
        pager.addOnPageChangeListener(new PageScrollForwarder(tracker));
        // All dots were just set plain, so the current page is fed in at offset 0 to make its dot
        // selected before any scroll.
        tracker.onPageScrolled(pager.getCurrentItem(), 0);
    }

    // Widens and colours the dot by the fraction, 0 plain and 1 fully selected.
    public void setDot(int page, float fraction, boolean selectedColour) {
        View dot = getChildAt(page);
        // With size 10 and factor 2.5, fraction 0 gives 10, 0.5 gives 17.5 rounded to 18, and 1
        // gives 25.
        dot.getLayoutParams().width = Math.round(dotsSize * (1 + (dotsWidthFactor - 1) * fraction));
        dot.requestLayout();
        ((GradientDrawable) dot.getBackground()).setColor(
                selectedColour ? selectedDotColor : (int) ArgbEvaluator.getInstance().evaluate(fraction, dotsColor, selectedDotColor));
    }
}
