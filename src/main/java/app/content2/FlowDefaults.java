/*
 * Holds one shared ResponseErrors instance, created when the class loads.
 */
package app.content2;

public abstract class FlowDefaults {
    public static final ResponseErrors INSTANCE = new ResponseErrors();
}
