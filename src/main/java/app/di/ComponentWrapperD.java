/*
 * Stores the SwitchingProvider it is given in one public final field and does nothing else.
 */
package app.di;

public final class ComponentWrapperD {

    public final SwitchingProvider component;

    public ComponentWrapperD(SwitchingProvider component) {

        this.component = component;

    }
}
