/*
 * Exercises the Ludo home screen: its balance and promo images, paying ten coins to enter each
 * Ludo mode, the get-coins dialog when the balance is short, and the interstitial that comes on
 * every other tap. Also covers the exit dialog with its links, and the store review request that
 * runs on start. Tests set the review flag and the package manager's resolvable activities to
 * steer which rating path the screen takes.
 */
package com.valbetia.freeludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.play.core.review.ReviewManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTest {
    /**
     * The same listing as a web link and as a store-app link; the rate prompt tries the store-app
     * link first and falls back to the web link.
     */
    static final String STORE_WEB = "https://play.google.com/store/apps/details?id=com.valbetia.freeludogame";
    static final String STORE_APP = "market://details?id=com.valbetia.freeludogame";

    static String balance(Activity home) {
        return ((TextView) home.findViewById(R.id.totalCoins)).getText().toString();
    }

    static String imageName(Activity activity, int id) {
        // Finds the drawable resource the image was created from, then turns its id into a name to
        // compare.
        int resId = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        return app().getResources().getResourceEntryName(resId);
    }

    @Test
    public void showsBalancePromoImagesAndBanner() {
        setCoins(25);
        FLS_LudoMainActivity home = start(FLS_LudoMainActivity.class);
        assertEquals("25", balance(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ad_view).getVisibility());
        // The images are chosen among large1 to large21 and ads1 to ads12, so only the name
        // pattern can be checked.
        assertTrue(imageName(home, R.id.adLarge).matches("large([1-9]|1[0-9]|2[01])"));
        assertTrue(imageName(home, R.id.adSmall).matches("ads([1-9]|1[0-2])"));
        tap(home, R.id.adLarge);
        assertOpened("https://promo.example");
        tap(home, R.id.adSmall);
        assertOpened("https://promo.example");
    }

    @Test
    public void eachLudoModeTakesTenCoinsAndOpensItsScreen() {
        setCoins(100);
        FLS_LudoMainActivity home = start(FLS_LudoMainActivity.class);
        int[] buttons = {R.id.btnLudoMultiplayer, R.id.btnLudoVsComp, R.id.btnLudoTwoPlayer, R.id.btnLudoVsCompTwoPlayer};
        Class<?>[] screens = {FLS_LudoMultiPlayerActivity.class, FLS_LudoVsCompActivity.class,
                FLS_LudoTwoplayerActivity.class, FLS_LudoVsCompTwoplayerActivity.class};
        payForEach(home, buttons, screens);
        // 100 minus four payments of 10 leaves 60.
        assertEquals("60", balance(home));
    }

    @Test
    public void noCoinsLeadsToGetCoinsDialog() {
        // No balance is stored, so the first tap finds too few coins.
        FLS_LudoMainActivity home = start(FLS_LudoMainActivity.class);
        tap(home, R.id.btnLudoTwoPlayer);
        idle(100);
        Dialog getCoins = latestDialog();
        tap(getCoins, R.id.tv_cancel);
        assertFalse(getCoins.isShowing());
        assertNull(nextStarted());
        // The second tap reopens the same dialog instance, and its Yes leads to the coins screen.
        tap(home, R.id.btnLudoVsComp);
        assertTrue(getCoins.isShowing());
        tap(getCoins, R.id.tv_yes);
        assertFalse(getCoins.isShowing());
        assertStarted(FLS_ActivityCoins.class);
    }

    @Test
    public void balanceUnderTenShowsZerosAndLeadsToGetCoinsDialog() {
        setCoins(5);
        FLS_LudoMainActivity home = start(FLS_LudoMainActivity.class);
        // A balance under ten displays as 00 here, as on the coins screen.
        assertEquals("00", balance(home));
        int[] buttons = {R.id.btnLudoMultiplayer, R.id.btnLudoVsComp, R.id.btnLudoTwoPlayer, R.id.btnLudoVsCompTwoPlayer};
        // toggleCount is the home screen's tap counter; its parity decides whether an ad comes
        // first.
        assertEachAsksForCoins(home, buttons, toggle -> home.toggleCount = toggle);
    }

    @Test
    public void adsComeOnEveryOtherTap() {
        setCoins(100);
        FLS_LudoMainActivity home = start(FLS_LudoMainActivity.class);
        // On the first tap of a fresh screen the ad shows and the cut dialog is not yet up.
        tap(home, R.id.btnLudoMultiplayer);
        Dialog cut = latestDialog();
        assertFalse("the ad comes first", cut.isShowing() && cut.findViewById(R.id.cut_tv_yes) != null);
        idle(100);
        cut = latestDialog();
        assertTrue(cut.isShowing());
        tap(cut, R.id.cut_tv_cancel);
        // The second tap shows the dialog at once, and the third needs the delay again, so ads
        // alternate.
        tap(home, R.id.btnLudoMultiplayer);
        assertTrue("no ad on the second tap", cut.isShowing());
        tap(cut, R.id.cut_tv_cancel);
        tap(home, R.id.btnLudoMultiplayer);
        assertFalse(cut.isShowing());
        idle(100);
        assertTrue(cut.isShowing());
        tap(cut, R.id.cut_tv_cancel);

        // Vs Computer Two Player counts the tap only once its ad has closed.
        home.toggleCount = 0;
        tap(home, R.id.btnLudoVsCompTwoPlayer);
        assertEquals(0, home.toggleCount);
        idle(100);
        assertEquals(1, home.toggleCount);
        assertTrue(cut.isShowing());
    }

    @Test
    public void buttonsOpenSnakesAndLaddersAndCoins() {
        FLS_LudoMainActivity home = start(FLS_LudoMainActivity.class);
        tap(home, R.id.btnSnkLad);
        assertStarted(FLS_SnackAndLaddersActivity.class);
        tap(home, R.id.btnCoin);
        assertStarted(FLS_ActivityCoins.class);
    }

    /**
     * Clicks the first child of the prompt's content frame, the view that carries the prompt's
     * click.
     */
    static void tapPrompt(Dialog prompt) {
        ((ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    @Test
    public void backOpensExitDialog() {
        FLS_LudoMainActivity home = start(FLS_LudoMainActivity.class);
        pressBack(home);
        Dialog exit = latestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());
        // Rate Us opens the web listing directly, while the prompt reached through No tries the
        // store app first.
        tap(exit, R.id.btnRateUs);
        assertOpened(STORE_WEB);
        tap(exit, R.id.ad_exit);
        assertOpened("https://promo.example");
        // Yes leaves through a MAIN intent in the HOME category instead of closing the dialog's
        // owner by itself.
        tap(exit, R.id.yes);
        assertFalse(exit.isShowing());
        Intent launcher = nextStarted();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));

        pressBack(home);
        exit = latestDialog();
        // No closes the exit dialog and opens the rate prompt; tapping the prompt toasts the rate
        // string and opens the store-app link.
        tap(exit, R.id.no);
        assertFalse(exit.isShowing());
        Dialog prompt = latestDialog();
        assertTrue(prompt.isShowing());
        tapPrompt(prompt);
        assertFalse(prompt.isShowing());
        assertEquals(home.getString(R.string.rate), ShadowToast.getTextOfLatestToast());
        assertOpened(STORE_APP);
    }

    @Test
    public void ratePromptFallsBackToWebListingThenToBrowserToast() {
        FLS_LudoMainActivity home = start(FLS_LudoMainActivity.class);
        // With checkActivities on, starting an intent that nothing resolves throws instead of
        // being recorded, which drives the fallbacks.
        shadowOf(home.getApplication()).checkActivities(true);
        pressBack(home);
        tap(latestDialog(), R.id.no);
        Dialog prompt = latestDialog();
        // Cancelling the prompt, as Back would, must open nothing.
        prompt.cancel();
        assertNull("Back on the prompt opens nothing", ShadowToast.getLatestToast());

        pressBack(home);
        tap(latestDialog(), R.id.no);
        tapPrompt(latestDialog());
        // Neither link resolves, so the browser toast shows and nothing starts.
        assertEquals(home.getString(R.string.browser), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver for exactly the web-listing intent makes the second fallback
        // succeed while the store-app link still fails.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB)), browser);
        pressBack(home);
        tap(latestDialog(), R.id.no);
        tapPrompt(latestDialog());
        assertOpened(STORE_WEB);
    }

    @Test
    public void withoutStoreReviewRateDialogOpens() {
        FLS_LudoMainActivity home = start(FLS_LudoMainActivity.class);
        // The review request runs on start; without a store review it falls back to the rate
        // dialog once the clock moves.
        idle(100);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals(home.getString(R.string.rate_app_title), shadowOf(rate).getTitle().toString());
        // Negative and neutral both dismiss without opening anything; only positive opens the
        // store-app link.
        press(rate, AlertDialog.BUTTON_NEGATIVE);
        assertNull(nextStarted());

        // Each request builds a new dialog, so the flow is started again for each button.
        home.requestReviewFlow();
        idle(100);
        rate = ShadowAlertDialog.getLatestAlertDialog();
        press(rate, AlertDialog.BUTTON_NEUTRAL);
        assertNull(nextStarted());

        home.requestReviewFlow();
        idle(100);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertOpened(STORE_APP);
    }

    @Test
    public void storeReviewIsLaunchedAndThanked() {
        ReviewManager.setReviewAvailable(true);
        start(FLS_LudoMainActivity.class);
        idle(100);
        // With a review available the flow completes and toasts, and no fallback dialog is ever
        // built.
        assertEquals("Complete review", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
