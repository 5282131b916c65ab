/*
 * Back-press callback, enabled from construction by super(true), that passes each back press to
 * the host fragment's initObservers.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
  public final BaseBindingFragment host;

  public BackPressCallback(BaseBindingFragment host) {
    super(true);
    this.host = host;
  }

  @Override
  public final void handleOnBackPressed() {
    host.initObservers();
  }
}
