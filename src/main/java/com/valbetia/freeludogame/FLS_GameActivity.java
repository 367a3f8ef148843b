/*
 * Hosts the game screen: onCreate loads sounds, hides the title bar, sets the layout, shows a
 * banner ad and sets the static gameActive flag to true. The back key opens a confirmation dialog
 * instead of leaving; Yes sets gameActive to false and finishes the activity, and No keeps the
 * game running.
 */
package com.valbetia.freeludogame;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

public class FLS_GameActivity extends Activity {

    protected static Boolean gameActive;

    protected void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit game?")
                .setPositiveButton("Yes", (dialog, id) -> {
                    gameActive = false;
                    FLS_GameActivity.this.finish();
                })
                .setNegativeButton("No", (dialog, id) -> {
                })
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundManager.initSounds(getApplicationContext());
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game);
        AdHelper.loadBannerAd(this);
        gameActive = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
