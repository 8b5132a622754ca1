/*
 * Holds one day in milliseconds, 86,400,000, as a shared constant.
 */
package app.scheduling;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerConstants {
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
}
