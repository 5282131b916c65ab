/*
 * Gson fills these private fields by name from the JSON. A key that is absent leaves its field
 * null, or false for the boolean. Only getters are exposed.
 */
package com.nlbn.ads.notification;

import java.util.List;

/**
 * Which reminder notifications are on, read from the Remote Config value "notification_config"
 * (JSON).
 */
public class NotificationConfig {
    private boolean enableHandleNewFile;
    /**
     * Screens that get their own "recent" reminder text and delay.
     */
    private List<SpecialRecentActivity> specialRecentActivity;
    private NotificationAttribute recent;
    private NotificationAttribute after30min;
    private NotificationAttribute after5min;

    public boolean isEnableHandleNewFile() {
        return enableHandleNewFile;
    }

    public List<SpecialRecentActivity> getSpecialRecentActivity() {
        return specialRecentActivity;
    }

    public NotificationAttribute getRecent() {
        return recent;
    }

    public NotificationAttribute getAfter30min() {
        return after30min;
    }

    public NotificationAttribute getAfter5min() {
        return after5min;
    }
}
