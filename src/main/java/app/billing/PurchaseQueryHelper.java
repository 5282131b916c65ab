/*
 * Runs a product query through reflected methods chained in four steps. It calls factoryMethod
 * statically on stubClass, then calls productQueryMethod on that result with the product type's
 * googleValue, then detailsMethod on the next result with the list, then extractMethod on the last
 * result. If any step returns null, the chain ends and returns null. Any throw is passed to
 * FensaTix and also yields null, so callers cannot tell a failure from an absent result.
 */
package app.billing;

import app.fensatix.FensaTix;
import com.facebook.internal.e0_2;

import java.lang.reflect.Method;
import java.util.List;

public final class PurchaseQueryHelper {
    public static final e0_2 queryHelper = new e0_2(7, 0);
    public static PurchaseQueryHelper instance;

    public final Method detailsMethod;
    public final Method extractMethod;
    public final Class stubClass;
    public final Class clientClass;
    public final Method factoryMethod;
    public final Method productQueryMethod;

    public PurchaseQueryHelper(Class stubClass, Class clientClass, Method factoryMethod, Method productQueryMethod, Method detailsMethod, Method extractMethod) {
        this.stubClass = stubClass;
        this.clientClass = clientClass;
        this.factoryMethod = factoryMethod;
        this.productQueryMethod = productQueryMethod;
        this.detailsMethod = detailsMethod;
        this.extractMethod = extractMethod;
    }

    public final Object queryPurchases(ProductType productType, List list) {
        Class cls = this.clientClass;
        if (FensaTix.isShielded(this)) {
            return null;
        }
        try {
            // The null receiver makes this a static call on stubClass.
            Object invokeMethod = ReflectionUtil.invokeMethod(this.stubClass, this.factoryMethod, null);
            if (invokeMethod == null) {
                return null;
            }
            Object invokeMethod2 = ReflectionUtil.invokeMethod(cls, this.productQueryMethod, invokeMethod, productType.googleValue);
            if (invokeMethod2 == null) {
                return null;
            }
            // The list goes in unchanged; an empty list is passed through like any other.
            Object invokeMethod3 = ReflectionUtil.invokeMethod(cls, this.detailsMethod, invokeMethod2, list);
            if (invokeMethod3 != null) {
                return ReflectionUtil.invokeMethod(cls, this.extractMethod, invokeMethod3);
            }
            return null;
        } catch (Throwable th) {
            FensaTix.shieldException(this, th);
            return null;
        }
    }
}
