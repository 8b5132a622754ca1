/*
 * Callback that receives a work item's generational id and a boolean once its execution ends.
 */
package app.scheduling;

public interface ExecutionListener {
    void onExecuted(androidx.work.impl.model.WorkGenerationalId workGenerationalId, boolean z);
}
