package sync;

/**
 * The lock object that AudioConstants keeps for the audio messages; nothing more is read of it.
 */
public final class SharedLock {
}
