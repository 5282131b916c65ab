package com.nlbn.ads.callback;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Callback of a rewarded ad: the reward earned, the ad closed, or the ad failed to show (error code).
 */
public interface RewardCallback {
    void onEarnedReward(RewardItem rewardItem);

    void onAdClosed();

    /**
     * Gets only the numeric error code, not the AdError.
     */
    void onAdFailedToShow(int codeError);
}
