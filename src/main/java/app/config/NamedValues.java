/*
 * Pairs a fixed name with a replaceable, untyped map of values.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

public final class NamedValues {
    public final String name;
    public Map values;

    public NamedValues(String str, HashMap map) {
        this.name = str;
        this.values = map;
    }
}
