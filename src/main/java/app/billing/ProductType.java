/*
 * Product kinds, each carrying the string passed to the product query.
 */
package app.billing;

public enum ProductType {
    INAPP("inapp"),
    SUBS("subs");

    public final String googleValue;

    ProductType(String googleValue) {
        this.googleValue = googleValue;
    }
}
