package analytics;

/** Base of the fixed SyncState instances, which are compared by identity and carry no state. */
public abstract class SyncStateBase {
}
