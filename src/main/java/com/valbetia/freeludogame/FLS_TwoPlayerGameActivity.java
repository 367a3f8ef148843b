/*
 * Hosts the two-player game screen. onCreate loads sounds, the layout and a banner, and sets the
 * static isGameActive flag to true. The back key opens a confirm dialog: Yes clears the flag and
 * finishes the activity, and No only closes the dialog.
 */
package com.valbetia.freeludogame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

public class FLS_TwoPlayerGameActivity extends Activity {
   /**
    * Static and boxed, so it is shared across instances, readable from the package, and null until
    * the first onCreate.
    */
   protected static Boolean isGameActive;

   private void onExitConfirmed(DialogInterface dialog, int which) {
       isGameActive = Boolean.FALSE;
       finish();
   }

   private static void onExitCancelled(DialogInterface dialog, int which) {
   }

    protected void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit game?")
                .setPositiveButton("Yes", (dialog, which) -> FLS_TwoPlayerGameActivity.this.onExitConfirmed(dialog, which))
                .setNegativeButton("No", (dialog, which) -> onExitCancelled(dialog, which))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundManager.initSounds(getApplicationContext());
        // Must come before setContentView, since a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game_two_player);
        AdHelper.loadBannerAd(this);
        isGameActive = Boolean.TRUE;
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        // Only back is intercepted. Returning true consumes it, so the default finish does not run
        // and the activity closes only through the dialog.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        showExitDialog();
        return true;
    }
}
