/*
 * Continues the splash flow once notification permission is granted, asking the splash activity to
 * check consent and show ads, the same step taken on denial.
 */
package app.splash;

import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct;
import com.nlbn.ads.notification.NotificationPermissionHelper;

public final class NotificationGrantedCallback implements NotificationPermissionHelper.GrantedCallback {


    public final SplashAct activity;

    public NotificationGrantedCallback(SplashAct splashAct) {
        this.activity = splashAct;
    }

    @Override
    public void onGranted() {
        this.activity.checkConsentAndShowAds();
    }
}
