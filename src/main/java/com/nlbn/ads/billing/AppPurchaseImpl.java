/*
 * Wraps a Google Play Billing client in a single shared instance that connects once, loads product
 * details for registered in-app and subscription ids, launches purchase flows and tracks
 * ownership. initBilling builds the client and starts the connection. billingSetupListener then
 * runs verifyPurchased and fills inAppDetailsMap and subsDetailsMap, which the price getters,
 * purchase and subscribe all read. Purchase results return through purchasesUpdatedListener, which
 * informs purchaseListener and then consumes or acknowledges each completed purchase. The flags
 * purchased, available and initBillingFinished are written from these callbacks and read by the
 * getters and setBillingListener, so ids must be registered before the connection finishes for
 * their details to load.
 */
package com.nlbn.ads.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.common.collect.ImmutableList;
import com.nlbn.ads.callback.BillingListener;
import com.nlbn.ads.callback.PurchaseListener;
import com.nlbn.ads.util.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

/**
 * Concrete AppPurchase. The constructor is private, so getInstance is the only way to obtain it,
 * and every caller shares its state.
 */
class AppPurchaseImpl extends AppPurchase {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    public static AppPurchaseImpl instance;
    /**
     * Default product used by purchase(Activity), consumePurchase() and getPrice(). It is set only
     * through setProductId.
     */
    public String productId;
    public PurchaseListener purchaseListener;
    public BillingListener billingListener;

    /**
     * Becomes true after the first setup callback, the first setBillingListener call made while
     * available, or the delayed timeout. The first setup callback reads it to run
     * verifyPurchased(true) exactly once, and the timeout reads it to stay silent when setup
     * already finished.
     */
    public Boolean initBillingFinished = false;

    /**
     * Raw product-details lists. They stay null until the matching details query returns, and
     * purchase and subscribe treat null as billing not yet initialised.
     */
    public List inAppDetails, subsDetails;
    public List inAppIds;
    public List subsIds;
    public BillingClient billingClient;

    /**
     * Product id to details, filled by the setup queries. A repeated query overwrites entries with
     * the same id.
     */
    public final HashMap<String, ProductDetails> inAppDetailsMap = new HashMap<>();
    public final HashMap<String, ProductDetails> subsDetailsMap = new HashMap<>();

    /**
     * When true, each completed purchase is consumed so a one-time product can be bought again.
     * Otherwise it is acknowledged.
     */
    public boolean consumeAfterPurchase = false;
    /**
     * Id most recently sent to a billing flow. purchasesUpdatedListener uses it with purchaseType
     * to look up the currency.
     */
    public String pendingProductId = "";
    /**
     * Makes sure the in-app and subscription queries in verifyPurchased report to billingListener
     * only once per call. It is reset at the start of each call.
     */
    public boolean ownedNotified = false;
    /**
     * Set to true by a completed purchase (only while purchaseListener is set) or by
     * verifyPurchased finding an owned item. Nothing in this class sets it back to false.
     */
    public boolean purchased = false;

    /**
     * 1 for an in-app flow started by purchase, 2 for a subscription flow started by subscribe.
     * getCurrency picks its map from this value.
     */
    public int purchaseType;
    /**
     * True once setup returns code 0, false after the service disconnects. setBillingListener
     * reads it to answer at once.
     */
    public boolean available;

