package androidx.databinding;

/**
 * The component through which bindings reach binding adapters. The data-binding compiler writes
 * this interface into each app; this app binds no expressions, so it declares no adapters.
 */
public interface DataBindingComponent {
}
