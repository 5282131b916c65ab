/*
 * Continues the splash flow when notification permission is refused by asking the splash activity
 * to check consent and show ads, the same step taken when permission is granted.
 */
package app.splash;

import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct;
import com.nlbn.ads.notification.NotificationPermissionHelper;

public final class NotificationDeniedCallback implements NotificationPermissionHelper.DeniedCallback {


    public final SplashAct activity;

    public NotificationDeniedCallback(SplashAct splashAct) {
        this.activity = splashAct;
    }

    @Override
    public void onDenied() {
        this.activity.checkConsentAndShowAds();
    }
}
