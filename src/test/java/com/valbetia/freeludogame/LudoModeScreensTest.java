/*
 * For each Ludo mode screen, checks that the banner ad is visible and that Back asks before
 * exiting, using the shared helper.
 */
package com.valbetia.freeludogame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.List;

import org.junit.Test;

public class LudoModeScreensTest extends AppTest {

    @Test
    public void modeScreensShowBannerAndAskBeforeExit() {
        for (Class<? extends Activity> mode : List.of(FLS_LudoMultiPlayerActivity.class, FLS_LudoVsCompActivity.class,
                FLS_LudoTwoplayerActivity.class, FLS_LudoVsCompTwoplayerActivity.class)) {
            Activity screen = start(mode);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_view).getVisibility());
            // Leaves the screen finishing before the next mode starts fresh.
            assertBackAsksToExit(screen);
        }
    }
}
