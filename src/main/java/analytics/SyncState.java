/*
 * Three distinct instances (FAILED, IDLE and RUNNING). The class declares no fields, so they can
 * only be told apart by identity.
 */
package analytics;

/** @noinspection unused*/
public final class SyncState extends SyncStateBase {
    public static final SyncState
            FAILED = new SyncState();
    public static final SyncState
            IDLE = new SyncState();
    public static final SyncState
            RUNNING = new SyncState();
}
