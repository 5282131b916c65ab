/*
 * Wraps one of three deferred calls as a Runnable, chosen by a when it is built. Kind 0 asks the
 * deferred deep link listener whether to open a link, then launches it through ActivityHandler.
 * Kind 1 passes referrer details on to ActivityHandler. Any other kind builds a preinstall click
 * package from the activity handler's state and hands it to SdkClickHandler. All four fields are
 * final, so an instance runs the same call each time it is run.
 */
package com.adjust.sdk;

import android.content.Intent;
import android.net.Uri;

public final class z implements Runnable {
    // a selects the task, b is the handler that runs it, c and d are its arguments.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Fixes the kind at 0. The argument order flips here, so c gets the Uri and d gets the Intent,
     * matching the casts in run.
     */
    public z(ActivityHandler activityHandler, Intent deepLinkIntent, Uri deepLink) {
        this.a = 0;
        this.b = activityHandler;
        this.c = deepLink;
        this.d = deepLinkIntent;
    }

    /**
     * For kind 1, payload must be ReferrerDetails and extra a String. For any kind above 1, target
     * must be a SdkClickHandler and payload and extra must be Strings, or run throws
     * ClassCastException.
     */
    public z(int kind, String extra, Object target, Object payload) {
        this.a = kind;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    @Override
    public void run() {
        switch (a) {
            case 0: {
                ActivityHandler activityHandler = (ActivityHandler) this.b;
                if (activityHandler.adjustConfig == null) {
                    return;
                }
                // Launching is the default, so with no listener the link always opens; with a
                // listener, its boolean result decides.
                boolean shouldOpenUrl = true;
                if (activityHandler.adjustConfig.onDeferredDeeplinkResponseListener != null) {
                    shouldOpenUrl = activityHandler.adjustConfig.onDeferredDeeplinkResponseListener
                            .launchReceivedDeeplink((Uri) c);
                }
                if (shouldOpenUrl) {
                    activityHandler.launchDeeplinkMain((Intent) d, (Uri) c);
                }
                return;
            }
            case 1: {
                ((ActivityHandler) b).sendInstallReferrerI((ReferrerDetails) c, (String) d);
                return;
            }
            default: {
                SdkClickHandler sdkClickHandler = (SdkClickHandler) this.b;
                IActivityHandler activityHandler =
                        (IActivityHandler) sdkClickHandler.activityHandlerWeakRef.get();
                if (activityHandler == null) {
                    return;
                }
                ActivityPackage preinstallPackage =
                        PackageFactory.buildPreinstallSdkClickPackage(
                                (String) c,
                                (String) d,
                                activityHandler.getActivityState(),
                                activityHandler.getAdjustConfig(),
                                activityHandler.getDeviceInfo(),
                                activityHandler.getGlobalParameters(),
                                activityHandler.getFirstSessionDelayManager());
                sdkClickHandler.sendSdkClick(preinstallPackage);
            }
        }
    }
}
