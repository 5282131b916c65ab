package com.facebook.appevents

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The app's own ad state: when the last ad closed, the preloaded native ads, and the ad switches
 * that a successful remote-config fetch sets (p marks that fetch).
 */
object i_2 {
    /** When the last app-open or interstitial ad closed, in wall-clock milliseconds. */
    @JvmField var b: Long = 0L
    /** The native ad preloaded from native_all, shown by the feature screens. */
    @JvmField var c: NativeAd? = null
    /** The native ad preloaded from native_home. */
    @JvmField var d: NativeAd? = null
    /** The native ad preloaded for the language screen. */
    @JvmField var e: NativeAd? = null
    /**
     * Every flag from f to p starts false and keeps that value until something sets it.
     */
    @JvmField var f = false
    @JvmField var g = false
    @JvmField var h = false
    @JvmField var i = false
    @JvmField var j = false
    @JvmField var k = false
    @JvmField var l = false
    @JvmField var m = false
    @JvmField var n = false
    @JvmField var o = false
    @JvmField var p = false
}
