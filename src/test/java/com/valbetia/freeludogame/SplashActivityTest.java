/*
 * Drives SplashActivity under Robolectric against the ad stubs in three cases: an interstitial
 * that loads and shows, one that loads but cannot be shown because MobileAds.failShows is set, and
 * one that never loads because MobileAds.failLoads is set. Each case expects FLS_LudoMainActivity
 * to be started. The first case also checks that a pause and resume afterwards starts nothing
 * more. The last checks that nothing starts within 4 seconds of real time but something starts
 * within a further 5.
 */
package com.valbetia.freeludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashActivityTest extends AppTest {

    @Test
    public void loadedAdIsShownThenHomeScreenOpens() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(100);
        assertStarted(FLS_LudoMainActivity.class);
        assertTrue(splash.get().isFinishing());
        // The stub ad starts no activity of its own, so leaving and coming back is done by hand
        // here; a second start at this point would open the home screen twice.
        splash.pause().resume();
        assertNull("returning from the ad opens the home screen once", nextStarted());
    }

    @Test
    public void adThatFailsToShowStillLeadsToHomeScreen() {
        MobileAds.failShows = true;
        start(SplashActivity.class);
        idle(100);
        assertStarted(FLS_LudoMainActivity.class);
    }

    @Test
    public void withoutAdHomeScreenOpensAfterFiveSeconds() throws Exception {
        MobileAds.failLoads = true;
        SplashActivity splash = start(SplashActivity.class);
        Thread.sleep(4000);
        idle(0);
        assertNull(nextStarted());
        Intent home = null;
        // Polls at most 50 times, every 100 ms, so a start anywhere from 4 to about 9 seconds
        // after launch passes.
        for (int waited = 0; home == null && waited < 5000; waited += 100) {
            Thread.sleep(100);
            idle(0);
            home = nextStarted();
        }
        assertEquals(FLS_LudoMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
