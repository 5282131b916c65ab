/*
 * An argument-free callback that the fullscreen dialog hands to its close-button click handler.
 */
package com.nlbn.ads.util;

public interface OnDismissListener {
    void onDismiss();
}
