package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent through the User Messaging Platform: requests a consent update, shows the form when
 * required (once), then runs the caller's continuation.
 */
public class ConsentHelper {
    private static ConsentHelper instance;

    public Activity activity;
    public boolean formRequested;
    private final ConsentInformation consentInformation;
    private final SharedPreferences preferences;

    private ConsentHelper(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static synchronized ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper(context.getApplicationContext());
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * False only when GDPR applies and the stored TCF consent lacks purpose 1 (store and access
     * information on a device), without which no ad can load.
     */
    public boolean canLoadAndShowAds() {
        boolean gdprApplies = preferences.getInt("IABTCF_gdprApplies", 0) == 1;
        String purposeConsents = preferences.getString("IABTCF_PurposeConsents", "");
        return !gdprApplies || purposeConsents.startsWith("1");
    }

    public void reset() {
        consentInformation.reset();
    }

    public void obtainConsentAndShow(Activity activity, Runnable onDone) {
        this.activity = activity;
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        ConsentUpdateListener listener = new ConsentUpdateListener(this, activity, onDone);
        consentInformation.requestConsentInfoUpdate(activity, params, listener, listener);
    }

    /** Consent is settled (or could not be asked): the caller goes on. */
    public void proceed(Activity activity, Runnable onDone) {
        if (onDone != null) {
            onDone.run();
        }
    }
}
