package com.nlbn.ads.notification;

import java.util.List;

/**
 * One reminder's switch, and the screens (simple class name parts) it is limited to.
 */
public class NotificationAttribute {
    /**
     * Filled only by Gson; there are no setters, so a key missing from the JSON leaves false or
     * null.
     */
    private boolean enableNotification;
    private List<String> activitySpecificTargets;

    public boolean getEnableNotification() {
        return enableNotification;
    }

    public List<String> getActivitySpecificTargets() {
        return activitySpecificTargets;
    }
}
