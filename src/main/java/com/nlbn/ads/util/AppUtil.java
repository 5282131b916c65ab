/*
 * Holds process-wide mutable static settings: a density value and two Boolean flags.
 */
package com.nlbn.ads.util;

public abstract class AppUtil {
    public static float density = 0f;
    public static Boolean adsEnabled = true;
    public static Boolean isDebug = false;
}
