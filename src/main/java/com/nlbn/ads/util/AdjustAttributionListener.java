package com.nlbn.ads.util;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * Stores the install network of each attribution under "admob_network" (read by isNonOrganic)
 * and passes the attribution on to the app's listener.
 */
public final class AdjustAttributionListener implements OnAttributionChangedListener {
    public final AdjustImpl adjust;

    public AdjustAttributionListener(AdjustImpl adjust) {
        this.adjust = adjust;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        // Before PreferenceManager exists nothing is stored, and a null network never overwrites a
        // stored one.
        if (attribution != null && attribution.network != null && PreferenceManager.getInstance() != null) {
            PreferenceManager.getInstance().putString("admob_network", attribution.network);
        }
        // Forwarded only when adjust.adsApplication is set and a listener is registered; a null
        // attribution is passed on as well.
        OnAdjustAttributionChangedListener listener = adjust.adsApplication == null ? null : adjust.getOnAdjustAttributionChangedListener();
        if (listener != null) {
            listener.onAttributionChanged(attribution);
        }
    }
}
