package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the material dialog builder: the framework AlertDialog.Builder does the work.
 */
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
