/*
 * Stores the ComponentProvider it is given in one public final field and does nothing else.
 */
package app.di;

public final class ComponentWrapperI {

    public final ComponentProvider component;

    public ComponentWrapperI(ComponentProvider component) {

        this.component = component;

    }
}
