// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which the registry does not serve.
// The activity full-screen ads show in; listed so the app can exclude it from its app-open ad.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
