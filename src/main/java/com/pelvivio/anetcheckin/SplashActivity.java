package com.pelvivio.anetcheckin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import lib.core.app.SplashTimerTask;
import app.logging.api.LoggerFactory;

public final class SplashActivity extends AppCompatActivity {

    //region Data
    public static final int STATE_IDLE = 0;
    //endregion Data

    /**
     * Activity lifecycle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerFactory.getInstance().log("Splash onCreate()");

        // Leave the splash page after a short delay
        int splashDelayMs = 1400; // 1.4 seconds
        // Using the main looper runs the task on the UI thread after 1400 ms. The task is given
        // this activity.
        new Handler(Looper.getMainLooper()).postDelayed(
                new SplashTimerTask(this), splashDelayMs);
    }

}
