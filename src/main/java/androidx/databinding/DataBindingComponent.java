package androidx.databinding;

/**
 * Binding-adapter component passed to the bindings (normally generated). The app's adapters are
 * all static, so it has no members.
 */
public interface DataBindingComponent {
}
