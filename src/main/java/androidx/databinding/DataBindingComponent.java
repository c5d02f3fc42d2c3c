package androidx.databinding;

/**
 * The binding component interface the data binding compiler would generate (the build has no data
 * binding compiler). The app's two data-binding layouts use only static binding adapters, so it
 * declares no adapter getters.
 */
public interface DataBindingComponent {
}
