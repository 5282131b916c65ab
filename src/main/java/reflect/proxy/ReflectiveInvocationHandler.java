/*
 * An invocation handler that lets an interface from one class loader drive an object built against
 * a same-named type in another. The method is looked up with getDeclaredMethod, so only methods
 * declared directly on the re-resolved class are found, not inherited ones.
 */
package reflect.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Forwards each call to the same method loaded through the target's class loader.
public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object target;

    public ReflectiveInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object receiver = this.target;
        ClassLoader classLoader = receiver.getClass().getClassLoader();
        try {
            Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            return cls.getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(receiver, args);
        } catch (InvocationTargetException e) {
            // Unwraps the exception, so the caller sees the target method's own exception instead
            // of the reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // A missing class or method surfaces as an unchecked error that names the method
            // called on the proxy.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
