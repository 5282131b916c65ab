// Stand-in for the Google Mobile Ads SDK (com.google.ads.mediation.admob), which the registry does not serve.
// Names the AdMob network whose extras (such as "collapsible") a banner request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
