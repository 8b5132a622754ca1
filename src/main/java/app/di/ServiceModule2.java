/*
 * Retained-scope component between the application's ServiceContainer and each activity component.
 * It keeps one retained lifecycle for as long as it exists and creates a new activity component
 * builder each time one is requested.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import hierarchy.ParentHolder;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import app.scope.ScopeHolder;
import app.scope.ScopeInjector;

public final class ServiceModule2 implements ScopeInjector, ScopeHolder, ParentHolder {

    public final ServiceModule2 self;
    public final ServiceContainer parent;

    public final Provider lazyHelper;

    public ServiceModule2(ServiceContainer parent) {

        this.self = this;

        this.parent = parent;

        // DoubleCheck.provider wraps the factory so all lazyHelper.get() calls within this module
        // share one HelperImpl.
        this.lazyHelper = DoubleCheck.provider(new HelperFactory());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Returns a new builder on every call, each tied to this module.
        return new ActivityScopeBuilder(this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Always returns the single cached RetainedLifecycleImpl. The cast holds because
        // HelperFactory creates only that type.
        return (ActivityRetainedLifecycle) lazyHelper.get();
    }
}
