/*
 * Tests the billing singleton under Robolectric, where there is no Play Store service, so the
 * BillingClient connection fails. Before each test, AppPurchaseImpl.instance is cleared so
 * getInstance builds a new object. The first test checks that the listener hears exactly one
 * SERVICE_DISCONNECTED and that nothing counts as available or purchased. The second checks that a
 * non-debug build leaves the test product out of inAppIds.
 */
package com.nlbn.ads.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.nlbn.ads.TestAdsApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Play Billing with no store on the device: the client cannot connect, so nothing is owned. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAdsApplication.class)
public class AppPurchaseTest {

    @Before
    public void freshInstance() {
        // Without this reset, the static instance would carry the listener and product lists of an
        // earlier test into the next one.
        AppPurchaseImpl.instance = null;
    }

    @Test
    public void withoutStoreNothingIsOwnedAndListenerHearsFailure() {
        List<Integer> codes = new ArrayList<>();
        AppPurchase billing = AppPurchase.getInstance();
        // Each response code the listener receives is appended, so the assertion also catches
        // repeats.
        billing.setBillingListener(codes::add);
        billing.initBilling(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Collections.singletonList("remove_ads")),
                new ArrayList<>(Collections.singletonList("premium_monthly")));
        // Idling the main looper delivers the failed set-up and the callbacks queued after it
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // the owned-purchase queries run after the failed set-up; their answer reaches the listener once
        assertEquals(Collections.singletonList(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED), codes);
        assertFalse(billing.isAvailable());
        assertFalse(billing.isPurchased());
    }

    @Test
    public void releaseBuildListsNoTestProduct() {
        // TestAdsApplication.buildDebug() is false, as the app's is
        AppPurchase.getInstance().initBilling(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPurchaseImpl.getInstance().inAppIds.contains("android.test.purchased"));
    }
}
