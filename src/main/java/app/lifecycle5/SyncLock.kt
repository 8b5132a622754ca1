package app.lifecycle5

/**
 * The monitor that [CloseableRegistry] synchronizes its collections on.
 */
class SyncLock
