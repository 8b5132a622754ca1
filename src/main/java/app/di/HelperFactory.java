package app.di;

import app.entry.HelperImpl;

import dagger.internal.Provider;

/**
 * Provider that returns a new HelperImpl on every get(); caching is added by whoever wraps it.
 */
public final class HelperFactory implements Provider {
    public HelperFactory() {
    }
    @Override
    public final Object get() {
        return new HelperImpl();
    }
}
