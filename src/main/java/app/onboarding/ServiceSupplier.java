package app.onboarding;

import base.BaseActivity;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function whose result depends only on kind; each call builds a new value for kinds
 * that construct objects. Only the kinds that a file of the tree creates stand here (15); the rest
 * of the R8-merged class is MergedServiceSupplier (left out).
 */
public final class ServiceSupplier implements Function0 {
    public final int kind;

    public ServiceSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * The activity argument is not stored; only kind affects the result.
     */
    public ServiceSupplier(BaseActivity activity, int kind) {
        this.kind = kind;
    }

    // Each kind produces a different value, mostly used as a lazy initializer.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 15: {
                // Kind 15 never returns a value; calling it always throws.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            default: {
                throw new IllegalArgumentException("ServiceSupplier kind " + kind);
            }
        }
    }
}
