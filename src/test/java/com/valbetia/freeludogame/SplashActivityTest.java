package com.valbetia.freeludogame;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SplashActivityTest extends AppTest {

    @Test
    public void loadedAdIsShownThenHomeScreenOpens() {
        SplashActivity splash = start(SplashActivity.class);
        idle(100);
        assertStarted(FLS_LudoMainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAdHomeScreenOpensAfterFiveSeconds() throws Exception {
        l1.l_2.failLoads = true;
        SplashActivity splash = start(SplashActivity.class);
        Thread.sleep(4000);
        idle(0);
        assertNull(nextStarted());
        Thread.sleep(1500);
        idle(0);
        assertStarted(FLS_LudoMainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
