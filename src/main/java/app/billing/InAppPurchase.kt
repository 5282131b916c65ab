package app.billing

import java.util.Currency

/**
 * Holder of in-app purchase events.
 */
data class InAppPurchase(
    // Event name
    val eventName: String,
    // Event price
    val amount: Double,
    // Currency unit
    val currency: Currency,
)