    /**
     * Receives every result of a launched billing flow. It reports each finished purchase, then
     * consumes or acknowledges it, so Play records the purchase as handled.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
        Log.e("PurchaseEG", "onPurchasesUpdated code: " + billingResult.getResponseCode());
        // Response code 0 is BillingClient OK. A null list is treated like any other non-cancel
        // result and only logged.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase p : (List<Purchase>) list) {
                if (p.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    // a pending purchase is handled once its payment has completed
                    continue;
                }
                p.getProducts();
                getCurrency(pendingProductId, purchaseType);

                if (purchaseListener != null) {
                    purchased = true;
                }
                // An empty order id is passed to the listener as null, so receivers need only
                // check for null.
                String orderId = p.getOrderId();
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                if (purchaseListener != null) {
                    purchaseListener.onProductPurchased(orderId, p.getOriginalJson());
                }
                // Consuming removes ownership. The callback only logs the result, so a failed
                // consume is not retried here.
                if (consumeAfterPurchase) {
                    ConsumeParams.Builder consumeBuilder = ConsumeParams.newBuilder();
                    String token = p.getPurchaseToken();
                    consumeBuilder.setPurchaseToken(token);
                    // The token is checked after setPurchaseToken, so a missing token fails before
                    // build() and before any request is sent.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = consumeBuilder.build();
                    ConsumeResponseListener listener = (billingResult12, purchaseToken) -> {
                        Log.d("PurchaseEG", "onConsumeResponse: " + billingResult12.getDebugMessage());
                    };
                    billingClient.consumeAsync(consumeParams, listener);
                } else if (p.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    // state 4 is a pending purchase, which is not acknowledged yet
                    AcknowledgePurchaseParams.Builder acknowledgeBuilder = AcknowledgePurchaseParams.newBuilder();
                    String token = p.getPurchaseToken();
                    acknowledgeBuilder.setPurchaseToken(token);
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams acknowledgePurchaseParams = acknowledgeBuilder.build();
                    // Acknowledging is skipped when Play already marks the purchase acknowledged,
                    // which avoids a repeat request for the same token.
                    if (!p.isAcknowledged()) {
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                billingResult1 -> Log.d("PurchaseEG", "onAcknowledgePurchaseResponse: " + billingResult1.getDebugMessage()));
                    }
                }
            }
        } else if (billingResult.getResponseCode() == 1) {
            if (purchaseListener != null) {
                purchaseListener.onUserCancelBilling();
            }
            Log.d("PurchaseEG", "onPurchasesUpdated:USER_CANCELED ");
        } else {
            Log.d("PurchaseEG", "onPurchasesUpdated:... ");
        }
    };

    private AppPurchaseImpl() {}

    /**
     * Returns the shared instance, creating it on first use. State set on it persists for the life
     * of the process.
     */
    public static AppPurchaseImpl getInstance() {
        if (instance == null) {
            instance = new AppPurchaseImpl();
        }
        return instance;
    }

