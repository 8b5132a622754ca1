package app.di;

/**
 * Holds a SwitchingProvider reference; no behaviour of its own.
 */
public final class ComponentWrapperB {

    public final SwitchingProvider component;

    public ComponentWrapperB(SwitchingProvider component) {

        this.component = component;

    }
}
