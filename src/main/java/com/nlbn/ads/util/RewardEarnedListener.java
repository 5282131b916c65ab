/*
 * Relays the reward item from the ads SDK to the RewardCallback's onEarnedReward. When the
 * callback is null, the reward is dropped without error, so callers may pass null.
 */
package com.nlbn.ads.util;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.nlbn.ads.callback.RewardCallback;

class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final RewardCallback callback;

    public RewardEarnedListener(RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        if (callback != null) {
            callback.onEarnedReward(rewardItem);
        }
    }
}
