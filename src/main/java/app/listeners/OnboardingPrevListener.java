/*
 * Back-button handler that asks the onboarding pager for the page before the activity's
 * currentPage. It does no saving or navigation.
 */
package app.listeners;

import android.view.View;

import com.playhotmusic.android.app.views.OnBoardingActivity;

public final class OnboardingPrevListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public OnboardingPrevListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OnBoardingActivity r = activity;
        r.viewPager.setCurrentItem(r.currentPage - 1);
    }
}
