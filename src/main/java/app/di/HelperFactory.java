package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.internal.Provider;

/**
 * Provider that returns a new retained lifecycle (RetainedLifecycleImpl) on every get(); caching is added by whoever wraps it.
 */
public final class HelperFactory implements Provider {
    public HelperFactory() {
    }
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
