/*
 * Next-button handler for the onboarding pager. It asks the pager to move one page past the
 * activity's currentPage. When currentPage equals 2, the third page, it stores firstRun as false
 * in private preferences, starts the main screen with a scene transition and finishes onboarding.
 */
package app.listeners;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.playhotmusic.android.app.views.MainActivity;
import com.playhotmusic.android.app.views.OnBoardingActivity;

/**
 * Moves to the next onboarding page; on the last page marks the first run as done and opens the main screen.
 */
public final class OnboardingNextListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public OnboardingNextListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OnBoardingActivity r = activity;
        r.viewPager.setCurrentItem(r.currentPage + 1);
        if(r.currentPage == 2) {
            SharedPreferences preferences = r.getSharedPreferences("playhotmusic", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firstRun", false);
            // apply() writes in the background, so the click does not wait on disk.
            editor.apply();

            Intent i = new Intent(r, MainActivity.class);
            r.startActivity(i,
                    ActivityOptions
                            .makeSceneTransitionAnimation(r)
                            .toBundle());
            // Finishing removes onboarding from the back stack, so Back from the main screen does
            // not return to it.
            r.finish();
        }
    }
}
