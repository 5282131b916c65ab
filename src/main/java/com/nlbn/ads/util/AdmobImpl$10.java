package com.nlbn.ads.util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load listener that reports a failed load to the held callback only once.
 */
class AdmobImpl$10 extends AdListener {
    public final u2.h_2 val$callback;

    public AdmobImpl$10(u2.h_2 callback) {
        this.val$callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Skips reporting if the callback already reports done, so a second failure cannot
        // complete it twice.
        if (!((e3.a) this.val$callback).a()) {
            ((e3.a) this.val$callback).c(null);
        }
    }
}
