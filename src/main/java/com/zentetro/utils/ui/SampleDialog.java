package com.zentetro.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Message dialogs with a single OK button. The message constructor shows its dialog at once.
 */
public class SampleDialog {

    public SampleDialog() {
    }

    public SampleDialog(String message, Context context) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * Shows the server's message after a registration; OK closes the registration screen.
     */
    public void showCustomerRegisteredDialog(String message, final Activity activity) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).show();
    }
}
