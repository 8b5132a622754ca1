/*
 * Base for context-bound components that cannot be initialized twice; the constructor counts each
 * instance on the AppContext, and ensureInitialized lets callers fail fast when a component is
 * used before setup.
 */
package app.analytics.dispatch;

public abstract class InitializableComponent extends ContextComponent {
    public boolean initialized;

    public InitializableComponent(AppContext appContext) {
        super(appContext);
        ++((AppContext)this.context).componentCount;
    }

    public abstract boolean doInitialize();

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            // Only a false result from doInitialize reports completion to the context and sets the
            // flag; on true the component stays uninitialized.
            if (!this.doInitialize()) {
                ((AppContext)this.context).onComponentInitialized();
                this.initialized = true;
            }

        }
    }
}
