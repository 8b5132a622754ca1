/*
 * Contract for a scheduler that reports whether it can schedule, cancels by a string, and
 * schedules work specs.
 */
package app.scheduling;

public interface Scheduler {
    boolean canSchedule();

    void cancel(String str);

    void schedule(androidx.work.impl.model.WorkSpec... workSpecArr);
}
