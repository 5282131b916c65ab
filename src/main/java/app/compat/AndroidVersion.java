/*
 * Exposes the device's SDK level as a nullable Integer. It is read once by reflection when the
 * class loads, so callers can branch on it without a compile-time Android dependency.
 */
package app.compat;

import java.lang.reflect.Field;

public abstract class AndroidVersion {
    /**
     * Fixed at class initialization; callers must treat null as an unknown level.
     */
    public static final Integer sdkInt = getSdkInt();

    // Reads Build.VERSION.SDK_INT by reflection; null when unavailable or not positive.
    private static Integer getSdkInt() {
        try {
            Class<?> clazz = Class.forName("android.os.Build$VERSION");
            Field f = clazz.getField("SDK_INT");
            Object value = f.get(null);
            if (!(value instanceof Integer)) {
                return null;
            }
            Integer result = (Integer) value;
            if (result <= 0) {
                return null;
            }
            return result;
        } catch (Throwable e) {
            return null;
        }
    }
}
