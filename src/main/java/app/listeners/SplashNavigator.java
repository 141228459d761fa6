/*
 * Runnable that leaves the splash screen for the screen picked by the flag given at construction.
 * True opens onboarding and false opens the main screen. Both use a scene transition from the
 * splash activity.
 */
package app.listeners;

import android.app.ActivityOptions;
import android.content.Intent;

import com.playhotmusic.android.app.views.MainActivity;
import com.playhotmusic.android.app.views.OnBoardingActivity;
import com.playhotmusic.android.app.views.SplashActivity;

/**
 * Leaves the splash screen for the onboarding or the main screen.
 */
public final class SplashNavigator implements Runnable {
    public final SplashActivity activity;
    public final boolean openOnboarding;

    public SplashNavigator(SplashActivity activity, boolean openOnboarding) {
        this.activity = activity;
        this.openOnboarding = openOnboarding;
    }

    @Override
    public void run() {
        SplashActivity r = activity;
        Intent i;
        if (!openOnboarding) {
            i = new Intent(r, MainActivity.class);
            r.startActivity(
                    i,
                    ActivityOptions
                            .makeSceneTransitionAnimation(r)
                            .toBundle());
        } else {
            i = new Intent(r, OnBoardingActivity.class);
            r.startActivity(i,
                    ActivityOptions
                            .makeSceneTransitionAnimation(r)
                            .toBundle());

        }
        // Finishing in both branches removes the splash from the back stack, so pressing Back
        // never shows it again.
        r.finish();
    }
}
