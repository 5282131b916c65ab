package com.nlbn.ads.notification;

/**
 * A screen that gets its own "recent" reminder: the texts and the delay in seconds.
 */
public class SpecialRecentActivity {
    /**
     * Filled only by Gson; there are no setters.
     */
    private String screenName;
    private String title;
    private String content;
    /**
     * 0 when the key is missing, as Gson leaves the default.
     */
    private int delay;

    public String getScreenName() {
        return screenName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getDelay() {
        return delay;
    }
}
