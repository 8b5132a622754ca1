package app.di;

/**
 * Holds a SwitchingProvider reference; no behaviour of its own.
 */
public final class ComponentWrapperC {

    public final SwitchingProvider component;

    public ComponentWrapperC(SwitchingProvider component) {

        this.component = component;

    }
}
