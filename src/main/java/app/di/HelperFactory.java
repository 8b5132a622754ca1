package app.di;

import app.entry.HelperImpl;

import app.inject.DependencyProvider;

/**
 * Provider that returns a new HelperImpl on every get(); caching is added by whoever wraps it.
 */
public final class HelperFactory implements DependencyProvider {
    public HelperFactory() {
    }
    @Override
    public final Object get() {
        return new HelperImpl();
    }
}
