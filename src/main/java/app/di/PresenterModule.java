package app.di;

/**
 * Binding 9 of the activity component (ScopedComponent.lazyBinding9): one per screen, built by its
 * SwitchingProvider; the channel details screens receive it.
 */
public final class PresenterModule {

    public final SwitchingProvider component;

    public PresenterModule(SwitchingProvider component) {
        this.component = component;
    }
}
