/*
 * Holds a billing client object plus the reflected classes and methods needed to call it, and runs
 * tasks against that client. execute wraps each task in an e_2 built with this connector and the
 * product type. It runs the wrapper at once if the static connected flag is set, and otherwise
 * hands it to connect. connect looks up class t.e and the client's startConnection method, builds
 * a dynamic proxy of t.e backed by ServiceConnectionHandler, and calls startConnection with that
 * proxy. Any throw along the way goes to FensaTix, and the call returns normally.
 */
package app.billing;

import app.fensatix.FensaTix;
import androidx.room.e_2;
import com.facebook.internal.e0_2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives the billing client through reflection. Every entry point returns quietly when FensaTix
 * reports this class or instance as shielded.
 */
public final class InAppBillingConnector implements BillingConnectionExecutor {
    /**
     * The canonical name is captured once when the class loads; getClassName hands it out unless
     * the class is shielded.
     */
    public static final String className = InAppBillingConnector.class.getCanonicalName();
    public static InAppBillingConnector instance;
    /**
     * Shared by every instance. When it is true, execute skips connecting and runs the task on the
     * calling thread.
     */
    public static final AtomicBoolean connected = new AtomicBoolean(false);
    public static final e0_2 threadHelper = new e0_2(6, 0);
    public static final ConcurrentHashMap proxyCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap classCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap methodCache = new ConcurrentHashMap();

    public final Class billingResultClass;
    public final Method disconnectMethod;
    public final Class listenerClass;

    public final PurchaseQueryHelper listenerHolder;
    public final Method isReadyMethod;
    public final Class purchaseListClass;
    public final Method purchaseMethod;
    public final Class productClass;

    public final Method acknowledgeMethod;
    public final Object service;
    public final Class serviceClass;

    /**
     * Stores each reference as given, with no null checks.
     */
    public InAppBillingConnector(Object service, Class serviceClass, Class listenerClass, Class billingResultClass, Class purchaseListClass, Class productClass, Method isReadyMethod, Method purchaseMethod, Method acknowledgeMethod, Method disconnectMethod, PurchaseQueryHelper purchaseQueryHelper) {
        this.service = service;
        this.serviceClass = serviceClass;
        this.listenerClass = listenerClass;
        this.billingResultClass = billingResultClass;
        this.purchaseListClass = purchaseListClass;
        this.productClass = productClass;
        this.isReadyMethod = isReadyMethod;
        this.purchaseMethod = purchaseMethod;
        this.acknowledgeMethod = acknowledgeMethod;
        this.disconnectMethod = disconnectMethod;
        this.listenerHolder = purchaseQueryHelper;
    }

    public static final String getClassName() {
        if (FensaTix.isShielded(InAppBillingConnector.class)) {
            return null;
        }
        try {
            return className;
        } catch (Throwable th) {
            FensaTix.shieldException(InAppBillingConnector.class, th);
            return null;
        }
    }

    @Override
    public final void execute(ProductType productType, Runnable runnable) {
        // Shielding is checked before and after the task is built. Any throw goes to FensaTix
        // and is swallowed, so the caller never learns whether the task ran.
        if (FensaTix.isShielded(this)) {
            return;
        }
        try {
            // The wrapper is built before the connection state is read, so the same object is
            // either run now or passed to connect.
            e_2 task = new e_2(this, 5, productType, runnable);
            if (FensaTix.isShielded(this)) {
                return;
            }
            try {
                if (connected.get()) {
                    task.run();
                    return;
                }
                connect(task);
            } catch (Throwable th) {
                FensaTix.shieldException(this, th);
                return;
            }
        } catch (Throwable th) {
            FensaTix.shieldException(this, th);
        }
    }

    // Starts the billing connection through reflection; the proxied listener runs the task once connected.
    public final void connect(Runnable runnable) {
        // Captured before the shield check; it is the receiver type used both to look up
        // startConnection and to invoke it.
        Class cls = this.serviceClass;
        if (FensaTix.isShielded(this)) {
            return;
        }
        try {
            Class findClass = ReflectionUtil.findClass("t.e");
            // If the listener type or startConnection cannot be found, connect returns early and
            // the task never runs, with no error reported.
            if (findClass == null) {
                return;
            }
            Method findMethod = ReflectionUtil.findMethod(cls, "startConnection", findClass);
            if (findMethod == null) {
                return;
            }
            // The proxy is defined in t.e's own class loader with t.e as its only interface, so it
            // can be passed wherever startConnection expects that type.
            Object newProxyInstance = Proxy.newProxyInstance(findClass.getClassLoader(), new Class[]{findClass}, new ServiceConnectionHandler(runnable));
            boolean shielded = FensaTix.isShielded(this);
            Object client = null;
            // If the instance has become shielded by this point, client stays null and
            // startConnection is invoked with a null receiver.
            if (!shielded) {
                try {
                    client = this.service;
                } catch (Throwable th) {
                    FensaTix.shieldException(this, th);
                }
            }
            ReflectionUtil.invokeMethod(cls, findMethod, client, newProxyInstance);
        } catch (Throwable th) {
            FensaTix.shieldException(this, th);
        }
    }
}
