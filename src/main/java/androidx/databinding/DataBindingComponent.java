package androidx.databinding;

/**
 * The app's binding component (the data binding compiler writes it for each app; written by hand
 * here). The app has no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
