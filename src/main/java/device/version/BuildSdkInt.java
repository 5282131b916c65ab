/*
 * Exposes the device API level as a nullable Integer, resolved once when the class loads.
 */
package device.version;

public abstract class BuildSdkInt {
    /**
     * Off Android the reflective lookup throws, so this is null there; it is also null for zero or
     * a non-Integer field.
     */
    public static final Integer sdkInt = getSdkInt();

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
    private static Integer getSdkInt() {
        Integer integer;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                integer = (Integer) obj;
            } else {
                integer = null;
            }
        } catch (Throwable throwable) {
            integer = null;
        }
        if (integer != null && ((integer.intValue() > 0 ? 1 : 0) != 0)) {
            return integer;
        }
        return null;
    }
}
