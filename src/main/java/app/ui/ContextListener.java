/*
 * Runs an activity's one-time injection step when its context becomes available, guarded by the
 * activity's injected flag.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {
  public final InjectableActivity activity;

  public ContextListener(BaseActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    InjectableActivity activity = this.activity;
    // The flag is set before the component is fetched, so later context events skip this block
    // even if the fetch throws.
    if (!activity.injected) {
      activity.injected = true;
      // The cast checks that the component is this activity's injector.
      ActivityInjector injector = (ActivityInjector) ((BaseActivity2) activity).generatedComponent();
    }
  }
}
