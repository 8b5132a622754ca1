/*
 * Base for EventDatabase components that must be initialized exactly once. Constructing one bumps
 * the database's componentCount. initialize runs onInitialize, bumps the database's
 * initializedCount, then sets the flag.
 */
package app.analytics.dispatch;

public abstract class InitializableComponent2 extends ManagedComponent {
    public boolean initialized;

    public InitializableComponent2(EventDatabase d) {
        super(d);
        d.componentCount++;
    }

    public abstract void onInitialize();

    public final void checkInitialized() {
        if(!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if(this.initialized) {
            throw new IllegalStateException("Can\'t initialize twice");
        }
        else {
            // If onInitialize throws, neither the count nor the flag changes, so a later
            // initialize call is not rejected as a second one.
            this.onInitialize();
            super.measurement.initializedCount++;
            this.initialized = true;
        }
    }
}