    /**
     * Handles connection results. Success starts the product-details queries whose callbacks fill
     * the detail lists and maps.
     */
    public final BillingClientStateListener billingSetupListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            Log.d("PurchaseEG", "onBillingSetupFinished:  " + billingResult.getResponseCode());
            // This runs before initBillingFinished is set, so only the first setup, and only when
            // a billingListener is already registered, re-checks owned items and notifies. Later
            // reconnections skip this step.
            if (billingListener != null && !initBillingFinished) {
                verifyPurchased(true);
            }
            initBillingFinished = true;
            // Only code 0 triggers product queries. Codes 2 and 6 are logged, and other codes
            // leave the state as it is apart from initBillingFinished.
            switch (billingResult.getResponseCode()) {
                case 0:
                    available = true;
                    //get product details to purchase
                    List products = new ArrayList<>();
                    // inAppIds and subsIds must both be non-null here, which initBilling ensures.
                    // Ids added after this point are not queried until another successful setup.
                    if (!inAppIds.isEmpty()) {
                        for (Object o : inAppIds) {
                            String s = (String) o;
                            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                            productBuilder.setProductId(s);
                            productBuilder.setProductType("inapp");
                            products.add(productBuilder.build());
                        }
                        QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                        queryBuilder.setProductList(products);
                        if (products == null) {
                            throw new IllegalArgumentException("Product list must be set to a non empty list.");
                        }
                        QueryProductDetailsParams sp = queryBuilder.build();
                        // Runs asynchronously. Until it completes, inAppDetails is null and
                        // purchase answers with the init error, and the in-app price getters
                        // return an empty string.
                        billingClient.queryProductDetailsAsync(sp, (result, list) -> {
                            Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + list.size());
                            inAppDetails = (List) list;
                            for (ProductDetails productDetails : (List<ProductDetails>) list) {
                                inAppDetailsMap.put(productDetails.getProductId(), productDetails);
                            }
                        });
                    }
                    // Same query for subscriptions, sent separately because the in-app and
                    // subscription queries each use their own product type.
                    if (!subsIds.isEmpty()) {
                        List productsSubs = new ArrayList<>();
                        for (Object o : subsIds) {
                            String s = (String) o;
                            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                            productBuilder.setProductId(s);
                            productBuilder.setProductType("subs");
                            productsSubs.add(productBuilder.build());
                        }
                        QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                        queryBuilder.setProductList(productsSubs);
                        if (productsSubs == null) {
                            throw new IllegalArgumentException("Product list must be set to a non empty list.");
                        }
                        QueryProductDetailsParams sp = queryBuilder.build();
                        // Fills subsDetails and subsDetailsMap, which subscribe and the
                        // subscription price getters read.
                        billingClient.queryProductDetailsAsync(sp, (result, list) -> {
                            Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + list.size());
                            subsDetails = (List) list;
                            for (ProductDetails productDetails : (List<ProductDetails>) list) {
                                subsDetailsMap.put(productDetails.getProductId(), productDetails);
                            }
                        });
                    }
                    break;
                case 2:
                case 6:
                    Log.e("PurchaseEG", "onBillingSetupFinished:ERROR ");
                    break;
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Only available is cleared. Nothing here reconnects the client.
            available = false;
        }
    };

    @Override
    public Boolean getInitBillingFinish() {
        return initBillingFinished;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public void setConsumePurchase(boolean consumePurchase) {
        consumeAfterPurchase = consumePurchase;
    }

    @Override
    public void addProductId(String productId) {
        if (inAppIds == null) {
            inAppIds = new ArrayList<>();
        }
        inAppIds.add(productId);
    }

    @Override
    public void addSubscriptionId(String productId) {
        if (subsIds == null) {
            subsIds = new ArrayList<>();
        }
        subsIds.add(productId);
    }

    @Override
    public void setPrice(String price) {

    }

    @Override
    public void setOldPrice(String oldPrice) {

    }

    @Override
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean inAppVerified = false;
    public boolean subsVerified = false;

    @Override
    public void verifyPurchased(boolean notify) {
        Log.d("PurchaseEG", "isPurchased : " + (subsIds == null ? 0 : subsIds.size()));
        // Clears the once-per-call flag before either asynchronous query can run.
        ownedNotified = false;
        if (inAppIds != null) {
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
            builder.setProductType("inapp");
            billingClient.queryPurchasesAsync(builder.build(), (billingResult, list) -> {
                Log.d("PurchaseEG", "verifyPurchased INAPP " +
                        " code:" + billingResult.getResponseCode() + " ===   size:" + list.size());
                if (billingResult.getResponseCode() == 0) {
                    for (Purchase p : (List<Purchase>) list) {
                        for (Object inApp : inAppIds) {
                            // A purchase matches when any of its products is one of the registered
                            // ids. Pending purchases do not count as owned.
                            if (p.getProducts().contains((String) inApp) && p.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                                Log.d("PurchaseEG", "verifyPurchased INAPP: " + true);
                                purchased = true;
                                // Only the first owned match notifies. The return then skips the
                                // fallback report below and also leaves the rest of the list
                                // unchecked.
                                if (!ownedNotified) {
                                    if (notify)
                                        billingListener.onInitBillingListener(billingResult.getResponseCode());
                                    ownedNotified = true;
                                    inAppVerified = true;
                                    return;
                                }
                            }
                        }
                    }
                }
                // Fallback report with this query's response code. It fires only when the
                // subscription query has already completed without reporting ownership.
                if (subsVerified && !ownedNotified && billingListener != null)
                    billingListener.onInitBillingListener(billingResult.getResponseCode());
                inAppVerified = true;
            });

        }
        // Subscription query, mirroring the in-app one, with subsVerified and inAppVerified
        // swapped.
        if (subsIds != null) {
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
            builder.setProductType("subs");
            billingClient.queryPurchasesAsync(builder.build(), (billingResult, list) -> {
                Log.d("PurchaseEG", "verifyPurchased SUBS " +
                        " code:" + billingResult.getResponseCode() + " ===   size:" + list.size());
                if (billingResult.getResponseCode() == 0) {
                    for (Purchase p : (List<Purchase>) list) {
                        for (Object subsId : subsIds) {
                            if (p.getProducts().contains((String) subsId) && p.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                                Log.d("PurchaseEG", "verifyPurchased SUBS: " + true);
                                purchased = true;
                                if (!ownedNotified) {
                                    if (notify)
                                        billingListener.onInitBillingListener(billingResult.getResponseCode());
                                    ownedNotified = true;
                                    subsVerified = true;
                                    return;
                                }
                            }
                        }
                    }
                }
                // Fallback report when the in-app query finished first without finding an owned
                // item.
                if (inAppVerified && !ownedNotified && billingListener != null)
                    billingListener.onInitBillingListener(billingResult.getResponseCode());
                subsVerified = true;
            });
        }
    }

    @Override
    public String getPrice() {
        return getPrice(productId);
    }

    @Override
    public void consumePurchase() {
        // A null default id only logs and returns, so no query is made.
        if (productId == null) {
            Log.e("PurchaseEG", "Consume Purchase false:productId null ");
            return;
        }
        consumePurchase(productId);
    }

    @Override
    public void consumePurchase(String productId) {
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        builder.setProductType("inapp");
        billingClient.queryPurchasesAsync(builder.build(), (billingResult, list) -> {
            if (billingResult.getResponseCode() == 0) {
                for (Purchase p : (List<Purchase>) list) {
                    if (p.getProducts().contains(productId)) {
                        try {
                            ConsumeParams.Builder consumeBuilder = ConsumeParams.newBuilder();
                            String token = p.getPurchaseToken();
                            consumeBuilder.setPurchaseToken(token);
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            ConsumeParams consumeParams = consumeBuilder.build();
                            ConsumeResponseListener listener = (br, purchaseToken) -> {
                                if (br.getResponseCode() == 0) {
                                    Log.e("PurchaseEG", "onConsumeResponse: OK");
                                    verifyPurchased(false);

                                }
                            };
                            billingClient.consumeAsync(consumeParams, listener);
                            // Returns after the first match, so only one purchase is consumed even
                            // if several contain the id. Any exception raised while building the
                            // request is printed and ends the search.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }

        });
    }


    @Override
    public String getCurrency(String productId, int purchaseType) {
        ProductDetails productDetails = purchaseType == 1 ? inAppDetailsMap.get(productId) : subsDetailsMap.get(productId);
        if (purchaseType == 1) {
            if (productDetails != null && productDetails.getOneTimePurchaseOfferDetails() != null) {
                return productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
            }
            return "";
        } else {
            if (productDetails != null) {
                List listSub = productDetails.getSubscriptionOfferDetails();
                if (listSub != null && listSub.size() > 0) {
                    SubscriptionOfferDetails details = (SubscriptionOfferDetails) listSub.get(0);
                    List<PricingPhase> priceSubs = details.getPricingPhases().getPricingPhaseList();
                    PricingPhase base = priceSubs.get(0);
                    return base.getPriceCurrencyCode();
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }
    }

    @Override
    public String getPrice(
            String skuId
    ) {
        // Unknown ids and products without a one-time offer give an empty string instead of a
        // price.
        ProductDetails productDetails = inAppDetailsMap.get(skuId);
        if (productDetails == null) return "";
        if (productDetails.getOneTimePurchaseOfferDetails() == null) return "";
        // Converts micros to a decimal string. For example, 1990000 micros becomes 1990000 /
        // 1000000.0 = 1.99, returned as "1.99".
        return String.valueOf(productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0);
    }

    @Override
    public String getPriceSub(String skuId) {
        // Returns the base-plan price as a decimal string. It is "" for an unknown id, "0" when
        // there are no offers, and "0.0" when no offer has a null id.
        ProductDetails productDetails = subsDetailsMap.get(skuId);
        if (productDetails == null) return "";
        List listSub = productDetails.getSubscriptionOfferDetails();
        if (listSub != null && listSub.size() > 0) {
            Iterator it = listSub.iterator();
            long price = 0;
            while (it.hasNext()) {
                SubscriptionOfferDetails details = (SubscriptionOfferDetails) it.next();
                // An offer whose id is null is treated as the base plan. Its first pricing phase
                // gives the price, and later phases are not read.
                if (details.getOfferId() == null) {
                    List<PricingPhase> priceSubs = details.getPricingPhases().getPricingPhaseList();
                    PricingPhase base = priceSubs.get(0);
                    price = base.getPriceAmountMicros();
                    break;
                }
            }
            // For example, a base phase of 4990000 micros returns "4.99".
            return String.valueOf(price / 1000000.0);

        } else {
            return "0";
        }

    }

    @Override
    public String getOfferPriceSub(String skuId) {
        // Uses the first offer that has an id and returns its cheapest phase as a decimal string.
        // It is "0.0" when no such offer exists.
        ProductDetails productDetails = subsDetailsMap.get(skuId);
        if (productDetails == null) return "";
        List listSub = productDetails.getSubscriptionOfferDetails();
        if (listSub != null && listSub.size() > 0) {
            Iterator it = listSub.iterator();
            long price = 0;
            while (it.hasNext()) {
                SubscriptionOfferDetails details = (SubscriptionOfferDetails) it.next();
                if (details.getOfferId() != null) {
                    List<PricingPhase> priceSubs = details.getPricingPhases().getPricingPhaseList();
                    // Sorting ascending by micros puts the cheapest phase first. A free-trial
                    // phase of 0 micros next to a 4990000 phase therefore yields "0.0", not
                    // "4.99".
                    Collections.sort(priceSubs, Comparator.comparingLong(PricingPhase::getPriceAmountMicros));
                    if (priceSubs.size() > 0) {
                        PricingPhase base = priceSubs.get(0);
                        price = base.getPriceAmountMicros();
                    }
                    break;
                }
            }
            return String.valueOf(price / 1000000.0);

        } else {
            return "0";
        }

    }

    @Override
    public String getFormattedPriceSub(String skuId) {
        // Same base-plan choice as getPriceSub, but it returns the store-formatted price text. It
        // is an empty string when there are no offers or no base plan.
        ProductDetails productDetails = subsDetailsMap.get(skuId);
        if (productDetails == null) return "";
        List listSub = productDetails.getSubscriptionOfferDetails();
        if (listSub != null && listSub.size() > 0) {
            Iterator it = listSub.iterator();
            String price = "";
            while (it.hasNext()) {
                SubscriptionOfferDetails details = (SubscriptionOfferDetails) it.next();
                if (details.getOfferId() == null) {
                    List<PricingPhase> priceSubs = details.getPricingPhases().getPricingPhaseList();
                    PricingPhase base = priceSubs.get(0);
                    price = base.getFormattedPrice();
                    break;
                }
            }
            return price;

        } else {
            return "";
        }
    }

    @Override
    public String getFormattedOfferPriceSub(String skuId) {
        // Same cheapest-phase choice as getOfferPriceSub, but it returns the formatted text. It is
        // an empty string when no offer has an id.
        ProductDetails productDetails = subsDetailsMap.get(skuId);
        if (productDetails == null) return "";
        List listSub = productDetails.getSubscriptionOfferDetails();
        if (listSub != null && listSub.size() > 0) {
            Iterator it = listSub.iterator();
            String price = "";
            while (it.hasNext()) {
                SubscriptionOfferDetails details = (SubscriptionOfferDetails) it.next();
                if (details.getOfferId() != null) {
                    List<PricingPhase> priceSubs = details.getPricingPhases().getPricingPhaseList();
                    Collections.sort(priceSubs, Comparator.comparingLong(PricingPhase::getPriceAmountMicros));
                    if (priceSubs.size() > 0) {
                        PricingPhase base = priceSubs.get(0);
                        price = base.getFormattedPrice();
                    }
                    break;
                }
            }
            return price;

        } else {
            return "";
        }
    }

    @Override
    public String getFormattedPriceIAP(String skuId) {
        // Formatted price of a one-time product, or an empty string when the id or its one-time
        // offer is unknown.
        ProductDetails productDetails = inAppDetailsMap.get(skuId);
        if (productDetails == null) return "";
        if (productDetails.getOneTimePurchaseOfferDetails() == null) return "";
        return productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
    }


    @Override
    public boolean isPurchased(Context context) {
        return purchased;
    }

    @Override
    public boolean isPurchased() {
        return purchased;
    }

    @Override
    public String purchase(Activity activity, String productId) {
        ProductDetails productDetails;
        if (inAppDetails == null) {
            if (purchaseListener != null)
                purchaseListener.displayErrorMessage("Billing error init");
            return "";
        }
        //for test
        if (AppUtil.isDebug)
            productId = "android.test.purchased";
        productDetails = inAppDetailsMap.get(productId);
        if (productDetails == null) {
            return "Product ID invalid";
        }
        // These are recorded before launching, so the purchase callback can look up the currency
        // for this product.
        pendingProductId = productId;
        purchaseType = 1;
        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParamsBuilder.setProductDetails(productDetails);
        ImmutableList productDetailsParamsList = ImmutableList.of(
                productParamsBuilder.build()
        );

        BillingFlowParams.Builder billingBuilder = BillingFlowParams.newBuilder();
        billingBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
        BillingFlowParams mBillingParams = billingBuilder.build();


        // The switch maps BillingClient response codes to messages. Codes 1, 2, 3 and 6 also
        // notify purchaseListener, and unlisted codes such as 5 return an empty string.
        int responseCode = billingClient.launchBillingFlow(activity, mBillingParams).getResponseCode();
        return switch (responseCode) {
            case -3 -> {
                yield "Timeout";
            }
            case -2 -> {
                yield "Error processing request.";
            }
            // Code 0 only means the flow was launched. It does not mean anything was bought.
            case 0 -> "Subscribed Successfully";
            case -1 -> {
                yield "Play Store service is not connected now";
            }
            case 1 -> {
                if (purchaseListener != null)
                    purchaseListener.displayErrorMessage("Request Canceled");
                yield "Request Canceled";
            }
            case 2 -> {
                if (purchaseListener != null)
                    purchaseListener.displayErrorMessage("Network error.");
                yield "Network Connection down";
            }
            case 3 -> {
                if (purchaseListener != null)
                    purchaseListener.displayErrorMessage("Billing not supported for type of request");
                yield "Billing not supported for type of request";
            }
            case 4 -> {
                yield "Item not available";
            }
            case 6 -> {
                if (purchaseListener != null)
                    purchaseListener.displayErrorMessage("Error completing request");
                yield "Error completing request";
            }
            case 7 -> {
                yield "Selected item is already owned";
            }
            default -> {
                yield "";
            }
        };
    }

    @Override
    public String subscribe(Activity activity, String subsId) {
        ProductDetails productDetails;
        if (subsDetails == null) {
            if (purchaseListener != null)
                purchaseListener.displayErrorMessage("Billing error init");
            return "";
        }
        productDetails = subsDetailsMap.get(subsId);
        if (productDetails == null) {
            return "SubsId invalid";
        }
        pendingProductId = subsId;
        purchaseType = 2;
        List offerDetails = productDetails.getSubscriptionOfferDetails();
        String offerToken;
        if (offerDetails != null) {
            // The first offer's token decides which plan or offer the flow shows. A subscription
            // flow needs an offer token, unlike an in-app purchase.
            SubscriptionOfferDetails offerFirst =
                    (SubscriptionOfferDetails) offerDetails.get(0);
            offerToken = offerFirst.getOfferToken();
        } else {
            return "Product ID invalid";
        }

        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParamsBuilder.setProductDetails(productDetails);
        // An empty token throws instead of returning a message, so callers see an exception rather
        // than a status string.
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        productParamsBuilder.setOfferToken(offerToken);
        ImmutableList productDetailsParamsList = ImmutableList.of(
                productParamsBuilder.build()
        );

        BillingFlowParams.Builder billingBuilder = BillingFlowParams.newBuilder();
        billingBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));

        BillingFlowParams mBillingParams = billingBuilder.build();

        return switch (billingClient.launchBillingFlow(activity, mBillingParams).getResponseCode()) {
            case -3 -> {
                yield "Timeout";
            }
            case -2 -> {
                yield "Error processing request.";
            }
            case 0 -> "Subscribed Successfully";
            case -1 -> {
                yield "Play Store service is not connected now";
            }
            case 1 -> {
                if (purchaseListener != null)
                    purchaseListener.displayErrorMessage("Request Canceled");
                yield "Request Canceled";
            }
            case 2 -> {
                if (purchaseListener != null)
                    purchaseListener.displayErrorMessage("Network error.");
                yield "Network Connection down";
            }
            case 3 -> {
                if (purchaseListener != null)
                    purchaseListener.displayErrorMessage("Billing not supported for type of request");
                yield "Billing not supported for type of request";
            }
            case 4 -> {
                yield "Item not available";
            }
            case 6 -> {
                if (purchaseListener != null)
                    purchaseListener.displayErrorMessage("Error completing request");
                yield "Error completing request";
            }
            case 7 -> {
                yield "Selected item is already owned";
            }
            default -> {
                yield "";
            }
        };
    }

    @Override
    public void purchase(Activity activity) {
        if (productId == null) {
            Log.e("PurchaseEG", "Purchase false:productId null");
            Toast.makeText(activity, "Product id must not be empty!", Toast.LENGTH_SHORT).show();
            return;
        }
        purchase(activity, productId);
    }


    @Override
    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }


    @Override
    public void setBillingListener(BillingListener billingListener) {
        this.billingListener = billingListener;
        if (available) {
            billingListener.onInitBillingListener(0);
            initBillingFinished = true;
        }
    }

    @Override
    public void setBillingListener(BillingListener billingListener, int delayTime) {
        this.billingListener = billingListener;
        if (available) {
            billingListener.onInitBillingListener(0);
            initBillingFinished = true;
            return;
        }
        // A Handler created with no Looper argument posts to the calling thread's looper, so this
        // overload must be called on a thread that has one.
        new Handler().postDelayed(() -> {
            if (!initBillingFinished) {
                Log.e("PurchaseEG", "setBillingListener: timeout ");
                initBillingFinished = true;
                // Code 6 is the BillingClient ERROR code. The timeout uses it so the listener
                // receives a result even when setup has not yet reported.
                billingListener.onInitBillingListener(6);
            }
        }, delayTime);
    }

    @Override
    public void initBilling(Application application) {

        subsIds = new ArrayList();
        inAppIds = new ArrayList();
        // In debug builds, registers the fixed test product so its details are fetched.
        if (AppUtil.isDebug)
            inAppIds.add("android.test.purchased");
        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(application);
        billingClientBuilder.setListener(purchasesUpdatedListener);
        PendingPurchasesParams.Builder pendingPurchasesBuilder = PendingPurchasesParams.newBuilder();
        // The billing client must have pending purchases enabled, here for one-time products.
        // Pending purchases are then skipped until they complete.
        pendingPurchasesBuilder.enableOneTimeProducts();
        billingClientBuilder.enablePendingPurchases(pendingPurchasesBuilder.build());
        billingClient = billingClientBuilder.build();
        // Connecting is asynchronous. All later state comes from billingSetupListener.
        billingClient.startConnection(billingSetupListener);
    }

    @Override
    public void initBilling(Application application, List inAppIds, List subsIds) {
        this.subsIds = subsIds;
        this.inAppIds = inAppIds;
        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(application);
        billingClientBuilder.setListener(purchasesUpdatedListener);
        PendingPurchasesParams.Builder pendingPurchasesBuilder = PendingPurchasesParams.newBuilder();
        pendingPurchasesBuilder.enableOneTimeProducts();
        billingClientBuilder.enablePendingPurchases(pendingPurchasesBuilder.build());
        billingClient = billingClientBuilder.build();
        billingClient.startConnection(billingSetupListener);
    }
}
