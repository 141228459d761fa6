/*
 * Robolectric tests of the onboarding flow and its dot indicator. click() taps a button and then
 * finishes the pager's smooth scroll by hand. shownPage() finds the page in view by its position,
 * and assertDot() checks a dot's width and colour against the plain and selected looks.
 */
package com.playhotmusic.android.app.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.playhotmusic.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import widget.pager.DotsIndicator;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    OnBoardingActivity a = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    DotsIndicator dots = a.findViewById(R.id.dots);

    /** Clicks and settles the pager's smooth scroll, which no drawing drives here. */
    void click(int button) {
        a.findViewById(button).performClick();
        // Moving the clock on a second lets the scroller's animation time run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.viewPager.computeScroll();
        // The first call scrolls to the end position; the second finds the scroller finished and
        // completes the scroll, putting the pager in the idle state on which the activity records
        // currentPage.
        a.viewPager.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    View shownPage() {
        for (int i = 0; ; i++) {
            View page = a.viewPager.getChildAt(i);
            // The child whose left edge matches the scroll offset fills the view; past the last
            // child getChildAt returns null and the test fails.
            if (page.getLeft() == a.viewPager.getScrollX()) return page;
        }
    }

    void assertTitle(String title) {
        assertEquals(title, ((TextView) shownPage().findViewById(R.id.pageTitle)).getText().toString());
    }

    void assertDot(int page, boolean selected) {
        View dot = dots.getChildAt(page);
        // 10 is the plain width and 25 the selected width, dotsSize times dotsWidthFactor, so
        // these expect a factor of 2.5.
        assertEquals(selected ? 25 : 10, dot.getLayoutParams().width);
        assertEquals(Color.parseColor(selected ? "#E91E63" : "#BDBDBD"),
                ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void nextAndBackMoveThroughThePagesAndTheLastNextOpensTheMainScreen() {
        assertTitle("Connect on TuneWave");
        assertNotNull(((ImageView) shownPage().findViewById(R.id.pageImage)).getDrawable());
        // Back on the first page stays there.
        click(R.id.backButton);
        assertTitle("Connect on TuneWave");
        click(R.id.nextButton);
        click(R.id.nextButton);
        assertTitle("Get More From TuneWave With Pro");
        click(R.id.backButton);
        assertTitle("Watch Anytime, Anywhere. From Any Device.");
        click(R.id.nextButton);
        assertFalse(a.isFinishing());
        click(R.id.nextButton);
        // Next on the last page finishes the activity, starts the main screen and clears the
        // first-run flag.
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.getSharedPreferences("playhotmusic", 0).getBoolean("firstRun", true));
    }

    @Test
    public void theCurrentDotIsWideAndColouredAndTheOneLeftBehindPlain() {
        assertEquals(3, dots.getChildCount());
        assertDot(0, true);
        assertDot(1, false);
        click(R.id.nextButton);
        assertDot(0, false);
        assertDot(1, true);
    }

    @Test
    public void jumpingBackMakesTheDotsAboveThePagePlain() {
        // Without smooth scroll the pager jumps straight between pages 0 and 2, skipping page 1
        // each way.
        a.viewPager.setCurrentItem(2, false);
        assertDot(2, true);
        a.viewPager.setCurrentItem(0, false);
        assertDot(0, true);
        assertDot(2, false);
    }
}
