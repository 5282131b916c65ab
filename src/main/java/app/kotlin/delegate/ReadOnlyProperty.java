/*
 * Declares a getter that yields a value from a receiver and PropertyInfo.
 */
package app.kotlin.delegate;

import app.reflect.PropertyInfo;

public interface ReadOnlyProperty {
    Object getValue(Object thisRef, PropertyInfo property);
}
