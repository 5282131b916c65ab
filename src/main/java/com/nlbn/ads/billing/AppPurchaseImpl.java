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

import contacts.AnalyticsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import billing.BillingClientBuilder;
import billing.BillingClientImpl;
import billing.BillingFlowParams;
import billing.BillingRequest;
import billing.BillingResult;
import billing.BillingSetupListener;
import billing.ConsumeResponseListener;
import billing.FlowParamsBuilder;
import billing.PendingPurchasesBuilder;
import billing.PricingPhase;
import billing.ProductDetails;
import billing.PurchasesUpdatedListener;
import billing.QueryProductDetailsParams;
import billing.SubscriptionOfferDetails;

import productquery.ProductListBuilder;

import sorting.PricingPhaseComparator;

class AppPurchaseImpl extends AppPurchase {
    public static AppPurchaseImpl instance;
    public String productId;
    public PurchaseListener purchaseListener;
    public BillingListener billingListener;

    public Boolean initBillingFinished = false;

    public List inAppDetails, subsDetails;
    public List inAppIds;
    public List subsIds;
    public BillingClientImpl billingClient;

    public final HashMap<String, ProductDetails> inAppDetailsMap = new HashMap<>();
    public final HashMap<String, ProductDetails> subsDetailsMap = new HashMap<>();

    public boolean consumeAfterPurchase = false;
    public String pendingProductId = "";
    public boolean ownedNotified = false;
    public boolean purchased = false;

    public int purchaseType;
    public boolean available;

