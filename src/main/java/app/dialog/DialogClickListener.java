/*
 * Sends each click to one of three handlers, chosen by the kind code fixed at construction. owner
 * and extra hold that handler's receiver and argument, and they are cast only when a click
 * arrives.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.nlbn.ads.notification.NotificationPermissionHelper;

public final class DialogClickListener implements View.OnClickListener {
  public final int kind;
  public final Object owner;
  public final Object extra;

  public DialogClickListener(int kind, Object owner, Object extra) {
    this.kind = kind;
    this.owner = owner;
    this.extra = extra;
  }

  @Override
  public final void onClick(View view) {
    // Kinds 0 and 1 need owner to be a NotificationPermissionHelper and extra an AlertDialog.
    // Every other value needs a Snackbar and a View.OnClickListener. Wrong types throw
    // ClassCastException.
    switch (kind) {
      case 0:
        NotificationPermissionHelper.a(
            (NotificationPermissionHelper) owner, (AlertDialog) extra, view);
        return;
      case 1:
        NotificationPermissionHelper.b(
            (NotificationPermissionHelper) owner, (AlertDialog) extra, view);
        return;
      default:
        Snackbar.a((Snackbar) owner, (View.OnClickListener) extra, view);
        return;
    }
  }
}
