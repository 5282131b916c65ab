/*
 * Runs a task tied to a product type, in whatever way each implementer chooses.
 */
package app.billing;

public interface BillingConnectionExecutor {
    void execute(ProductType productType, Runnable runnable);
}
