/*
 * Stores the ComponentProvider it is given in one public final field and does nothing else.
 */
package app.di;

public final class ComponentWrapperF {

    public final ComponentProvider component;

    public ComponentWrapperF(ComponentProvider component) {

        this.component = component;

    }
}
