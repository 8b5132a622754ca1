package app.core;

/** Snapshot that app.tasks.StateSource hands out. */
public interface AttachmentSource {
}
