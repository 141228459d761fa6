/*
 * Reads the first-run flag once, a missing key counting as true, and posts a navigator on the main
 * looper to run after DELAY_MILLIS, so the value at creation decides where the app goes.
 */
package com.playhotmusic.android.app.views;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.playhotmusic.android.app.R;

import app.listeners.SplashNavigator;

/**
 * Shows the logo for a moment, then leaves for the onboarding on the first run, else the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * The splash test advances the clock by exactly this amount.
     */
    public static final long DELAY_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        boolean firstRun = getSharedPreferences("playhotmusic", MODE_PRIVATE).getBoolean("firstRun", true);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this, firstRun), DELAY_MILLIS);
    }
}
