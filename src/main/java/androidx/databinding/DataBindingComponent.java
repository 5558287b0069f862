package androidx.databinding;

/**
 * The app's binding component. No layout uses an instance binding adapter, so it declares no
 * getters; the bindings pass it through to the runtime.
 */
public interface DataBindingComponent {
}
