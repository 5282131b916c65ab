// Stand-in for the User Messaging Platform (com.google.android.ump), which the registry does not serve.
// The consent form (never shown here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
