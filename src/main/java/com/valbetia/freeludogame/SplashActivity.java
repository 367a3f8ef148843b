package com.valbetia.freeludogame;

import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

import l1.i_2;
import l1.j_2;
import l1.l_2;

/**
 * Waits up to 5000 ms for an ad, showing it if it loads first, then moves on to the Ludo main
 * screen.
 */
public class SplashActivity extends d.b_2 {

    private q1.a_2 splashAd;
    private Timer splashTimer;
    private boolean adShown;

    private void startSplashTimer() {
        this.splashTimer = new Timer();
        this.splashTimer.schedule((new TimerTask() {
            // Timer fires on a background thread, so navigation is posted to the UI thread before
            // starting an activity.
            private void navigate() {
                SplashActivity.this.goToMainScreen();
            }

            @Override
            public void run() {
                TimerTask task = this;
                SplashActivity.this.runOnUiThread(() -> navigate());
            }
        }), 5000L);
    }

    private static void onInitComplete(o1.b_2 initStatus) {
    }

    private void loadSplashAd() {
        l_2.a(this, status -> onInitComplete(status));
        l1.e_2 request = new l1.e_2.a_2().c();
        q1.a_2.a(this, this.getString(R.string.on_load), request, new q1.b_2() {

            @Override
            public void a(j_2 error) {
                SplashActivity.this.splashAd = null;
            }

            @Override
            public void b(q1.a_2 ad) {
                SplashActivity.this.splashAd = ad;
                SplashActivity.this.splashAd.b(new i_2() {

                    @Override
                    public void b() {
                        SplashActivity.this.goToMainScreen();
                    }

                    @Override
                    public void c(l1.a_2 adError) {
                        SplashActivity.this.goToMainScreen();
                    }

                    @Override
                    public void e() {
                        SplashActivity.this.splashAd = null;
                    }
                });
                // A loaded ad stops the fallback so the screen does not change while the ad is
                // shown.
                SplashActivity.this.splashTimer.cancel();
                // adShown guards against showing the ad after goToMainScreen has already run.
                if (!SplashActivity.this.adShown) {
                    SplashActivity.this.splashAd.d(SplashActivity.this);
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
        // On returning from the ad the activity resumes with adShown true and forwards to the main
        // screen.
        if (this.adShown) {
            this.goToMainScreen();
        }
    }
}
