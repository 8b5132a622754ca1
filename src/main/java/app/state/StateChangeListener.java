package app.state;

/** Listener added to an app.tasks.StateSource. */
public interface StateChangeListener {
}
