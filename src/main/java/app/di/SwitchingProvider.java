package app.di;

import dagger.internal.Provider;

/**
 * The switching provider of the activity component (ScopedComponent): the binding id chosen at construction
 * decides what get() builds (typed as the field of ScopedComponent that holds it). component is the singleton container, parent the activity component.
 */
@SuppressWarnings("unchecked")
public final class SwitchingProvider<T> implements Provider<T> {
    public final ServiceContainer component;
    public final Object parent;
    public final int id;

    public SwitchingProvider(ServiceContainer component, Object parent, int id, int unused) {
        this.component = component;
        this.parent = parent;
        this.id = id;
    }

    @Override
    public T get() {
        switch (id) {
            case 0:
                return (T) new ComponentWrapperA(this);
            case 1:
                return (T) new ComponentWrapperB(this);
            case 2:
                return (T) new ScreenFactory(this);
            case 9:
                return (T) new PresenterModule(this);
            case 10:
                return (T) new ViewModelFactory(this);
            case 12:
                return (T) new ComponentWrapperC(this);
            case 13:
                return (T) new app.photo.detail.PhotoDetailAdapterFactory(component.avatarImageLoaderProvider.get());
            default:
                // Bindings 3 to 8 and 11 (presenterModule, ...) are
                // not written yet.
                throw new AssertionError(id);
        }
    }
}
