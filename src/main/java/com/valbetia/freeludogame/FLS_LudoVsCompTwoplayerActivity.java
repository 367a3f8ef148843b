/*
 * Screen for the two-player vs-computer Ludo layout, built on AppCompatActivity. onCreate loads
 * sounds, requests no title, sets the layout, loads a banner and marks the static isActive flag.
 * Pressing back shows a Yes/No dialog; Yes sets isActive to false and finishes the activity, and
 * No only closes the dialog.
 */
package com.valbetia.freeludogame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class FLS_LudoVsCompTwoplayerActivity extends AppCompatActivity {

    /**
     * Shared by all instances of this class; null before the first onCreate, true while open,
     * false after the user confirms exit.
     */
    protected static Boolean isActive;

    private void onExitConfirmed(DialogInterface d, int w) {
        isActive = false;
        finish();
    }

    private static void onExitCancelled(DialogInterface d, int w) {
    }

    protected void showExitDialog() {

        new AlertDialog.Builder(FLS_LudoVsCompTwoplayerActivity.this)
                .setMessage("Do you want to exit game?")
                .setPositiveButton("Yes", (d, w) -> {
                    onExitConfirmed(d, w);
                })
                .setNegativeButton("No", (d, w) -> {
                    onExitCancelled(d, w);
                }).show();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        SoundManager.initSounds(getApplicationContext());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ludo_activity_two_player_vs_comp);

        AdHelper.loadBannerAd(this);
        isActive = true;


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The key is consumed, so the activity closes only when Yes is confirmed in the
            // dialog.
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
