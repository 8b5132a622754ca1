package cleanup

/**
 * The storage-cleanup step: injected into [com.quaranix.messenger.android.io.workmanager.StorageCleanupWorker]
 * and handed to the model syncer as its last step.
 */
interface SyncTrigger
