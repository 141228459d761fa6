/*
 * Sets up the onboarding pager, its dot indicator and the next and back buttons, whose listeners
 * get this activity and so can reach the public viewPager and currentPage. The adapter must be set
 * before DotsIndicator.setViewPager, which reads the page count from it.
 */
package com.playhotmusic.android.app.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.playhotmusic.android.app.R;

import app.listeners.OnboardingNextListener;
import app.listeners.OnboardingPrevListener;
import app.onboarding.OnboardingAdapter;
import widget.pager.DotsIndicator;

public class OnBoardingActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new OnboardingAdapter(this));
        ((DotsIndicator) findViewById(R.id.dots)).setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // onPageSelected comes before the scroll, so the page counts once the pager rests.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // A tap during a running scroll therefore still sees the page the pager last
                    // settled on.
                    currentPage = viewPager.getCurrentItem();
                }
            }
        });
        findViewById(R.id.nextButton).setOnClickListener(new OnboardingNextListener(this));
        findViewById(R.id.backButton).setOnClickListener(new OnboardingPrevListener(this));
    }
}
