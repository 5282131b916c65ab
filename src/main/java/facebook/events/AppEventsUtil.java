/*
 * Decides whether automatic purchase event logging is on, and holds the purchase event names.
 * isAutoLogEnabled returns true only when the q_2 and n0_2 checks both come back false and the
 * PurchaseServiceCheck lookup is non-null; shielded classes and thrown errors give false.
 */
package facebook.events;

import android.content.Context;

import com.facebook.internal.n0_2;
import com.facebook.q_2;

import java.util.Set;

import app.fensatix.FensaTix;
import sets.SetHelpers;

public final class AppEventsUtil {
    public static final Set purchaseEventNames = SetHelpers.setOf(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});
    public static final AppEventsUtil instance = new AppEventsUtil();

    public static final boolean isAutoLogEnabled() {
        // A shielded class returns false before any check; a throwable inside is handed to
        // shieldException and also gives false.
        if (FensaTix.isShielded(AppEventsUtil.class)) {
            return false;
        }
        boolean result = false;
        try {
            if (!q_2.g(q_2.a()) && !n0_2.B()) {
                boolean isFacebookSdkSetup;
                if (FensaTix.isShielded(PurchaseServiceCheck.class)) {
                    isFacebookSdkSetup = false;
                } else {
                    try {
                        // The lookup result is computed once and cached.
                        if (PurchaseServiceCheck.available == null) {
                            Context context = q_2.a();
                            // If lookup throws, available stays null and the next call tries
                            // again; a finished lookup is cached as true or false, including when
                            // its result is null.
                            PurchaseServiceCheck.available = PurchaseServiceCheck.INSTANCE.lookup(context) != null;
                        }
                        isFacebookSdkSetup = PurchaseServiceCheck.available != null ? PurchaseServiceCheck.available : false;
                    } catch (Throwable throwable) {
                        FensaTix.shieldException(PurchaseServiceCheck.class, throwable);
                        isFacebookSdkSetup = false;
                    }
                }
                if (isFacebookSdkSetup) {
                    result = true;
                }
            }
            return result;
        } catch (Throwable throwable) {
            FensaTix.shieldException(AppEventsUtil.class, throwable);
            return false;
        }
    }
}
