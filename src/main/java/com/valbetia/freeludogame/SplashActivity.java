/*
 * Shows the splash layout, then opens FLS_LudoMainActivity either after a 5-second timer or after
 * an interstitial that loaded in time is closed or fails to show. The timer and the ad load race,
 * and the first path to call goToMainScreen wins. The isFinishing check turns any later call into
 * a no-op. adShown stops the ad from being shown twice and lets onResume move on when the user
 * comes back after the ad.
 */
package com.valbetia.freeludogame;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashActivity extends AppCompatActivity {

    private InterstitialAd splashAd;
    private Timer splashTimer;
    private boolean adShown;

    private void startSplashTimer() {
        this.splashTimer = new Timer();
        // TimerTask runs on the timer's own thread, so navigation is posted to the UI thread
        // before an activity is started.
        this.splashTimer.schedule((new TimerTask() {
            private void navigate() {
                SplashActivity.this.goToMainScreen();
            }

            @Override
            public void run() {
                SplashActivity.this.runOnUiThread(() -> navigate());
            }
        }), 5000L);
    }

    private static void onInitComplete(InitializationStatus initStatus) {
    }

    private void loadSplashAd() {
        // The init callback is empty, and the ad load below is started without waiting for it.
        MobileAds.initialize(this, status -> onInitComplete(status));
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this, this.getString(R.string.on_load), request, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure nothing else happens here, so the splash ends when the 5-second timer
                // fires.
                SplashActivity.this.splashAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                SplashActivity.this.splashAd = ad;
                SplashActivity.this.splashAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        SplashActivity.this.goToMainScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        SplashActivity.this.goToMainScreen();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dropping the reference once the ad is on screen leaves only the dismiss
                        // and failure callbacks to navigate.
                        SplashActivity.this.splashAd = null;
                    }
                });
                // Stops the timer so it cannot navigate while the ad is on screen. If the timer
                // already fired, goToMainScreen has set adShown, so the check below skips showing.
                SplashActivity.this.splashTimer.cancel();
                if (!SplashActivity.this.adShown) {
                    SplashActivity.this.splashAd.show(SplashActivity.this);
                    SplashActivity.this.adShown = true;
                }
            }
        });
    }

    /**
     * Sets adShown so a later ad load will not show. Runs once: the ad's close and onResume both
     * call it. finish keeps back from returning to the splash.
     */
    private void goToMainScreen() {
        if (this.isFinishing()) {
            return;
        }
        // Timer.cancel may be called more than once, so reaching here after the ad path already
        // cancelled it is harmless.
        this.splashTimer.cancel();
        this.adShown = true;
        Intent intent = new Intent(this, FLS_LudoMainActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        this.startSplashTimer();
        this.loadSplashAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start adShown is false, so the splash waits. After the ad was shown, coming
        // back here goes straight on to the main screen.
        if (this.adShown) {
            this.goToMainScreen();
        }
    }
}
