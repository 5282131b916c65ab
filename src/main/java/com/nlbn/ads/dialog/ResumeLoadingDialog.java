/*
 * A Dialog styled with AppTheme that shows dialog_resume_loading when created; unlike the
 * loading-ads dialog, its constructor requires an Activity rather than any Context.
 */
package com.nlbn.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.torretia.whocalledme.number.announcer.R;

public class ResumeLoadingDialog extends Dialog {
    public ResumeLoadingDialog(Activity context) {
        super(context, R.style.AppTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_resume_loading);
    }
}
