package app.remote;

/** Listener reference that a {@link ClientNotifier} dispatches to. */
public interface AttachmentRepository {
}
