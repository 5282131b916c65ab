/*
 * Handles the result of a consent information update. On failure it lets the helper continue with
 * the given follow-up action. On success it asks the consent platform to load and show a form if
 * required, passing a dismiss listener that carries the same follow-up.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentHelper helper;
    public final Activity activity;
    public final Runnable onDone;

    public ConsentUpdateListener(ConsentHelper consentHelper, Activity activity, Runnable runnable) {
        this.helper = consentHelper;
        this.activity = activity;
        this.onDone = runnable;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentHelper consentHelper = this.helper;
        // The helper's own activity is used here, not the one held by this listener, and the error
        // is logged only after proceeding.
        consentHelper.proceed(consentHelper.activity, this.onDone);
        Log.w("AD_HANDLER", formError.getErrorCode() + ": " + formError.getMessage());
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentHelper consentHelper = this.helper;
        // The consent form is requested at most once
        if (consentHelper.formRequested) {
            // A repeated success returns without running onDone from this listener.
            return;
        }
        consentHelper.formRequested = true;
        Activity activity = this.activity;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(consentHelper, activity, this.onDone));
    }
}
