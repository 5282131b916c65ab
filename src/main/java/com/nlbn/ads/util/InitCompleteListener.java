/*
 * Records the ad SDK's initialization state on the impl when initialization finishes. Any kind
 * other than 0 also adds the SDK's ad activity to the impl's excluded activities.
 */
package com.nlbn.ads.util;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final int kind;
    public final AdmobImpl impl;

    public InitCompleteListener(AdmobImpl admobImpl, int i) {
        this.kind = i;
        this.impl = admobImpl;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status passed in is not read; the state comes from AdmobImpl.fetchInitState instead.
        switch (kind) {
            case 0:
                impl.getClass();
                impl.initState = AdmobImpl.fetchInitState();
                return;
            default:
                impl.getClass();
                impl.initState = AdmobImpl.fetchInitState();
                impl.excludedActivities.add(AdActivity.class);
                return;
        }
    }
}
