package com.nlbn.ads.rate;

import android.app.Dialog;
import android.content.Context;

/**
 * Rate-the-app dialog. Its button listener is reached as {@code e.onClickBtn}; a successful review
 * is reported through {@link IClickBtn#onReviewAppSuccess()}.
 */
public class RateAppDiaLog extends Dialog {
    public interface IClickBtn {
        void onReviewAppSuccess();
    }

    /** Holds the caller's button listener. */
    public static final class Buttons {
        public final IClickBtn onClickBtn;

        Buttons(IClickBtn onClickBtn) {
            this.onClickBtn = onClickBtn;
        }
    }

    public final Buttons e;

    public RateAppDiaLog(Context context, IClickBtn onClickBtn) {
        super(context);
        this.e = new Buttons(onClickBtn);
    }
}
