package androidx.databinding;

/**
 * The app's binding component: the data-binding compiler writes this interface for each app with one getter a
 * class of instance binding adapters. The app's bindings use static adapters only, so it has no getters.
 */
public interface DataBindingComponent {
}
