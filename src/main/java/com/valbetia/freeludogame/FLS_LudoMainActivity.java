/*
 * Main menu screen: it shows the coin balance kept under the "total_coins" key, four Ludo mode
 * buttons, a Snakes and Ladders button, a coin-store button and two randomly chosen promo images.
 * Each mode button uses the shared toggleCount to switch between showing an interstitial first and
 * going straight to the coin check. With 10 or more coins, the shared cut-coins dialog's yes
 * button is rebound to deduct 10 coins and open that mode's activity; otherwise the get-coins
 * dialog offers the coin screen. onCreate builds both dialogs once and hands them to the click
 * handlers, and it also starts an in-app review request that falls back to a rate dialog.
 */
package com.valbetia.freeludogame;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Random;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class FLS_LudoMainActivity extends AppCompatActivity {

    /**
     * Balance after the most recent 10-coin charge; each charge writes it to preferences and to
     * totalCoinsView together.
     */
    private int coins;
    /**
     * Assigned in onCreate before any button listener is set, so the charge methods and onResume
     * can write to it.
     */
    private TextView totalCoinsView;

    Button multiPlayerButton, twoPlayerButton, vsCompButton, vsCompTwoPlayerButton;        //gameplayButtons
    ImageButton snakesAndLaddersButton;
    LinearLayout coinsButton;
    /**
     * Parity switch shared by all four mode buttons. When it is even, the next click shows an
     * interstitial and sets it to 1; when it is odd, the next click checks coins directly and
     * increments it to even. Example: 0 (ad) → 1 (direct) → 2 (ad) → 1 (direct).
     */
    int toggleCount = 0;

    private ProgressDialog loadingDialog;

    /**
     * Preferences file whose "total_coins" key holds the balance; every read here defaults to 0
     * when the key is absent.
     */
    private SharedPreferences coinPrefs;

    /**
     * Created in initReviewManager; requestReviewFlow dereferences it, so it must run after that
     * method.
     */
    private ReviewManager reviewManager;

    /**
     * Cancel button of the get-coins dialog; that dialog is not cancelable, so this button and the
     * yes button are its only ways to close.
     */
    private static void dismissDialog(Dialog d, View v) {
        d.dismiss();
    }

    /**
     * Re-reads the balance when yes is tapped, falling back to the value seen when the dialog
     * opened, then subtracts 10. Example: 25 stored → 15 saved and shown, then the vs-computer
     * activity starts. apply() writes asynchronously.
     */
    private void chargeAndStartVsComp(Dialog dialog, int storedCoins, View v) {
        dialog.dismiss();
        coins = coinPrefs.getInt("total_coins", storedCoins) - 10;
        coinPrefs.edit().putInt("total_coins", coins).apply();
        totalCoinsView.setText(String.valueOf(coins));
        startActivity(new Intent(this, FLS_LudoVsCompActivity.class));
    }

    /**
     * Vs-computer click. On the even path the coin check goes to AdHelper as a callback; on the
     * odd path the same check runs inline.
     */
    private void onVsCompClicked(Dialog getCoinsDialog, TextView cutYesButton, Dialog cutCoinsDialog, View v) {
        if (toggleCount % 2 == 0) {
            AdHelper.showInterstitialAd(this, () -> checkCoinsForVsComp(getCoinsDialog, cutYesButton, cutCoinsDialog));
            toggleCount = 1;
        } else {
            int storedCoins = coinPrefs.getInt("total_coins", 0);
            // A balance below 10 leads to the get-coins dialog; 10 or more reaches the cut dialog.
            if (storedCoins < 10) {
                getCoinsDialog.show();
            } else {
                // Rebinding on every show lets one cut dialog serve all four modes; its yes button
                // always targets the mode that opened it last.
                cutYesButton.setOnClickListener(y -> chargeAndStartVsComp(cutCoinsDialog, storedCoins, y));
                cutCoinsDialog.show();
            }
            // Goes from 1 to 2, so the next click of any mode button takes the ad path again.
            toggleCount++;
        }
    }

    /**
     * Same 10-coin deduction as chargeAndStartVsComp, but opens the two-player activity; it is
     * bound from the ad-callback path.
     */
    private void chargeAndStartTwoPlayer(Dialog dialog, int storedCoins, View v) {
        dialog.dismiss();
        coins = coinPrefs.getInt("total_coins", storedCoins) - 10;
        coinPrefs.edit().putInt("total_coins", coins).apply();
        totalCoinsView.setText(String.valueOf(coins));
        startActivity(new Intent(this, FLS_LudoTwoplayerActivity.class));
    }

    /**
     * Runs as the interstitial callback and reads the balance at that moment, not at click time.
     */
    private void checkCoinsForTwoPlayer(Dialog getCoinsDialog, TextView cutYesButton, Dialog cutCoinsDialog) {
        int storedCoins = coinPrefs.getInt("total_coins", 0);
        if (storedCoins < 10) {
            getCoinsDialog.show();
        } else {
            cutYesButton.setOnClickListener(y -> chargeAndStartTwoPlayer(cutCoinsDialog, storedCoins, y));
            cutCoinsDialog.show();
        }
    }

    /**
     * Same deduction as chargeAndStartTwoPlayer, bound from the direct (odd toggle) path.
     */
    private void chargeAndStartTwoPlayerAfterAd(Dialog dialog, int storedCoins, View v) {
        dialog.dismiss();
        coins = coinPrefs.getInt("total_coins", storedCoins) - 10;
        coinPrefs.edit().putInt("total_coins", coins).apply();
        totalCoinsView.setText(String.valueOf(coins));
        startActivity(new Intent(this, FLS_LudoTwoplayerActivity.class));
    }

    /**
     * Two-player click, with the same ad/direct alternation as onVsCompClicked.
     */
    private void onTwoPlayerClicked(Dialog getCoinsDialog, TextView cutYesButton, Dialog cutCoinsDialog, View v) {
        if (toggleCount % 2 == 0) {
            AdHelper.showInterstitialAd(this, () -> checkCoinsForTwoPlayer(getCoinsDialog, cutYesButton, cutCoinsDialog));
            toggleCount = 1;
        } else {
            int storedCoins = coinPrefs.getInt("total_coins", 0);
            if (storedCoins < 10) {
                getCoinsDialog.show();
            } else {
                cutYesButton.setOnClickListener(y -> chargeAndStartTwoPlayerAfterAd(cutCoinsDialog, storedCoins, y));
                cutCoinsDialog.show();
            }
            toggleCount++;
        }
    }

    /**
     * Deducts 10 coins as the other charge methods do and opens the vs-computer two-player
     * activity.
     */
    private void chargeAndStartVsCompTwoPlayer(Dialog dialog, int storedCoins, View v) {
        dialog.dismiss();
        coins = coinPrefs.getInt("total_coins", storedCoins) - 10;
        coinPrefs.edit().putInt("total_coins", coins).apply();
        totalCoinsView.setText(String.valueOf(coins));
        startActivity(new Intent(this, FLS_LudoVsCompTwoplayerActivity.class));
    }

    /**
     * Unlike the other checks, this uses the balance read when the button was tapped rather than
     * re-reading it, and it is the only place that sets toggleCount to 1 for this mode, so the
     * toggle changes only once AdHelper invokes this callback.
     */
    private void checkCoinsForVsCompTwoPlayer(int storedCoins, Dialog getCoinsDialog, TextView cutYesButton, Dialog cutCoinsDialog) {
        if (storedCoins < 10) {
            getCoinsDialog.show();
        } else {
            cutYesButton.setOnClickListener(y -> chargeAndStartVsCompTwoPlayer(cutCoinsDialog, storedCoins, y));
            cutCoinsDialog.show();
        }
        toggleCount = 1;
    }

    /**
     * Same deduction as chargeAndStartVsCompTwoPlayer, bound from the direct path.
     */
    private void chargeAndStartVsCompTwoPlayerAfterAd(Dialog dialog, int storedCoins, View v) {
        dialog.dismiss();
        coins = coinPrefs.getInt("total_coins", storedCoins) - 10;
        coinPrefs.edit().putInt("total_coins", coins).apply();
        totalCoinsView.setText(String.valueOf(coins));
        startActivity(new Intent(this, FLS_LudoVsCompTwoplayerActivity.class));
    }

    /**
     * storedCoins comes from the button listener at tap time. The even branch leaves toggleCount
     * untouched; the callback sets it later.
     */
    private void onVsCompTwoPlayerClicked(int storedCoins, Dialog getCoinsDialog, TextView cutYesButton, Dialog cutCoinsDialog, View v) {
        if (toggleCount % 2 == 0) {
            AdHelper.showInterstitialAd(this, () -> checkCoinsForVsCompTwoPlayer(storedCoins, getCoinsDialog, cutYesButton, cutCoinsDialog));
        } else {
            if (storedCoins < 10) {
                getCoinsDialog.show();
            } else {
                cutYesButton.setOnClickListener(y -> chargeAndStartVsCompTwoPlayerAfterAd(cutCoinsDialog, storedCoins, y));
                cutCoinsDialog.show();
            }
            toggleCount++;
        }
    }

    /**
     * Yes in the get-coins dialog: closes it, then opens the coin screen.
     */
    private void onGetCoinsConfirmed(Dialog getCoinsDialog, View v) {
        getCoinsDialog.dismiss();
        openCoinsScreen();
    }

    /**
     * Opens Snakes and Ladders without any coin charge or interstitial.
     */
    private void openSnakesAndLadders(View v) {
        startActivity(new Intent(this, FLS_SnackAndLaddersActivity.class));
    }

    private void openCoinStore(View v) {
        openCoinsScreen();
    }

    /**
     * Target of the small promo image set up at the end of onCreate.
     */
    private void openSponsorLinkFromBanner(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo.example")));
    }

    /**
     * Closes the cut dialog without charging; the yes listener stays bound to the last mode until
     * the next show rebinds it.
     */
    private static void dismissCutCoinsDialog(Dialog cutCoinsDialog, View v) {
        cutCoinsDialog.dismiss();
    }

    /**
     * Deducts 10 coins and opens the multiplayer activity; it is bound from the ad-callback path.
     */
    private void chargeAndStartMultiPlayer(Dialog dialog, int storedCoins, View v) {
        dialog.dismiss();
        coins = coinPrefs.getInt("total_coins", storedCoins) - 10;
        coinPrefs.edit().putInt("total_coins", coins).apply();
        totalCoinsView.setText(String.valueOf(coins));
        startActivity(new Intent(this, FLS_LudoMultiPlayerActivity.class));
    }

    /**
     * Multiplayer coin check run as the interstitial callback; the balance is read when the
     * callback runs.
     */
    private void checkCoinsForMultiPlayer(Dialog getCoinsDialog, TextView cutYesButton, Dialog cutCoinsDialog) {
        int storedCoins = coinPrefs.getInt("total_coins", 0);
        if (storedCoins < 10) getCoinsDialog.show();
        else {
            cutYesButton.setOnClickListener(y -> chargeAndStartMultiPlayer(cutCoinsDialog, storedCoins, y));
            cutCoinsDialog.show();
        }
    }

    /**
     * Same deduction as chargeAndStartMultiPlayer, bound from the direct path.
     */
    private void chargeAndStartMultiPlayerAfterAd(Dialog dialog, int storedCoins, View v) {
        dialog.dismiss();
        coins = coinPrefs.getInt("total_coins", storedCoins) - 10;
        coinPrefs.edit().putInt("total_coins", coins).apply();
        totalCoinsView.setText(String.valueOf(coins));
        startActivity(new Intent(this, FLS_LudoMultiPlayerActivity.class));
    }

    /**
     * Multiplayer click, with the same ad/direct alternation as onVsCompClicked.
     */
    private void onMultiPlayerClicked(Dialog getCoinsDialog, TextView cutYesButton, Dialog cutCoinsDialog, View v) {
        if (toggleCount % 2 == 0) {
            AdHelper.showInterstitialAd(this, () -> checkCoinsForMultiPlayer(getCoinsDialog, cutYesButton, cutCoinsDialog));
            toggleCount = 1;
        } else {
            int storedCoins = coinPrefs.getInt("total_coins", 0);
            if (storedCoins < 10) getCoinsDialog.show();
            else {
                cutYesButton.setOnClickListener(y -> chargeAndStartMultiPlayerAfterAd(cutCoinsDialog, storedCoins, y));
                cutCoinsDialog.show();
            }
            toggleCount++;
        }
    }

    /**
     * Deducts 10 coins and opens vs-computer; bound only from the ad-callback check.
     */
    private void chargeAndStartVsCompAfterAd(Dialog dialog, int storedCoins, View v) {
        dialog.dismiss();
        coins = coinPrefs.getInt("total_coins", storedCoins) - 10;
        coinPrefs.edit().putInt("total_coins", coins).apply();
        totalCoinsView.setText(String.valueOf(coins));
        startActivity(new Intent(this, FLS_LudoVsCompActivity.class));
    }

    /**
     * Vs-computer coin check run as the interstitial callback; it binds
     * chargeAndStartVsCompAfterAd.
     */
    private void checkCoinsForVsComp(Dialog getCoinsDialog, TextView cutYesButton, Dialog cutCoinsDialog) {
        int storedCoins = coinPrefs.getInt("total_coins", 0);
        if (storedCoins < 10) getCoinsDialog.show();
        else {
            cutYesButton.setOnClickListener(y -> chargeAndStartVsCompAfterAd(cutCoinsDialog, storedCoins, y));
            cutCoinsDialog.show();
        }
    }

    /**
     * Runs when the launched review flow completes; the task result is not inspected, so the toast
     * appears either way.
     */
    private void showReviewThanks(Task<Void> task) {
        Toast.makeText(FLS_LudoMainActivity.this, "Complete review", Toast.LENGTH_SHORT).show();
    }

    private void onReviewInfoReady(Task<ReviewInfo> task) {
        // When the task is successful, its ReviewInfo is launched; otherwise this falls back to the
        // in-app rate dialog.
        if (task.isSuccessful()) {
            ReviewInfo info = task.getResult();
            // The completion listener of the launch is what shows the review toast.
            reviewManager.launchReviewFlow(FLS_LudoMainActivity.this, info).addOnCompleteListener(t -> showReviewThanks(t));
        } else showRateDialog();
    }

    /**
     * Positive button of the fallback rate dialog; opens the store listing through
     * openAppInMarket.
     */
    private void onRateConfirmed(DialogInterface d, int w) {
        openAppInMarket();
    }

    /**
     * The negative, neutral and cancel handlers do nothing beyond the dialog's own closing.
     */
    private static void ignoreRateNegative(DialogInterface d, int w) {
    }

    private static void ignoreRateNeutral(DialogInterface d, int w) {
    }

    private static void ignoreRateCancel(DialogInterface d) {
    }

    /**
     * Tries the market URI first. Because tryStartActivity returns true on failure, each nested if
     * is a fallback: the https listing comes next, and the browser toast shows only when both
     * fail.
     */
    private void openStoreForRating() {
        Toast.makeText(this, getString(R.string.rate), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        if (tryStartActivity(intent)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            if (tryStartActivity(intent)) {
                Toast.makeText(FLS_LudoMainActivity.this, getString(R.string.browser), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shown only when the review-info request fails.
     */
    private void showRateDialog() {
        new MaterialAlertDialogBuilder(FLS_LudoMainActivity.this)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos, (d, w) -> onRateConfirmed(d, w))
                .setNegativeButton(R.string.rate_btn_neg, (d, w) -> ignoreRateNegative(d, w))
                .setNeutralButton(R.string.rate_btn_nut, (d, w) -> ignoreRateNeutral(d, w))
                .setOnCancelListener(d -> ignoreRateCancel(d))
                .show();
    }

    private void openCoinsScreen() {
        startActivity(new Intent(this, FLS_ActivityCoins.class));
    }

    /**
     * Called from onCreate; it creates the manager and then requests review info at once.
     */
    private void initReviewManager() {
        reviewManager = ReviewManagerFactory.create(this);
        requestReviewFlow();
    }

    // Returns true when no activity could handle the intent
    private boolean tryStartActivity(Intent intent) {
        try {
            startActivity(intent);
            return false;
        } catch (ActivityNotFoundException ignored) {
            return true;
        }
    }

    /**
     * Built anew on each back press. The promo image opens the promo link and Rate opens the store
     * listing. No dismisses the dialog and shows the rate prompt; Yes dismisses it and sends the
     * user to the home screen.
     */
    private void showExitDialog() {
        Dialog exitDialog = new Dialog(FLS_LudoMainActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.activity_exit_dialog);
        Button btnNo = exitDialog.findViewById(R.id.no);
        Button btnYes = exitDialog.findViewById(R.id.yes);
        Button btnRate = exitDialog.findViewById(R.id.btnRateUs);
        ImageView exitAd = exitDialog.findViewById(R.id.ad_exit);
        exitAd.setOnClickListener(v -> openSponsorLinkFromExit(v));
        btnRate.setOnClickListener(v -> openPlayStoreListing(v));
        btnNo.setOnClickListener(v -> showRatePrompt(exitDialog, v));
        btnYes.setOnClickListener(v -> goToHomeScreen(exitDialog, v));
        exitDialog.show();
    }

    private void openSponsorLinkFromExit(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo.example"));
        startActivity(i);
    }

    private void openPlayStoreListing(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(i);
    }

    /**
     * Only a tap on the prompt opens the store; every other prompt state is ignored.
     */
    private void onRatePromptClosed(MaterialTapTargetPrompt prompt, int state) {
        if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) openStoreForRating();
    }

    /**
     * Dismisses the exit dialog and then shows a tap-target prompt; the back button can dismiss
     * the prompt.
     */
    private void showRatePrompt(Dialog exitDialog, View v) {
        exitDialog.dismiss();
        new MaterialTapTargetPrompt.Builder(this, R.style.MaterialTapTargetPromptTheme)
                .setPrimaryText(R.string.rateprimary)
                .setSecondaryText(R.string.ratesecondary)
                .setBackButtonDismissEnabled(true)
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setPromptStateChangeListener((prompt, state) -> onRatePromptClosed(prompt, state))
                .show();
    }

    /**
     * Sends the user to the launcher home; this activity is not finished and stays in the back
     * stack.
     */
    private void goToHomeScreen(Dialog exitDialog, View v) {
        exitDialog.dismiss();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    private void openSponsorLinkFromAd(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo.example")));
    }

    /**
     * Falls back to the https listing when no app handles the market URI; the fallback
     * startActivity is not wrapped in a try.
     */
    public void openAppInMarket() {
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Requires reviewManager to be set; success or failure is handled in onReviewInfoReady.
     */
    public void requestReviewFlow() {
        reviewManager.requestReviewFlow().addOnCompleteListener(t -> onReviewInfoReady(t));
    }

    /**
     * Replaces the default back behaviour; super is not called, so back never closes this screen
     * directly.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        SoundManager.initSounds(getApplicationContext());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_main);

        // The preferences file shares its name with the key it stores.
        coinPrefs = getSharedPreferences("total_coins", Context.MODE_PRIVATE);
        // Loads the interstitial before any mode button can request one.
        AdHelper.loadInterstitialAd(this);
        AdHelper.loadBannerAd(this);
        initReviewManager();

        ImageView largeAdView = findViewById(R.id.adLarge);
        Random largeAdRandom = new Random();
        // The bound 21 matches the 21 entries below, giving indexes 0 to 20; changing one without
        // the other breaks the lookup.
        int largeAdIndex = largeAdRandom.nextInt(21);
        int[] largeAdImages = {
                R.drawable.large1, R.drawable.large2, R.drawable.large3, R.drawable.large4,
                R.drawable.large5, R.drawable.large6, R.drawable.large7, R.drawable.large8,
                R.drawable.large9, R.drawable.large10, R.drawable.large11, R.drawable.large12,
                R.drawable.large13, R.drawable.large14, R.drawable.large15, R.drawable.large16,
                R.drawable.large17, R.drawable.large18, R.drawable.large19, R.drawable.large20,
                R.drawable.large21
        };
        largeAdView.setImageResource(largeAdImages[largeAdIndex]);
        largeAdView.setOnClickListener(v -> openSponsorLinkFromAd(v));

        // Built once and shared by all four mode handlers.
        Dialog getCoinsDialog = new Dialog(FLS_LudoMainActivity.this);
        getCoinsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getCoinsDialog.getWindow() != null) {
            // A transparent window, so only the layout's own background shows.
            getCoinsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        getCoinsDialog.setContentView(R.layout.dialog_get_coin);
        getCoinsDialog.setCancelable(false);

        TextView getCoinsYesButton = getCoinsDialog.findViewById(R.id.tv_yes);
        TextView getCoinsCancelButton = getCoinsDialog.findViewById(R.id.tv_cancel);
        getCoinsCancelButton.setOnClickListener(v -> dismissDialog(getCoinsDialog, v));
        getCoinsYesButton.setOnClickListener(v -> onGetCoinsConfirmed(getCoinsDialog, v));

        // Its yes listener is not set here; each coin check binds it just before showing the
        // dialog.
        Dialog cutCoinsDialog = new Dialog(FLS_LudoMainActivity.this);
        cutCoinsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (cutCoinsDialog.getWindow() != null) {
            cutCoinsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        cutCoinsDialog.setContentView(R.layout.dialog_cut_poins);
        cutCoinsDialog.setCancelable(false);

        TextView cutYesButton = cutCoinsDialog.findViewById(R.id.cut_tv_yes);
        TextView cutCancelButton = cutCoinsDialog.findViewById(R.id.cut_tv_cancel);
        cutCancelButton.setOnClickListener(v -> dismissCutCoinsDialog(cutCoinsDialog, v));

        totalCoinsView = findViewById(R.id.totalCoins);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.loading_ads));
        loadingDialog.setCancelable(false);

        multiPlayerButton = findViewById(R.id.btnLudoMultiplayer);
        vsCompButton = findViewById(R.id.btnLudoVsComp);
        twoPlayerButton = findViewById(R.id.btnLudoTwoPlayer);
        vsCompTwoPlayerButton = findViewById(R.id.btnLudoVsCompTwoPlayer);
        snakesAndLaddersButton = findViewById(R.id.btnSnkLad);
        coinsButton = findViewById(R.id.btnCoin);

        multiPlayerButton.setOnClickListener(v -> onMultiPlayerClicked(getCoinsDialog, cutYesButton, cutCoinsDialog, v));
        vsCompButton.setOnClickListener(v -> onVsCompClicked(getCoinsDialog, cutYesButton, cutCoinsDialog, v));
        twoPlayerButton.setOnClickListener(v -> onTwoPlayerClicked(getCoinsDialog, cutYesButton, cutCoinsDialog, v));
        vsCompTwoPlayerButton.setOnClickListener(v -> {
            // The balance is read at tap time and passed down, so this mode does not re-read it
            // later.
            onVsCompTwoPlayerClicked(coinPrefs.getInt("total_coins", 0), getCoinsDialog, cutYesButton, cutCoinsDialog, v);
        });
        snakesAndLaddersButton.setOnClickListener(v -> openSnakesAndLadders(v));
        coinsButton.setOnClickListener(v -> openCoinStore(v));

        ImageView smallAdView = findViewById(R.id.adSmall);
        Random random = new Random();
        // The bound 12 matches the 12 small promo images, giving indexes 0 to 11.
        int adIndex = random.nextInt(12);
        int[] adImages = {
                R.drawable.ads1, R.drawable.ads2, R.drawable.ads3, R.drawable.ads4,
                R.drawable.ads5, R.drawable.ads6, R.drawable.ads7, R.drawable.ads8,
                R.drawable.ads9, R.drawable.ads10, R.drawable.ads11, R.drawable.ads12
        };
        smallAdView.setImageResource(adImages[adIndex]);
        smallAdView.setOnClickListener(v -> openSponsorLinkFromBanner(v));

    }

    @Override
    protected void onResume() {
        // Refreshes the display when returning from the coin screen or a game. Example: 7 coins
        // shows "00", 25 shows "25".
        int currentCoins = coinPrefs.getInt("total_coins", 0);
        if (currentCoins >= 10) totalCoinsView.setText(String.valueOf(currentCoins));
        else totalCoinsView.setText("00");
        super.onResume();
    }
}
