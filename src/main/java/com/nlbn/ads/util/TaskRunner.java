/*
 * Runs one of three small tasks on a single stored target, chosen by kind. Kind 0 handles a splash
 * ad timeout so the caller continues, and kind 1 reports a native ad impression. Every other kind
 * checks the app's package name against a JSON list bundled in the assets.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AdCallback adCallback = (AdCallback) obj;
                // The static splash-loading flag is cleared after the caller is told to continue.
                Log.d("AppOpenManager", "getAdSplash time out");
                adCallback.onNextAction();
                AppOpenManagerImpl.isLoadingSplash = false;
                return;
            case 1:
                ((NativeCallback) obj).onAdImpression();
                return;
            default:
                // Sets the helper flag when this app's package is listed in the bundled asset
                AdsApplication adsApplication = (AdsApplication) obj;
                int flag = AdsApplication.initFlag;
                adsApplication.getClass();
                String str = null;
                try {
                    // The whole asset is read into a buffer sized by available(); an IOException
                    // leaves str null, so the check is skipped.
                    InputStream open = adsApplication.getAssets().open("package_apps.json");
                    byte[] bytes = new byte[open.available()];
                    open.read(bytes);
                    open.close();
                    str = new String(bytes, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String packageName = adsApplication.getApplicationContext().getPackageName();
                if (str != null) {
                    try {
                        JSONArray array = new JSONArray(str);
                        // The first exact match sets Helper.connected to true and stops, while no
                        // match leaves the flag unchanged.
                        for (int index = 0; index < array.length(); index++) {
                            if (Objects.equals(array.getString(index), packageName)) {
                                Helper.connected = true;
                                return;
                            }
                        }
                        return;
                    } catch (JSONException e) {
                        // Invalid JSON sets the flag to false, unlike a plain miss, which leaves
                        // it as it was.
                        Helper.connected = false;
                        return;
                    }
                }
                return;
        }
    }
}
