/*
 * Runs the game-menu screen: four mode buttons lead, through a shared coin check, to a game
 * activity, and a fifth button opens the Ludo screen. A click on a mode button first looks at
 * playCount. When it is even, an interstitial is offered through AdHelper and the coin check runs
 * after it. When it is odd, the check runs at once and the count goes up. The check shows the
 * get-coin dialog, which leads to the coins screen, when the stored balance is below 10. Otherwise
 * it shows the cut-points dialog, whose yes button is rebound on each pass so that it takes 10
 * coins and starts the chosen mode.
 */
package com.valbetia.freeludogame;

import android.app.Dialog;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class FLS_SnackAndLaddersActivity extends AppCompatActivity {

    /**
     * Opened in onCreate. Every balance read and write uses the key "total_coins", with 0 as the
     * default on reads.
     */
    private SharedPreferences coinPrefs;
    Button twoPlayerButton;
    Button fourPlayerButton;
    ImageButton ludoButton;
    Button vsComputerButton;
    Button solitaireButton;
    /**
     * Shared by all four mode buttons, so the ad-or-direct alternation is counted across modes,
     * not per button.
     */
    int playCount = 0;

    private void openCoinsScreen() {
        startActivity(new Intent(FLS_SnackAndLaddersActivity.this, FLS_ActivityCoins.class));
    }

    private static void dismissGetCoinDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmGetCoin(Dialog dialog, View view) {
        dialog.dismiss();
        openCoinsScreen();
    }

    /**
     * Re-reads the stored balance at confirm time and falls back to the value seen at the tap only
     * when the key is missing. For example, a balance of 25 is written back as 15 before
     * FLS_VsCompGameActivity starts.
     */
    private void startVsCompWithCoins(Dialog dialog, int coins, View view) {
        dialog.dismiss();
        int updatedCoins = coinPrefs.getInt("total_coins", coins);
        updatedCoins -= 10;
        coinPrefs.edit().putInt("total_coins", updatedCoins).apply();
        Intent intent = new Intent(FLS_SnackAndLaddersActivity.this, FLS_VsCompGameActivity.class);
        startActivity(intent);
    }

    /**
     * Parity trace: at 0 the ad path runs and showVsCompCoinDialog sets the count to 1. The next
     * tap takes this direct branch and raises it to 2, so the following tap offers an ad again.
     */
    private void onVsComputerClick(Dialog getCoinDialog, TextView cutYes, Dialog cutPointsDialog, View clicked) {
        if (this.playCount % 2 == 0) {
            // With no ad held the lambda runs immediately. Otherwise it waits for the ad to be
            // dismissed. AdHelper drops its reference before showing, so a second tap during the
            // ad finds no ad and runs the check at once.
            AdHelper.showInterstitialAd(FLS_SnackAndLaddersActivity.this, () -> showVsCompCoinDialog(getCoinDialog, cutYes, cutPointsDialog));
        } else {
            int coins = coinPrefs.getInt("total_coins", 0);
            // A balance below 10 leads to the get-coin dialog; 10 or more offers the 10-coin play.
            if (coins < 10) {
                getCoinDialog.show();
            } else {
                // The listener is replaced on every pass, so the shared yes button always starts
                // the mode of the most recent click.
                cutYes.setOnClickListener(view -> startVsCompWithCoins(cutPointsDialog, coins, view));
                cutPointsDialog.show();
            }
            this.playCount = this.playCount + 1;
        }
    }

    private void startTwoPlayerWithCoins(Dialog dialog, int coins, View view) {
        dialog.dismiss();
        int updatedCoins = coinPrefs.getInt("total_coins", coins);
        updatedCoins -= 10;
        coinPrefs.edit().putInt("total_coins", updatedCoins).apply();
        startActivity(new Intent(this, FLS_TwoPlayerGameActivity.class));
    }

    /**
     * Reads the balance only when the callback runs, which may be after the ad closes, so the
     * check sees the balance at that moment.
     */
    private void showTwoPlayerCoinDialog(Dialog getCoinDialog, TextView cutYes, Dialog cutPointsDialog) {
        int coins = coinPrefs.getInt("total_coins", 0);
        if (coins < 10) {
            getCoinDialog.show();
        } else {
            cutYes.setOnClickListener(clicked -> startTwoPlayerWithCoins(cutPointsDialog, coins, clicked));
            cutPointsDialog.show();
        }
    }

    private void confirmTwoPlayerCost(Dialog dialog, int coins, View view) {
        dialog.dismiss();
        int updatedCoins = coinPrefs.getInt("total_coins", coins);
        updatedCoins -= 10;
        coinPrefs.edit().putInt("total_coins", updatedCoins).apply();
        Intent intent = new Intent(this, FLS_TwoPlayerGameActivity.class);
        startActivity(intent);
    }

    /**
     * Unlike the other buttons, the ad branch sets the count to 1 here at the tap, before the ad
     * callback runs.
     */
    private void onTwoPlayerClick(Dialog getCoinDialog, TextView cutYes, Dialog cutPointsDialog, View clicked) {
        if (playCount % 2 == 0) {
            AdHelper.showInterstitialAd(this, () -> showTwoPlayerCoinDialog(getCoinDialog, cutYes, cutPointsDialog));
            playCount = 1;
        } else {
            int coins = coinPrefs.getInt("total_coins", 0);
            if (coins < 10) {
                getCoinDialog.show();
            } else {
                cutYes.setOnClickListener(view -> confirmTwoPlayerCost(cutPointsDialog, coins, view));
                cutPointsDialog.show();
            }
            playCount++;
        }
    }

    private void startMultiPlayerWithCoins(Dialog dialog, int coins, View view) {
        dialog.dismiss();
        int updatedCoins = coinPrefs.getInt("total_coins", coins);
        updatedCoins -= 10;
        coinPrefs.edit().putInt("total_coins", updatedCoins).apply();
        startActivity(new Intent(this, FLS_MultiPlayerGameActivity.class));
    }

    /**
     * The coins value is the one read at the tap rather than after the ad. The parity counter
     * goes to 1 even when the get-coin dialog is shown.
     */
    private void showMultiPlayerCoinDialog(int coins, Dialog getCoinDialog, TextView cutYes, Dialog cutPointsDialog) {
        if (coins < 10) {
            getCoinDialog.show();
        } else {
            cutYes.setOnClickListener(clicked -> startMultiPlayerWithCoins(cutPointsDialog, coins, clicked));
            cutPointsDialog.show();
        }
        playCount = 1;
    }

    private void confirmMultiPlayerCost(Dialog dialog, int coins, View view) {
        dialog.dismiss();
        int updatedCoins = coinPrefs.getInt("total_coins", coins);
        updatedCoins -= 10;
        coinPrefs.edit().putInt("total_coins", updatedCoins).apply();
        Intent intent = new Intent(this, FLS_MultiPlayerGameActivity.class);
        startActivity(intent);
    }

    /**
     * coins is the balance that the button listener reads on each click.
     */
    private void onFourPlayerClick(int coins, Dialog getCoinDialog, TextView cutYes, Dialog cutPointsDialog, View clicked) {
        // The coins argument is the value read when the button was tapped. If the ad path is
        // taken, that same value is checked after the ad closes.
        if (playCount % 2 == 0) {
            AdHelper.showInterstitialAd(this, () -> showMultiPlayerCoinDialog(coins, getCoinDialog, cutYes, cutPointsDialog));
        } else {
            if (coins < 10) {
                getCoinDialog.show();
            } else {
                cutYes.setOnClickListener(view -> confirmMultiPlayerCost(cutPointsDialog, coins, view));
                cutPointsDialog.show();
            }
            playCount = playCount + 1;
        }
    }

    /**
     * Hands the fixed URI to whatever app handles ACTION_VIEW for it.
     */
    private void openAdUrl(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo.example")));
    }

    private void openLudoMain(View view) {
        startActivity(new Intent(this, FLS_LudoMainActivity.class));
    }

    private static void dismissCutPointsDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Same deduction as the other modes, then starts FLS_GameActivity.
     */
    private void startSolitaireWithCoins(Dialog dialog, int coins, View view) {
        dialog.dismiss();
        int updatedCoins = coinPrefs.getInt("total_coins", coins);
        updatedCoins -= 10;
        coinPrefs.edit().putInt("total_coins", updatedCoins).apply();
        Intent intent = new Intent(FLS_SnackAndLaddersActivity.this, FLS_GameActivity.class);
        startActivity(intent);
    }

    private void showSolitaireCoinDialog(Dialog getCoinDialog, TextView cutYes, Dialog cutPointsDialog) {
        int coins = coinPrefs.getInt("total_coins", 0);
        if (coins < 10) {
            getCoinDialog.show();
        } else {
            cutYes.setOnClickListener(clicked -> startSolitaireWithCoins(cutPointsDialog, coins, clicked));
            cutPointsDialog.show();
        }
        playCount = 1;
    }

    private void confirmSolitaireCost(Dialog dialog, int coins, View view) {
        dialog.dismiss();
        int updatedCoins = coinPrefs.getInt("total_coins", coins);
        updatedCoins -= 10;
        coinPrefs.edit().putInt("total_coins", updatedCoins).apply();
        Intent intent = new Intent(this, FLS_GameActivity.class);
        startActivity(intent);
    }

    /**
     * Same parity scheme as vs-computer. showSolitaireCoinDialog sets the count to 1 after the ad
     * path.
     */
    private void onSolitaireClick(Dialog getCoinDialog, TextView cutYes, Dialog cutPointsDialog, View clicked) {
        if (playCount % 2 == 0) {
            AdHelper.showInterstitialAd(FLS_SnackAndLaddersActivity.this, () -> showSolitaireCoinDialog(getCoinDialog, cutYes, cutPointsDialog));
        } else {
            int coins = coinPrefs.getInt("total_coins", 0);
            if (coins < 10) {
                getCoinDialog.show();
            } else {
                cutYes.setOnClickListener(view -> confirmSolitaireCost(cutPointsDialog, coins, view));
                cutPointsDialog.show();
            }
            playCount = playCount + 1;
        }
    }

    private void confirmVsCompCost(Dialog dialog, int coins, View view) {
        dialog.dismiss();
        int updatedCoins = coinPrefs.getInt("total_coins", coins);
        updatedCoins -= 10;
        coinPrefs.edit().putInt("total_coins", updatedCoins).apply();
        Intent intent = new Intent(this, FLS_VsCompGameActivity.class);
        startActivity(intent);
    }

    /**
     * Setting playCount to 1 makes the next tap on any mode button skip the ad.
     */
    private void showVsCompCoinDialog(Dialog getCoinDialog, TextView cutYes, Dialog cutPointsDialog) {
        int coins = coinPrefs.getInt("total_coins", 0);
        if (coins < 10) {
            getCoinDialog.show();
        } else {
            cutYes.setOnClickListener(clicked -> confirmVsCompCost(cutPointsDialog, coins, clicked));
            cutPointsDialog.show();
        }
        playCount = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sounds are set up again here, replacing any SoundPlayer built by an earlier screen.
        SoundManager.initSounds(getApplicationContext());
        // The no-title feature has to be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_snack_and_ladders);
        // The file and the key share the name "total_coins".
        coinPrefs = getSharedPreferences("total_coins", MODE_PRIVATE);
        // The banner stays hidden until its load succeeds, as the listener in AdHelper shows.
        AdHelper.loadBannerAd(this);

        // Built once and reused by every button. Each show call brings back the same instance.
        Dialog getCoinDialog = new Dialog(this);
        getCoinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getCoinDialog.getWindow() != null) {
            getCoinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        getCoinDialog.setContentView(R.layout.dialog_get_coin);
        // Not cancelable, so back and outside taps do nothing. Only the cancel and yes views close
        // it.
        getCoinDialog.setCancelable(false);
        TextView getCoinYes = getCoinDialog.findViewById(R.id.tv_yes);
        getCoinDialog.findViewById(R.id.tv_cancel).setOnClickListener(clicked -> dismissGetCoinDialog(getCoinDialog, clicked));
        getCoinYes.setOnClickListener(clicked -> confirmGetCoin(getCoinDialog, clicked));

        ImageView adLarge = findViewById(R.id.adLarge);
        // nextInt(21) yields 0 to 20, which matches the 21 drawables, so the index is always in
        // range.
        int adType = new Random().nextInt(21);
        int[] adImages = {R.drawable.large1, R.drawable.large2, R.drawable.large3, R.drawable.large4,
                R.drawable.large5, R.drawable.large6, R.drawable.large7, R.drawable.large8, R.drawable.large9,
                R.drawable.large10, R.drawable.large11, R.drawable.large12, R.drawable.large13, R.drawable.large14,
                R.drawable.large15, R.drawable.large16, R.drawable.large17, R.drawable.large18, R.drawable.large19,
                R.drawable.large20, R.drawable.large21};
        adLarge.setImageResource(adImages[adType]);
        adLarge.setOnClickListener(clicked -> openAdUrl(clicked));

        // Its cancel view only dismisses it. Its yes listener is set later by the click handlers,
        // so before any mode click the yes view has no handler from this class.
        Dialog cutPointsDialog = new Dialog(this);
        cutPointsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (cutPointsDialog.getWindow() != null) {
            cutPointsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        cutPointsDialog.setContentView(R.layout.dialog_cut_poins);
        cutPointsDialog.setCancelable(false);
        TextView cutYes = cutPointsDialog.findViewById(R.id.cut_tv_yes);
        cutPointsDialog.findViewById(R.id.cut_tv_cancel).setOnClickListener(clicked -> dismissCutPointsDialog(cutPointsDialog, clicked));
        this.solitaireButton = findViewById(R.id.btnSolitaire);
        solitaireButton.setOnClickListener(clicked -> onSolitaireClick(getCoinDialog, cutYes, cutPointsDialog, clicked));
        this.vsComputerButton = findViewById(R.id.btnVsComputer);
        vsComputerButton.setOnClickListener(clicked -> onVsComputerClick(getCoinDialog, cutYes, cutPointsDialog, clicked));
        this.twoPlayerButton = findViewById(R.id.btnTwoPlayer);
        twoPlayerButton.setOnClickListener(clicked -> onTwoPlayerClick(getCoinDialog, cutYes, cutPointsDialog, clicked));
        this.fourPlayerButton = findViewById(R.id.btnFourPlayer);
        // The balance is read on each click, not once at setup, so it reflects the latest
        // deductions.
        fourPlayerButton.setOnClickListener(clicked -> onFourPlayerClick(coinPrefs.getInt("total_coins", 0), getCoinDialog, cutYes, cutPointsDialog, clicked));
        this.ludoButton = findViewById(R.id.btnLudo);
        ludoButton.setOnClickListener(clicked -> openLudoMain(clicked));
    }
}
