package com.nlbn.ads;

import com.nlbn.ads.util.AdsApplication;

import java.util.List;

/** The smallest AdsApplication an app could declare: resume ads on, defaults elsewhere. */
public class TestAdsApplication extends AdsApplication {
    @Override
    public boolean enableAdsResume() {
        return true;
    }

    @Override
    public String getResumeAdId() {
        return "resume";
    }

    @Override
    public String getKeyRemoteIntervalShowInterstitial() {
        return "interval_show_interstitial";
    }

    @Override
    public Boolean buildDebug() {
        return false;
    }

    @Override
    public List<String> getListTestDeviceId() {
        return null;
    }
}
