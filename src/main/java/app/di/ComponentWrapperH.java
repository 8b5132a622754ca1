package app.di;

/**
 * Holds a ComponentProvider reference; no behaviour of its own.
 */
public final class ComponentWrapperH {

    public final ComponentProvider component;

    public ComponentWrapperH(ComponentProvider component) {

        this.component = component;

    }
}
