/*
 * Base component tied to an EventDatabase, which also passes the database's app context to
 * BaseViewModel.
 */
package app.analytics.dispatch;

public abstract class ManagedComponent extends BaseViewModel {
    public final EventDatabase measurement;

    public ManagedComponent(EventDatabase d) {
        super(d.appContext);
        this.measurement = d;
    }
}
