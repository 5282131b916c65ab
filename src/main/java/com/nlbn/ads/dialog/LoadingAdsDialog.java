/*
 * A Dialog styled with AppTheme that shows the dialog_loading_ads layout when created and adds no
 * other behavior; any Context is accepted.
 */
package com.nlbn.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.torretia.whocalledme.number.announcer.R;

public class LoadingAdsDialog extends Dialog {
    public LoadingAdsDialog(Context context) {
        super(context, R.style.AppTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_ads);
    }
}
