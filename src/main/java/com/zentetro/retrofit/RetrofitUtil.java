/*
 * Keeps one shared ApiInterface and one progress dialog for the whole process. The client is built
 * on the first call under the class lock, so concurrent first callers still get a single instance.
 * Each showDialog replaces the dialog fields, and hideDialog clears them.
 */
package com.zentetro.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.zentetro.databinding.CustomLoadingDialogBinding;
import com.zentetro.utils.API;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    private static ApiInterface apiInterface;
    private static Dialog dialog;
    private static CustomLoadingDialogBinding dialogBinding;

    public static synchronized ApiInterface retrofitClient() {
        if (apiInterface == null) {
            apiInterface = new Retrofit.Builder()
                    .baseUrl(API.DOMAIN_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }

    public static void showDialog(Context context, String title) {
        // Closes any earlier dialog first, so repeated calls never leave an old dialog on screen
        // with no reference left to dismiss it.
        hideDialog();
        dialogBinding = CustomLoadingDialogBinding.inflate(LayoutInflater.from(context));
        dialogBinding.tvTitle.setText(title);
        dialog = new Dialog(context);
        // Back and outside taps cannot close it, so only hideDialog removes it.
        dialog.setCancelable(false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }

    /**
     * Does nothing before any showDialog or after hideDialog.
     */
    public static void updateDialogTitle(String title) {
        if (dialogBinding != null) {
            dialogBinding.tvTitle.setText(title);
        }
    }

    public static void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so later title updates do nothing and the
        // static fields stop holding the old views.
        dialog = null;
        dialogBinding = null;
    }
}
