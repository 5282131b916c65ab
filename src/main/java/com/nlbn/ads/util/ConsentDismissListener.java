package com.nlbn.ads.util;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Called when the consent form closes (or was not needed): the caller goes on either way.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentHelper helper;
    public final Activity activity;
    public final Runnable onDone;

    public ConsentDismissListener(ConsentHelper helper, Activity activity, Runnable onDone) {
        this.helper = helper;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        helper.proceed(activity, onDone);
    }
}
