package app.di;

/**
 * Holds a SwitchingProvider reference; no behaviour of its own.
 */
public final class ComponentWrapperA {

    public final SwitchingProvider component;

    public ComponentWrapperA(SwitchingProvider component) {

        this.component = component;

    }
}
