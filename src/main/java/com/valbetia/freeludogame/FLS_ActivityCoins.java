/*
 * Screen where the player earns coins: ten for opening a promo page, ten once an interstitial ad
 * is dismissed and twenty for a rewarded ad. The total lives in the private preferences file
 * "total_coins" under the same key. Each award reads the stored value, adds to it, writes it back
 * with apply and updates the label. onCreate builds the loading spinner and the thanks dialog,
 * starts both ad loads and wires the tiles. An ad tap shows the spinner, waits two seconds, then
 * shows the ad, and each dismissed ad starts its own reload.
 */
package com.valbetia.freeludogame;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Random;

public class FLS_ActivityCoins extends AppCompatActivity {

    /**
     * Subtitle inside the thanks dialog, not the screen layout; the ad callbacks set it to the
     * amount just earned before showing the dialog.
     */
    TextView subTitleView;

    /**
     * Package-visible so AdLoadCallback and FullScreenCallback can set it; null means no
     * interstitial is ready to show.
     */
    InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    /**
     * Read once in onCreate; later awards use it only as the default when the preference key is
     * missing.
     */
    int totalCoins;
    ProgressDialog progressDialog;
    SharedPreferences prefs;
    private TextView thanksButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coin);

        // Non-cancelable spinner shown during the two-second wait before an ad and dismissed by
        // the show methods or by a failed interstitial load.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_ads));
        progressDialog.setCancelable(false);
        // A single thanks dialog serves both ad rewards; only its subtitle changes between +10 and
        // +20.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_thanks);
        dialog.setCancelable(false);
        thanksButton = dialog.findViewById(R.id.tv_thanks);
        thanksButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        subTitleView = dialog.findViewById(R.id.tv_sub_title);
        prefs = getSharedPreferences("total_coins", MODE_PRIVATE);
        totalCoins = prefs.getInt("total_coins", 0);
        final TextView tvTotalCoins = findViewById(R.id.tv_total_coins);
        // Totals below 10 display as "00", so a stored 5 shows 00 while a stored 10 shows 10.
        tvTotalCoins.setText(totalCoins >= 10 ? String.valueOf(totalCoins) : "00");
        // Both ad loads start at once, so a tile tap can usually show an ad without waiting for a
        // load.
        loadInterstitial(dialog, tvTotalCoins);
        loadRewardedAd();
        AdHelper.loadBannerAd(this);
        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(v -> onBackClicked(v));

        RelativeLayout coin10 = findViewById(R.id.int_10_coin);
        RelativeLayout coin20 = findViewById(R.id.int_20_coin);
        RelativeLayout gameCoinTile = findViewById(R.id.game_coin);
        ImageView imgGame = findViewById(R.id.imgGame);
        Random random = new Random();
        // nextInt(12) returns 0 to 11, which matches the twelve entries in images, so the index
        // always stays in range.
        int randomValue = random.nextInt(12);
        int[] images = {
                R.drawable.ads1,
                R.drawable.ads2,
                R.drawable.ads3,
                R.drawable.ads4,
                R.drawable.ads5,
                R.drawable.ads6,
                R.drawable.ads7,
                R.drawable.ads8,
                R.drawable.ads9,
                R.drawable.ads10,
                R.drawable.ads11,
                R.drawable.ads12
        };
        imgGame.setImageResource(images[randomValue]);
        gameCoinTile.setOnClickListener(v -> openPromoAndAddCoins(tvTotalCoins, v));
        coin10.setOnClickListener(v -> onInterstitialClick(dialog, tvTotalCoins, v));
        coin20.setOnClickListener(v -> onRewardedClick(tvTotalCoins, dialog, v));
    }

    private void onBackClicked(View v) {
        super.onBackPressed();
    }

    /**
     * Opens the promo page in whatever app handles ACTION_VIEW, then credits ten coins on every
     * tap; for example, a stored 30 becomes 40.
     */
    private void openPromoAndAddCoins(TextView tvTotalCoins, View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://279.go.mglgamez.com"));
        startActivity(browserIntent);
        // Reading the preference again, rather than using totalCoins, picks up awards made since
        // onCreate.
        int total = prefs.getInt("total_coins", totalCoins);
        total += 10;
        prefs.edit().putInt("total_coins", total).apply();
        tvTotalCoins.setText(String.valueOf(total));
    }

    /**
     * Runs from the delayed post; coins for the interstitial are granted in FullScreenCallback
     * when the ad is dismissed, not here.
     */
    private void showInterstitial() {
        progressDialog.dismiss();
        interstitialAd.show(this);
    }

    private void onInterstitialClick(Dialog dialog, TextView tvTotalCoins, View v) {
        try {
            if (interstitialAd != null) {
                progressDialog.show();
                new Handler().postDelayed(this::showInterstitial, 2000);

            } else {
                // With no ad ready, the tap only starts a new load; nothing is shown and no coins
                // are given until a later tap.
                loadInterstitial(dialog, tvTotalCoins);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reward listener fires only when the user earns the reward, so the twenty coins are added
     * there and not on dismissal; for example, 40 becomes 60 and the dialog shows +20.
     */
    private void showRewardedAd(TextView tvTotalCoins, Dialog dialog) {
        progressDialog.dismiss();
        rewardedAd.show(this, reward -> {
            int total = prefs.getInt("total_coins", totalCoins);
            total += 20;
            prefs.edit().putInt("total_coins", total).apply();
            tvTotalCoins.setText(String.valueOf(total));
            subTitleView.setText(getString(R.string.thanks_title, "+20"));
            dialog.show();
        });
    }

    private void onRewardedClick(TextView tvTotalCoins, Dialog dialog, View v) {
        try {
            if (rewardedAd != null) {
                progressDialog.show();
                new Handler().postDelayed(() -> showRewardedAd(tvTotalCoins, dialog),2000);
            } else {
                Toast.makeText(this, "The rewarded ad wasn't ready yet.", Toast.LENGTH_SHORT).show();
                // A tap with no ready ad warns the user and starts a fresh load for the next
                // attempt.
                loadRewardedAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void loadInterstitial(Dialog dialog, TextView tvTotalCoins) {
        // Initialization runs on every interstitial load, and the empty listener ignores the
        // status it reports.
        MobileAds.initialize(this, initStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback carries the dialog and label so the reward after a dismissed ad can update
        // them.
        InterstitialAd.load(this, getString(R.string.on_load), adRequest, new AdLoadCallback(this, tvTotalCoins, dialog));
    }

    public void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        String selectedRewardAd = getString(R.string.reward_video);
        RewardedAd.load(FLS_ActivityCoins.this, selectedRewardAd, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaving the field null makes onRewardedClick treat the ad as not ready and
                // reload it.
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        // A failed show drops the ad; nothing reloads here, so the next tap's else
                        // branch loads a new one.
                        rewardedAd = null;
                        Toast.makeText(FLS_ActivityCoins.this, "The rewarded ad wasn't ready yet.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Each dismissed rewarded ad triggers a fresh load, so the tile works
                        // again without leaving the screen.
                        loadRewardedAd();
                    }

                });

            }
        });
    }
}
