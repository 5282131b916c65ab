/*
 * Runs the close action of the full-screen dialog.
 */
package com.nlbn.ads.util;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of NativeFullscreenDialog: dismisses the dialog, then tells the listener.
 */
final class DialogDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final OnDismissListener listener;

    DialogDismissClickListener(Dialog dialog, OnDismissListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so the listener's continuation runs after the dialog is
        // gone; with a null listener the click only closes it.
        dialog.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
