package app.entry;

import app.di.ScopedComponent;
import app.di.ViewScopeBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * One of the entry points that the activity component (app.di.ScopedComponent) implements: the one that
 * Hilt's ViewComponentManager asks for when a Hilt view is inflated in the activity.
 */
public interface EntryPointListener extends ViewComponentManager.ViewComponentBuilderEntryPoint {

    /** Builds the component of a view inflated in this activity. */
    @Override
    default ViewComponentBuilder viewComponentBuilder() {
        return new ViewScopeBuilder(((ScopedComponent) this).parent);
    }
}
