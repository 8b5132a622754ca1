package app.scheduling;

public interface ExecutionListener {
    /**
     * Called once a piece of work identified by this generational id has finished running.
     */
    void onExecuted(k5.j_2 workGenerationalId, boolean z);
}
