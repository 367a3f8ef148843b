/*
 * Checks the coins screen's three ways to earn: a promo tile that opens a link, an interstitial
 * tile and a rewarded tile, each crediting both the stored balance and the shown total. Also
 * covers the failure paths forced through the MobileAds flags, and the back image; ad timing is
 * driven by idling the clock.
 */
package com.valbetia.freeludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CoinsScreenTest extends AppTest {

    static String balance(FLS_ActivityCoins screen) {
        return ((TextView) screen.findViewById(R.id.tv_total_coins)).getText().toString();
    }

    static void assertThanks(FLS_ActivityCoins screen, String amount) {
        Dialog thanks = latestDialog();
        assertTrue(thanks.isShowing());
        // The subtitle is thanks_title formatted with the signed amount, such as +10.
        assertEquals(screen.getString(R.string.thanks_title, amount), screen.subTitleView.getText().toString());
        tap(thanks, R.id.tv_thanks);
        assertFalse(thanks.isShowing());
    }

    @Test
    public void promoTileOpensLinkAndAddsTen() {
        setCoins(5);
        FLS_ActivityCoins screen = start(FLS_ActivityCoins.class);
        // A stored 5 shows as 00, so amounts under ten are displayed as zeros while the real
        // number is kept, as the later 15 shows.
        assertEquals("00", balance(screen));
        tap(screen, R.id.game_coin);
        assertOpened("https://279.go.mglgamez.com");
        assertEquals(15, coins());
        assertEquals("15", balance(screen));
    }

    @Test
    public void interstitialTileAddsTenWhenAdCloses() {
        setCoins(20);
        FLS_ActivityCoins screen = start(FLS_ActivityCoins.class);
        tap(screen, R.id.int_10_coin);
        assertTrue(screen.progressDialog.isShowing());
        // At 1900 ms the balance is still 20, and by 2100 ms it is 30, so the credit lands between
        // the two, once the ad has closed.
        idle(1900);
        assertEquals(20, coins());
        idle(200);
        assertFalse(screen.progressDialog.isShowing());
        assertEquals(30, coins());
        assertEquals("30", balance(screen));
        assertThanks(screen, "+10");
        // A new interstitial is requested after the close, so the field is non-null again.
        assertNotNull("the next interstitial is loaded", screen.interstitialAd);
    }

    @Test
    public void failedInterstitialLoadClosesWaitAndToasts() {
        MobileAds.failLoads = true;
        FLS_ActivityCoins screen = start(FLS_ActivityCoins.class);
        // Drops any toasts shown at start, so the later null check sees only the tap's effect.
        ShadowToast.reset();
        screen.progressDialog.show();
        tap(screen, R.id.int_10_coin);
        assertNull(ShadowToast.getLatestToast());
        // The load failure is delivered only once the looper runs, which is why no toast exists
        // before this idle.
        idle(0);
        assertFalse(screen.progressDialog.isShowing());
        assertEquals("Ads is not available, Please try again after some time", ShadowToast.getTextOfLatestToast());
        assertNull(screen.interstitialAd);
        // -1 means no balance was ever written, so a failed ad credits nothing.
        assertEquals(-1, coins());
    }

    @Test
    public void rewardedTileAddsTwenty() {
        setCoins(10);
        FLS_ActivityCoins screen = start(FLS_ActivityCoins.class);
        tap(screen, R.id.int_20_coin);
        assertTrue(screen.progressDialog.isShowing());
        idle(2100);
        assertFalse(screen.progressDialog.isShowing());
        assertEquals(30, coins());
        assertEquals("30", balance(screen));
        assertThanks(screen, "+20");
    }

    @Test
    public void rewardedTileWithoutAdToastsAndReloads() {
        MobileAds.failLoads = true;
        FLS_ActivityCoins screen = start(FLS_ActivityCoins.class);
        tap(screen, R.id.int_20_coin);
        // Without a loaded rewarded ad, the tap toasts at once and shows no wait dialog.
        assertEquals("The rewarded ad wasn't ready yet.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.progressDialog.isShowing());
        MobileAds.failLoads = false;
        // With loads allowed again, this idle lets the reload begun by the failed tap complete, so
        // the second tap has an ad and an unset balance ends at 20.
        idle(0);
        tap(screen, R.id.int_20_coin);
        idle(2100);
        assertEquals(20, coins());
    }

    @Test
    public void backImageClosesScreen() {
        FLS_ActivityCoins screen = start(FLS_ActivityCoins.class);
        tap(screen, R.id.back_btn);
        assertTrue(screen.isFinishing());
    }
}
