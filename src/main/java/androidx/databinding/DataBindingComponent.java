package androidx.databinding;

/**
 * The binding component the data-binding compiler would generate; the app has no instance binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
