/*
 * Logs app-open ad revenue to the analytics logger, using the application context reached through
 * the owner's manager and the ad's unit id.
 */
package com.nlbn.ads.util;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenPaidListener implements OnPaidEventListener {
    public final int mode;
    public final AppOpenManagerImpl$1 owner;
    public final AppOpenAd ad;

    public AppOpenPaidListener(AppOpenManagerImpl$1 appOpenManagerImpl, AppOpenAd openAd, int i) {
        this.mode = i;
        this.owner = appOpenManagerImpl;
        this.ad = openAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdType adType = AdType.APP_OPEN;
        // Both branches make the same call, so the mode value has no effect on what is logged.
        switch (this.mode) {
            case 0:
                FirebaseUtil.logPaidEvent(this.owner.manager.application.getApplicationContext(), adValue, this.ad.getAdUnitId(), adType);
                return;
            default:
                FirebaseUtil.logPaidEvent(this.owner.manager.application.getApplicationContext(), adValue, this.ad.getAdUnitId(), adType);
                return;
        }
    }
}
