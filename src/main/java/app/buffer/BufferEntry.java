package app.buffer;

/** Entry of a buffered queue that app.tasks.Scheduler schedules. */
public interface BufferEntry {
}
