/*
 * When an ad closes, stores the current epoch milliseconds in a shared static field.
 */
package app.di;

import com.nlbn.ads.callback.AdCallback;

public final class AdCloseCallback extends AdCallback {
    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        com.facebook.appevents.i_2.b = System.currentTimeMillis();
    }
}
