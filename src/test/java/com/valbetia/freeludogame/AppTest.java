/*
 * Shared base for the Robolectric screen tests, with helpers that start activities, advance the
 * main looper's virtual clock, click views and dialog buttons, and read the coin balance straight
 * from shared preferences. A typical test seeds coins, starts a screen, taps, idles so that
 * delayed posts fire, and then checks dialogs, the next started intent and the stored balance. The
 * static flags on MobileAds and ReviewManager are shared by every test, so the After hook puts
 * them back to their defaults each time.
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
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.IntConsumer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.review.ReviewManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a user would: starts screens, taps, presses Back and lets time pass. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetStandIns() {
        // Clears the forced load and show failures so that later tests get ads by default.
        MobileAds.failLoads = false;
        MobileAds.failShows = false;
        ReviewManager.setReviewAvailable(false);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void setCoins(int coins) {
        // commit writes synchronously, so the screen started next reads the seeded value.
        app().getSharedPreferences("total_coins", Context.MODE_PRIVATE).edit().putInt("total_coins", coins).commit();
    }

    static int coins() {
        // Reads -1 when nothing was ever stored, which lets a test tell an untouched balance from
        // zero.
        return app().getSharedPreferences("total_coins", Context.MODE_PRIVATE).getInt("total_coins", -1);
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup runs create, start, post-create, resume and visible, so the returned screen is
        // laid out and ready for clicks.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task due by then;
        // idle(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // AlertDialog delivers button callbacks through a posted message, so the listener's
        // effects appear only after this idle.
        idle(0);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void pressBack(Activity activity) {
        // Back is acted on at key-up, after the key-down has started tracking it, so both events
        // are needed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Back asks before the screen closes: No stays, Yes closes. */
    static void assertBackAsksToExit(Activity screen) {
        pressBack(screen);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit game?", shadowOf(ask).getMessage().toString());
        press(ask, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        // A fresh Back is needed because No dismissed the first dialog.
        pressBack(screen);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    /** Starting 100 coins, each button in turn: its cut dialog's Yes takes 10 and opens its screen. */
    static void payForEach(Activity menu, int[] buttons, Class<?>[] screens) {
        // Each pass assumes the one before it paid, so the balance reads 90, 80, 70 and 60 as i
        // goes from 0 to 3; buttons and screens must be in matching order.
        for (int i = 0; i < buttons.length; i++) {
            tap(menu, buttons[i]);
            // The cut dialog is shown through a delayed post, so the clock has to move before it
            // exists.
            idle(100);
            Dialog cut = latestDialog();
            assertTrue(cut.isShowing());
            tap(cut, R.id.cut_tv_yes);
            assertFalse(cut.isShowing());
            assertEquals(90 - 10 * i, coins());
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    /**
     * Starting 5 coins, each button with the ad and without it (setCount sets the parity): the
     * get-coins dialog opens, and its Cancel closes it with nothing taken or started.
     */
    static void assertEachAsksForCoins(Activity menu, int[] buttons, IntConsumer setCount) {
        for (int button : buttons) {
            // Counts 0 and 1 cover both parities of the menu's tap counter, which are the path
            // with an ad first and the path without one.
            for (int count = 0; count < 2; count++) {
                setCount.accept(count);
                tap(menu, button);
                idle(100);
                Dialog getCoins = latestDialog();
                tap(getCoins, R.id.tv_cancel);
                assertFalse(getCoins.isShowing());
            }
        }
        // After all eight cancels (four buttons, two parities each), the balance is still 5 and no
        // intent was started, so no path charged or navigated.
        assertEquals(5, coins());
        assertNull(nextStarted());
    }

    /** The next screen or link the app started, null when none. */
    static Intent nextStarted() {
        // Each call pops one intent from the application's queue, so two calls in a row return
        // different intents.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertStarted(Class<? extends Activity> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    static void assertOpened(String link) {
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    /** The board view that a game screen's layout holds. */
    @SuppressWarnings("unchecked")
    static <T extends View> T gameView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the layout root is a ViewGroup whose first child is the board; the cast is
        // unchecked, so a wrong type fails only at the caller's assignment.
        return (T) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** A tap on the dice, which each board draws at column 5, row 13 of a grid of 11 by 18 cells. */
    static void tapDice(View board) {
        // The cell size comes from the display size; for example, 1100 by 1800 pixels gives 100 by
        // 100 cells and a tap at (500, 1300).
        float cellWidth = board.getResources().getDisplayMetrics().widthPixels / 11f;
        float cellHeight = board.getResources().getDisplayMetrics().heightPixels / 18f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share time 0 and one point, so the board sees a tap and not a drag.
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cellWidth * 5, cellHeight * 13, 0));
        }
    }
}
