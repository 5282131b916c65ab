package com.nlbn.ads.callback;

/**
 * Callback of a purchase flow: bought (order id and the purchase's original JSON), cancelled by
 * the user, or an error to show.
 */
public interface PurchaseListener {
    void onProductPurchased(String orderId, String originalJson);

    /**
     * A cancel by the user comes here, not through displayErrorMessage.
     */
    void onUserCancelBilling();

    void displayErrorMessage(String errorMessage);
}