    public final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
        Log.e("PurchaseEG", "onPurchasesUpdated code: " + billingResult.responseCode);
        if (billingResult.responseCode == 0 && list != null) {
            for (Purchase p : (List<Purchase>) list) {
                if (p.c.optInt("purchaseState", 1) == 4) {
                    // a pending purchase is handled once its payment has completed
                    continue;
                }
                p.b();
                getCurrency(pendingProductId, purchaseType);

                if (purchaseListener != null) {
                    purchased = true;
                }
                String orderId = p.c.optString("orderId");
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                if (purchaseListener != null) {
                    purchaseListener.onProductPurchased(orderId, p.a);
                }
                if (consumeAfterPurchase) {
                    BillingRequest consumeBuilder = new BillingRequest(2);
                    String token = p.a();
                    consumeBuilder.value = token;
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    BillingRequest consumeParams = new BillingRequest(3);
                    consumeParams.value = token;
                    ConsumeResponseListener listener = billingResult12 -> {
                        Log.d("PurchaseEG", "onConsumeResponse: " + billingResult12.debugMessage);
                    };
                    billingClient.consumeAsync(consumeParams, listener);
                } else if (p.c.optInt("purchaseState", 1) != 4) {
                    // state 4 is a pending purchase, which is not acknowledged yet
                    BillingRequest acknowledgeBuilder = new BillingRequest(0);
                    String token = p.a();
                    acknowledgeBuilder.value = token;
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    BillingRequest acknowledgePurchaseParams = new BillingRequest(1);
                    acknowledgePurchaseParams.value = token;
                    if (!p.c.optBoolean("acknowledged", true)) {
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                billingResult1 -> Log.d("PurchaseEG", "onAcknowledgePurchaseResponse: " + billingResult1.debugMessage));
                    }
                }
            }
        } else if (billingResult.responseCode == 1) {
            if (purchaseListener != null) {
                purchaseListener.onUserCancelBilling();
            }
            Log.d("PurchaseEG", "onPurchasesUpdated:USER_CANCELED ");
        } else {
            Log.d("PurchaseEG", "onPurchasesUpdated:... ");
        }
    };

    private AppPurchaseImpl() {}

    public static AppPurchaseImpl getInstance() {
        if (instance == null) {
            instance = new AppPurchaseImpl();
        }
        return instance;
    }

    public final BillingSetupListener billingSetupListener = new BillingSetupListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            Log.d("PurchaseEG", "onBillingSetupFinished:  " + billingResult.responseCode);
            if (billingListener != null && !initBillingFinished) {
                verifyPurchased(true);
            }
            initBillingFinished = true;
            switch (billingResult.responseCode) {
                case 0:
                    available = true;
                    //get product details to purchase
                    List products = new ArrayList<>();
                    if (!inAppIds.isEmpty()) {
                        for (Object o : inAppIds) {
                            String s = (String) o;
                            AnalyticsService productBuilder = new AnalyticsService(null);
                            productBuilder.source = s;
                            productBuilder.qualifier = "inapp";
                            products.add(productBuilder.buildProduct());
                        }
                        ProductListBuilder queryBuilder = new ProductListBuilder();
                        queryBuilder.setProductList(products);
                        if (queryBuilder.productList == null) {
                            throw new IllegalArgumentException("Product list must be set to a non empty list.");
                        }
                        QueryProductDetailsParams sp = new QueryProductDetailsParams(queryBuilder);
                        billingClient.queryProductDetailsAsync(sp, list -> {
                            Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + list.size());
                            inAppDetails = (List) list;
                            for (ProductDetails productDetails : (List<ProductDetails>) list) {
                                inAppDetailsMap.put(productDetails.productId, productDetails);
                            }
                        });
                    }
                    if (!subsIds.isEmpty()) {
                        List productsSubs = new ArrayList<>();
                        for (Object o : subsIds) {
                            String s = (String) o;
                            AnalyticsService productBuilder = new AnalyticsService(null);
                            productBuilder.source = s;
                            productBuilder.qualifier = "subs";
                            productsSubs.add(productBuilder.buildProduct());
                        }
                        ProductListBuilder queryBuilder = new ProductListBuilder();
                        queryBuilder.setProductList(productsSubs);
                        if (queryBuilder.productList == null) {
                            throw new IllegalArgumentException("Product list must be set to a non empty list.");
                        }
                        QueryProductDetailsParams sp = new QueryProductDetailsParams(queryBuilder);
                        billingClient.queryProductDetailsAsync(sp, list -> {
                            Log.d("PurchaseEG", "onSkuSubsDetailsResponse: " + list.size());
                            subsDetails = (List) list;
                            for (ProductDetails productDetails : (List<ProductDetails>) list) {
                                subsDetailsMap.put(productDetails.productId, productDetails);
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
        Log.d("PurchaseEG", "isPurchased : " + subsIds.size());
        ownedNotified = false;
        if (inAppIds != null) {
            BillingRequest builder = new BillingRequest(4);
            builder.value = "inapp";
            billingClient.queryPurchasesAsync(builder.build(), (billingResult, list) -> {
                Log.d("PurchaseEG", "verifyPurchased INAPP " +
                        " code:" + billingResult.responseCode + " ===   size:" + list.size());
                if (billingResult.responseCode == 0) {
                    for (Purchase p : (List<Purchase>) list) {
                        for (Object inApp : inAppIds) {
                            if (p.b().contains((String) inApp) && p.c.optInt("purchaseState", 1) != 4) {
                                Log.d("PurchaseEG", "verifyPurchased INAPP: " + true);
                                purchased = true;
                                if (!ownedNotified) {
                                    if (notify)
                                        billingListener.onInitBillingListener(billingResult.responseCode);
                                    ownedNotified = true;
                                    inAppVerified = true;
                                    return;
                                }
                            }
                        }
                    }
                }
                if (subsVerified && !ownedNotified)
                    billingListener.onInitBillingListener(billingResult.responseCode);
                inAppVerified = true;
            });

        }
        if (subsIds != null) {
            BillingRequest builder = new BillingRequest(4);
            builder.value = "subs";
            billingClient.queryPurchasesAsync(builder.build(), (billingResult, list) -> {
                Log.d("PurchaseEG", "verifyPurchased SUBS " +
                        " code:" + billingResult.responseCode + " ===   size:" + list.size());
                if (billingResult.responseCode == 0) {
                    for (Purchase p : (List<Purchase>) list) {
                        for (Object subsId : subsIds) {
                            if (p.b().contains((String) subsId) && p.c.optInt("purchaseState", 1) != 4) {
                                Log.d("PurchaseEG", "verifyPurchased SUBS: " + true);
                                purchased = true;
                                if (!ownedNotified) {
                                    if (notify)
                                        billingListener.onInitBillingListener(billingResult.responseCode);
                                    ownedNotified = true;
                                    inAppVerified = true;
                                    return;
                                }
                            }
                        }
                    }
                }
                if (inAppVerified && !ownedNotified)
                    billingListener.onInitBillingListener(billingResult.responseCode);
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
        if (productId == null) {
            Log.e("PurchaseEG", "Consume Purchase false:productId null ");
            return;
        }
        consumePurchase(productId);
    }

    @Override
    public void consumePurchase(String productId) {
        BillingRequest builder = new BillingRequest(4);
        builder.value = "inapp";
        billingClient.queryPurchasesAsync(builder.build(), (billingResult, list) -> {
            if (billingResult.responseCode == 0) {
                for (Purchase p : (List<Purchase>) list) {
                    if (p.b().contains(productId)) {
                        try {
                            BillingRequest consumeBuilder = new BillingRequest(2);
                            String token = p.a();
                            consumeBuilder.value = token;
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            BillingRequest consumeParams = new BillingRequest(3);
                            consumeParams.value = token;
                            ConsumeResponseListener listener = br -> {
                                if (br.responseCode == 0) {
                                    Log.e("PurchaseEG", "onConsumeResponse: OK");
                                    verifyPurchased(false);

                                }
                            };
                            billingClient.consumeAsync(consumeParams, listener);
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
                return productDetails.getOneTimePurchaseOfferDetails().priceCurrencyCode;
            }
            return "";
        } else {
            if (productDetails != null) {
                List listSub = productDetails.subscriptionOfferDetails;
                if (listSub != null && listSub.size() > 0) {
                    SubscriptionOfferDetails details = (SubscriptionOfferDetails) listSub.get(0);
                    List<PricingPhase> priceSubs = details.pricingPhases.pricingPhaseList;
                    PricingPhase base = priceSubs.get(0);
                    return base.priceCurrencyCode;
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
        ProductDetails productDetails = inAppDetailsMap.get(skuId);
        if (productDetails == null) return "";
        if (productDetails.getOneTimePurchaseOfferDetails() == null) return "";
        return String.valueOf(productDetails.getOneTimePurchaseOfferDetails().priceAmountMicros / 1000000);
    }

    @Override
    public String getPriceSub(String skuId) {
        ProductDetails productDetails = subsDetailsMap.get(skuId);
        if (productDetails == null) return "";
        List listSub = productDetails.subscriptionOfferDetails;
        if (listSub != null && listSub.size() > 0) {
            Iterator it = listSub.iterator();
            long price = 0;
            while (it.hasNext()) {
                SubscriptionOfferDetails details = (SubscriptionOfferDetails) it.next();
                if (details.offerId == null) {
                    List<PricingPhase> priceSubs = details.pricingPhases.pricingPhaseList;
                    PricingPhase base = priceSubs.get(0);
                    price = base.priceAmountMicros;
                    break;
                }
            }
            return String.valueOf(price / 1000000);

        } else {
            return "0";
        }

    }

    @Override
    public String getOfferPriceSub(String skuId) {
        ProductDetails productDetails = subsDetailsMap.get(skuId);
        if (productDetails == null) return "";
        List listSub = productDetails.subscriptionOfferDetails;
        if (listSub != null && listSub.size() > 0) {
            Iterator it = listSub.iterator();
            long price = 0;
            while (it.hasNext()) {
                SubscriptionOfferDetails details = (SubscriptionOfferDetails) it.next();
                if (details.offerId != null) {
                    List<PricingPhase> priceSubs = details.pricingPhases.pricingPhaseList;
                    Collections.sort(priceSubs, new PricingPhaseComparator(0));
                    if (priceSubs.size() > 0) {
                        PricingPhase base = priceSubs.get(0);
                        price = base.priceAmountMicros;
                    }
                    break;
                }
            }
            return String.valueOf(price / 1000000);

        } else {
            return "0";
        }

    }

    @Override
    public String getFormattedPriceSub(String skuId) {
        ProductDetails productDetails = subsDetailsMap.get(skuId);
        if (productDetails == null) return "";
        List listSub = productDetails.subscriptionOfferDetails;
        if (listSub != null && listSub.size() > 0) {
            Iterator it = listSub.iterator();
            String price = "";
            while (it.hasNext()) {
                SubscriptionOfferDetails details = (SubscriptionOfferDetails) it.next();
                if (details.offerId == null) {
                    List<PricingPhase> priceSubs = details.pricingPhases.pricingPhaseList;
                    PricingPhase base = priceSubs.get(0);
                    price = base.formattedPrice;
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
        ProductDetails productDetails = subsDetailsMap.get(skuId);
        if (productDetails == null) return "";
        List listSub = productDetails.subscriptionOfferDetails;
        if (listSub != null && listSub.size() > 0) {
            Iterator it = listSub.iterator();
            String price = "";
            while (it.hasNext()) {
                SubscriptionOfferDetails details = (SubscriptionOfferDetails) it.next();
                if (details.offerId != null) {
                    List<PricingPhase> priceSubs = details.pricingPhases.pricingPhaseList;
                    Collections.sort(priceSubs, new PricingPhaseComparator(1));
                    if (priceSubs.size() > 0) {
                        PricingPhase base = priceSubs.get(0);
                        price = base.formattedPrice;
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
        ProductDetails productDetails = inAppDetailsMap.get(skuId);
        if (productDetails == null) return "";
        if (productDetails.getOneTimePurchaseOfferDetails() == null) return "";
        return productDetails.getOneTimePurchaseOfferDetails().formattedPrice;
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
        if (AppUtil.adsEnabled)
            productId = "android.test.purchased";
        productDetails = inAppDetailsMap.get(productId);
        if (productDetails == null) {
            return "Product ID invalid";
        }
        pendingProductId = productId;
        purchaseType = 1;
        AnalyticsService productParamsBuilder = new AnalyticsService(null);
        productParamsBuilder.source = productDetails;
        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            String oneTimeOfferToken = productDetails.getOneTimePurchaseOfferDetails().offerToken;
            if (oneTimeOfferToken != null) {
                productParamsBuilder.qualifier = oneTimeOfferToken;
            }
        }
        ImmutableList productDetailsParamsList = ImmutableList.of(
                productParamsBuilder.buildProductParams()
        );

        FlowParamsBuilder billingBuilder = new FlowParamsBuilder();
        billingBuilder.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
        BillingFlowParams mBillingParams = billingBuilder.build();


        int responseCode = billingClient.launchBillingFlow(activity, mBillingParams).responseCode;
        return switch (responseCode) {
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
        List offerDetails = productDetails.subscriptionOfferDetails;
        String offerToken;
        if (offerDetails != null) {
            SubscriptionOfferDetails offerFirst =
                    (SubscriptionOfferDetails) offerDetails.get(0);
            offerToken = offerFirst.offerToken;
        } else {
            return "Product ID invalid";
        }

        AnalyticsService productParamsBuilder = new AnalyticsService(null);
        productParamsBuilder.source = productDetails;
        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            String oneTimeOfferToken = productDetails.getOneTimePurchaseOfferDetails().offerToken;
            if (oneTimeOfferToken != null) {
                productParamsBuilder.qualifier = oneTimeOfferToken;
            }
        }
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        productParamsBuilder.qualifier = offerToken;
        ImmutableList productDetailsParamsList = ImmutableList.of(
                productParamsBuilder.buildProductParams()
        );

        FlowParamsBuilder billingBuilder = new FlowParamsBuilder();
        billingBuilder.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);

        BillingFlowParams mBillingParams = billingBuilder.build();

        return switch (billingClient.launchBillingFlow(activity, mBillingParams).responseCode) {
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
        new Handler().postDelayed(() -> {
            if (!initBillingFinished) {
                Log.e("PurchaseEG", "setBillingListener: timeout ");
                initBillingFinished = true;
                billingListener.onInitBillingListener(6);
            }
        }, delayTime);
    }

    @Override
    public void initBilling(Application application) {

        subsIds = new ArrayList();
        inAppIds = new ArrayList();
        if (AppUtil.adsEnabled)
            inAppIds.add("android.test.purchased");
        BillingClientBuilder billingClientBuilder = new BillingClientBuilder(application);
        billingClientBuilder.listener = purchasesUpdatedListener;
        PendingPurchasesBuilder pendingPurchasesBuilder = new PendingPurchasesBuilder();
        pendingPurchasesBuilder.oneTimeProducts = true;
        billingClientBuilder.pendingPurchases = new PendingPurchasesBuilder(pendingPurchasesBuilder.options);
        billingClient = billingClientBuilder.build();
        billingClient.startConnection(billingSetupListener);
    }

    @Override
    public void initBilling(Application application, List inAppIds, List subsIds) {
        this.subsIds = subsIds;
        this.inAppIds = inAppIds;
        BillingClientBuilder billingClientBuilder = new BillingClientBuilder(application);
        billingClientBuilder.listener = purchasesUpdatedListener;
        PendingPurchasesBuilder pendingPurchasesBuilder = new PendingPurchasesBuilder();
        pendingPurchasesBuilder.oneTimeProducts = true;
        billingClientBuilder.pendingPurchases = new PendingPurchasesBuilder(pendingPurchasesBuilder.options);
        billingClient = billingClientBuilder.build();
        billingClient.startConnection(billingSetupListener);
    }
}
