/*
 * Contract for clearing a scheduler and scheduling a buffer entry at a timestamp.
 */
package app.tasks;

import app.buffer.BufferEntry;

public interface Scheduler {

    void clear();

    void schedule(long timestamp, BufferEntry queueId);
}
