package app.di;

import dagger.internal.Provider;

/**
 * The switching provider of the activity component (ScopedComponent): the binding id chosen at construction
 * decides what get() builds. component is the singleton container, parent the activity component.
 */
public final class SwitchingProvider implements Provider<Object> {
    public final ServiceContainer component;
    public final Object parent;
    public final int id;

    public SwitchingProvider(ServiceContainer component, Object parent, int id, int unused) {
        this.component = component;
        this.parent = parent;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new ComponentWrapperA(this);
            case 1:
                return new ComponentWrapperB(this);
            case 2:
                return new ScreenFactory(this);
            case 10:
                return new ViewModelFactory(this);
            case 12:
                return new ComponentWrapperC(this);
            default:
                // Bindings 3 to 9, 11 and 13 (presenterModule, pageChangeListener, ...) are
                // not written yet.
                throw new AssertionError(id);
        }
    }
}
