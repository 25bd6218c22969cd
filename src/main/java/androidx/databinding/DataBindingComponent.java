package androidx.databinding;

/**
 * The component the data binding compiler generates for the app: every binding adapter of the app
 * is static, so it declares no instance getters.
 */
public interface DataBindingComponent {
}
