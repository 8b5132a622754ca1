/*
 * Stores the ComponentProvider it is given in one public final field and does nothing else.
 */
package app.di;

public final class ComponentWrapperG {

    public final ComponentProvider component;

    public ComponentWrapperG(ComponentProvider component) {

        this.component = component;

    }
}
