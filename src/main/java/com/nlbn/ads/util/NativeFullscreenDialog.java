/*
 * Shows a loaded native ad in a non-cancelable fullscreen dialog. The constructor inflates the
 * dialog layout, places an ad view in its container, hands the ad to Admob for binding, and routes
 * close clicks to the given listener. Each show call starts a three-second countdown that writes
 * the remaining seconds into a text view. When the countdown ends, it hides that text and makes
 * the close button visible.
 */
package com.nlbn.ads.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torretia.whocalledme.number.announcer.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeFullscreenDialog extends Dialog {
    public final ImageView closeButton;
    public final TextView countDownText;

    public NativeFullscreenDialog(Activity context, NativeAd nativeFullScreen, com.nlbn.ads.util.OnDismissListener listener) {
        super(context, R.style.FullScreenDialog);
        // Back presses and outside touches cannot dismiss the dialog, so the close button is the
        // exit this code wires up.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.native_fullscreen_dialog);

        FrameLayout layoutContainer = findViewById(R.id.layoutAdFullScreen);
        closeButton = findViewById(R.id.btn_close);
        countDownText = findViewById(R.id.tv_count_down);

        // The ad view is inflated with no parent, so the FrameLayout gives it default layout
        // parameters when it is added below.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admod_native_full_screen, null);


        layoutContainer.removeAllViews();
        layoutContainer.addView(adView);
        Admob.getInstance().pushAdsToViewCustom(nativeFullScreen, adView);
        closeButton.setOnClickListener(new DialogDismissClickListener(this, listener));
    }

    @Override
    public final void show() {
        // A fresh timer is created on each call, counting 3000 ms in 1000 ms ticks before the
        // window appears.
        new MyCountDownTimer().start();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    public static final int DEFAULT_STATE = 0;

    // Counts down before the close button becomes visible
    private class MyCountDownTimer extends CountDownTimer {
        static final long DEFAULT_MILLIS = 3000;
        static final long DEFAULT_INTERVAL = 1000;

        MyCountDownTimer() {
            super(DEFAULT_MILLIS, DEFAULT_INTERVAL);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2400 ms left shows "2".
            countDownText.setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public final void onFinish() {
            // This runs once the 3000 ms have elapsed, and it is the one place in this code that
            // makes the close button visible.
            countDownText.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }
    }
}
