/*
 * Tests the snakes-and-ladders menu: paying ten coins for each board, the get-coins dialog when
 * short, the ad that comes on every other tap, and the Ludo button and promo image. openMenu loads
 * an interstitial and idles so the first tap already has an ad, as when the menu is reached from
 * the home screen.
 */
package com.valbetia.freeludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;

public class SnakesMenuTest extends AppTest {

    /** The menu as the home screen opens it: the home screen has loaded the interstitial. */
    static FLS_SnackAndLaddersActivity openMenu() {
        FLS_SnackAndLaddersActivity menu = start(FLS_SnackAndLaddersActivity.class);
        // Loading and idling once here makes the ad ready before any tap.
        AdHelper.loadInterstitialAd(menu);
        idle(0);
        return menu;
    }

    @Test
    public void eachGameTakesTenCoinsAndOpensItsScreen() {
        setCoins(100);
        FLS_SnackAndLaddersActivity menu = openMenu();
        int[] buttons = {R.id.btnSolitaire, R.id.btnVsComputer, R.id.btnTwoPlayer, R.id.btnFourPlayer};
        Class<?>[] screens = {FLS_GameActivity.class, FLS_VsCompGameActivity.class,
                FLS_TwoPlayerGameActivity.class, FLS_MultiPlayerGameActivity.class};
        payForEach(menu, buttons, screens);
    }

    @Test
    public void noCoinsLeadsToGetCoinsDialogAndAdsComeOnEveryOtherTap() {
        FLS_SnackAndLaddersActivity menu = openMenu();
        tap(menu, R.id.btnSolitaire);
        // The ad shows first, so no dialog exists yet; the get-coins dialog follows after 100 ms.
        assertNull("the ad comes first", latestDialog());
        idle(100);
        Dialog getCoins = latestDialog();
        assertTrue(getCoins.isShowing());
        tap(getCoins, R.id.tv_cancel);
        assertFalse(getCoins.isShowing());
        tap(menu, R.id.btnVsComputer);
        // The second tap has no ad and shows the same dialog instance at once.
        assertTrue("no ad on the second tap", getCoins.isShowing());
        tap(getCoins, R.id.tv_yes);
        assertStarted(FLS_ActivityCoins.class);
        tap(menu, R.id.btnTwoPlayer);
        // On the third tap the ad returns, so the dialog waits until the clock moves.
        assertFalse(getCoins.isShowing());
        idle(100);
        assertTrue(getCoins.isShowing());
    }

    @Test
    public void balanceUnderTenLeadsToGetCoinsDialog() {
        setCoins(5);
        FLS_SnackAndLaddersActivity menu = openMenu();
        int[] buttons = {R.id.btnSolitaire, R.id.btnVsComputer, R.id.btnTwoPlayer, R.id.btnFourPlayer};
        // playCount is this menu's tap counter, set to each parity before a tap.
        assertEachAsksForCoins(menu, buttons, count -> menu.playCount = count);
    }

    @Test
    public void fourPlayerReadsTheBalanceAtTheTap() {
        FLS_SnackAndLaddersActivity menu = openMenu();
        // The balance is written after the menu started, so the charge shows it is read at the tap
        // and not at start.
        setCoins(100);
        // Count 1 takes the path with no ad, so the cut dialog is up at once.
        menu.playCount = 1;
        tap(menu, R.id.btnFourPlayer);
        tap(latestDialog(), R.id.cut_tv_yes);
        assertEquals(90, coins());
        assertStarted(FLS_MultiPlayerGameActivity.class);
    }

    @Test
    public void closedAdIsNotShownAgainWhileTheNextOneLoads() {
        setCoins(100);
        FLS_SnackAndLaddersActivity menu = openMenu();
        tap(menu, R.id.btnSolitaire);
        // Only two queued tasks run, enough to bring up the cut dialog while the following ad load
        // is left unfinished.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        Dialog cut = latestDialog();
        tap(cut, R.id.cut_tv_cancel);
        // Back at the parity that shows an ad, but with no new ad loaded, the closed one must not
        // show again, so the dialog is up after the delay.
        menu.playCount = 0;
        tap(menu, R.id.btnVsComputer);
        idle(100);
        assertTrue(cut.isShowing());
    }

    @Test
    public void ludoButtonAndPromoImageOpenTheirTargets() {
        FLS_SnackAndLaddersActivity menu = openMenu();
        tap(menu, R.id.btnLudo);
        assertStarted(FLS_LudoMainActivity.class);
        tap(menu, R.id.adLarge);
        assertOpened("https://promo.example");
    }
}
