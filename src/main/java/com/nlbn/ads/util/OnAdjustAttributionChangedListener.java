package com.nlbn.ads.util;

import com.adjust.sdk.AdjustAttribution;

/**
 * The app's hook for Adjust attribution changes (supplied by AdsApplication).
 */
public interface OnAdjustAttributionChangedListener {
    /**
     * Receives the attribution Adjust reports after a change.
     */
    void onAttributionChanged(AdjustAttribution attribution);
}
