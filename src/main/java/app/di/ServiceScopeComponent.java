package app.di;

import hierarchy.ParentHolder;

/**
 * Component of one service (Hilt's service component, built by ServiceScopeBuilder). It has no
 * bindings of its own: app.sync.InjectedService injects the service from its parent, the singleton
 * ServiceContainer.
 */
public final class ServiceScopeComponent implements app.sync.ServiceComponent, dagger.hilt.android.components.ServiceComponent, ParentHolder {

    public final ServiceContainer appContainer;

    public ServiceScopeComponent(ServiceContainer appContainer) {
        this.appContainer = appContainer;
    }
}
