/*
 * Logs each distinct warning text at most once under the "LOTTIE" tag, remembering logged texts in
 * the static set held by WarnedMessages.
 */
package lottie;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {

    public static final WarnedMessages cacheHolder = new WarnedMessages();

    public static void init() {
        cacheHolder.getClass();
    }

    public static void warnOnce(String message) {
        cacheHolder.getClass();
        HashSet warnedMessages = WarnedMessages.warnedMessages;
        if (!warnedMessages.contains(message)) {
            Log.w("LOTTIE", message, null);
            warnedMessages.add(message);
        }
    }

    /**
     * Both warn methods share that set, so a text first logged by warnOnce also silences a later
     * call here with the same text, and its throwable is then never logged.
     */
    public static void warnOnceWithThrowable(String message, Throwable exception) {
        cacheHolder.getClass();
        HashSet warnedMessages = WarnedMessages.warnedMessages;
        if (!warnedMessages.contains(message)) {
            Log.w("LOTTIE", message, exception);
            warnedMessages.add(message);
        }
    }
}
