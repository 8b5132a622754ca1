/*
 * Stores the SwitchingProvider it is given in one public final field and does nothing else.
 */
package app.di;

public final class ComponentWrapperE {

    public final SwitchingProvider component;

    public ComponentWrapperE(SwitchingProvider component) {

        this.component = component;

    }
}
