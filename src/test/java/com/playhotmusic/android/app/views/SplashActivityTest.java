/*
 * Checks that the splash screen's choice of next screen follows the first-run flag in shared
 * preferences.
 */
package com.playhotmusic.android.app.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the app as the launcher does; the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static String leaveSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing by exactly DELAY_MILLIS is enough for the posted navigator to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunOpensOnboardingLaterRunsTheMainScreen() {
        assertEquals(OnBoardingActivity.class.getName(), leaveSplash());
        // An activity that is built but not set up only supplies a context; commit writes the flag
        // at once, before the next splash reads it.
        Robolectric.buildActivity(SplashActivity.class).get().getSharedPreferences("playhotmusic", 0)
                .edit().putBoolean("firstRun", false).commit();
        assertEquals(MainActivity.class.getName(), leaveSplash());
    }
}
