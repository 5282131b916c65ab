package com.nlbn.ads.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nlbn.ads.callback.BillingListener;
import com.nlbn.ads.callback.PurchaseListener;

import java.util.List;

/**
 * Billing entry point of the ad library: product and subscription ids, their prices, the purchase
 * and subscription flows and the owned-purchase check. The single instance is an
 * {@link AppPurchaseImpl} on Play Billing.
 */
public abstract class AppPurchase {

    /**
     * Every call gives the same AppPurchaseImpl, so listeners and settings made anywhere are
     * shared app-wide.
     */
    public static AppPurchase getInstance() {
        return AppPurchaseImpl.getInstance();
    }

    public abstract void initBilling(Application application);

    public abstract void initBilling(Application application, List inAppIds, List subsIds);

    /** True once the billing set-up answered (or the listener's wait timed out). */
    public abstract Boolean getInitBillingFinish();

    /** True while the billing service is connected. */
    public abstract boolean isAvailable();

    public abstract void setBillingListener(BillingListener billingListener);

    /** As above; answers code 6 (error) when set-up has not finished after delayTime ms. */
    public abstract void setBillingListener(BillingListener billingListener, int delayTime);

    public abstract void setPurchaseListener(PurchaseListener purchaseListener);

    /** Consume each in-app product right after its purchase instead of acknowledging it. */
    public abstract void setConsumePurchase(boolean consumePurchase);

    public abstract void addProductId(String productId);

    public abstract void addSubscriptionId(String productId);

    public abstract void setPrice(String price);

    public abstract void setOldPrice(String oldPrice);

    public abstract void setProductId(String productId);

    /** Queries the owned in-app products and subscriptions; notify tells the billing listener. */
    public abstract void verifyPurchased(boolean notify);

    /** True when a listed product or subscription is owned (pending purchases excluded). */
    public abstract boolean isPurchased();

    public abstract boolean isPurchased(Context context);

    /**
     * Unlike the two-argument form, this one returns no message for the result.
     */
    public abstract void purchase(Activity activity);

    /** Starts the purchase flow of an in-app product; returns a message for the result code. */
    public abstract String purchase(Activity activity, String productId);

    /** Starts the subscription flow; returns a message for the result code. */
    public abstract String subscribe(Activity activity, String subsId);

    public abstract void consumePurchase();

    public abstract void consumePurchase(String productId);

    public abstract String getPrice();

    /** Price of an in-app product in currency units. */
    public abstract String getPrice(String productId);

    /** Base-plan price of a subscription in currency units. */
    public abstract String getPriceSub(String subsId);

    /** Lowest offer price of a subscription in currency units. */
    public abstract String getOfferPriceSub(String subsId);

    public abstract String getFormattedPriceSub(String subsId);

    public abstract String getFormattedOfferPriceSub(String subsId);

    public abstract String getFormattedPriceIAP(String productId);

    /** Currency code of an in-app product (purchaseType 1) or a subscription (2). */
    public abstract String getCurrency(String productId, int purchaseType);
}
