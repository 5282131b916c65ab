/*
 * Holds the static set both LottieLog warn methods use to suppress repeats.
 */
package lottie;

import java.util.HashSet;

public final class WarnedMessages {
    public static final HashSet warnedMessages = new HashSet();
}
