/*
 * Splash-screen ad callback whose behaviour depends on `mode`. In mode 0, the next action opens
 * the uninstall screen and closes the splash. Any other mode opens language selection. On a load
 * failure, only mode 1 also opens language selection; every other mode runs just the base
 * handling.
 */
package app.splash;

import android.content.Intent;

import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct;
import com.torretia.whocalledme.number.announcer.ui.uninstall.UninstallActivity;
import com.google.android.gms.ads.LoadAdError;
import com.nlbn.ads.callback.AdCallback;

public final class SplashAdCallback extends AdCallback {


    public final SplashAct activity;
    public final int mode;

    public SplashAdCallback(SplashAct splashAct, int i) {
        this.mode = i;
        this.activity = splashAct;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {


        // Mode 0, like any value other than 1, does nothing beyond the base failure handling, so
        // another callback must move the flow on.
        switch (mode) {
            default:
                super.onAdFailedToLoad(loadAdError);
                break;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                int progress = SplashAct.INITIAL_PROGRESS;
                this.activity.openMultiLang();
                break;
        }


    }

    @Override
    public void onNextAction() {

        switch (mode) {
            case 0:
                super.onNextAction();
                activity.startActivity(new Intent(activity, UninstallActivity.class));
                // Finishing after the start removes the splash screen from the back stack, so Back
                // does not return to it.
                activity.finish();
                break;
            default:
                super.onNextAction();
                int progress = SplashAct.INITIAL_PROGRESS;
                this.activity.openMultiLang();
                break;
        }
    }


}
