package androidx.databinding;

/**
 * What the data-binding compiler would generate for this app: the component that hands instance
 * binding adapters to the bindings. The app's binding adapters are all static, so it has no
 * members.
 */
public interface DataBindingComponent {
}
