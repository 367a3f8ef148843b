/*
 * Hosts the vs-computer game screen with the same lifecycle as the two-player screen. onCreate
 * loads sounds, the layout and a banner, and sets the static isGameActive flag to true. The back
 * key asks for confirmation: Yes clears the flag and finishes, and No leaves the game running.
 */
package com.valbetia.freeludogame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class FLS_VsCompGameActivity extends AppCompatActivity {
    /**
     * Static, so it is shared with every instance and with other classes in the package. It is
     * null before the first onCreate.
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
                .setPositiveButton("Yes", (dialog, which) -> FLS_VsCompGameActivity.this.onExitConfirmed(dialog, which))
                .setNegativeButton("No", (dialog, which) -> onExitCancelled(dialog, which))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundManager.initSounds(getApplicationContext());
        // Called before setContentView, as window features have to be requested before content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game_vs_comp);
        AdHelper.loadBannerAd(this);
        isGameActive = Boolean.TRUE;
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        // Other keys keep their default handling. Back is consumed by returning true, so the
        // screen stays until Yes is chosen.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        showExitDialog();
        return true;
    }
}
