package com.nlbn.ads.callback;

/**
 * Called once billing is set up (or failed to), with the billing response code.
 */
public interface BillingListener {
    /**
     * Code 6 also arrives when set-up outlasts the listener's wait.
     */
    void onInitBillingListener(int code);
}
