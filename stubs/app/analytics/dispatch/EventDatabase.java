/*
 * Stand-in for the analytics (measurement) service's main component, which can't be had here: it holds
 * the app context that its components share and counts how many of them were built and initialised.
 */
package app.analytics.dispatch;

public class EventDatabase {
    public final Object appContext;
    public int componentCount;
    public int initializedCount;

    public EventDatabase(Object appContext) {
        this.appContext = appContext;
    }
}
