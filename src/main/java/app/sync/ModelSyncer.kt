package app.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.AppPreferences
import app.sync2.MessageDaoWrapper
import cleanup.SyncTrigger
import feature.error.ErrorViewModel
import io.reactivex.Single
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle

/** The messages that the channel queue takes: [ClientMessageId] marks a channel as syncing, [ServerMessageId] as done. */
typealias SyncAction = NamedBase

/** The sync tasks of this package take the model syncer under this name. */
typealias ChannelSyncer = ModelSyncer

/** Which model a [ModelSyncer.ModelSyncEvent] is about. */
enum class ModelSyncEntity { USER_CONTACTS }

/**
 * Syncs contacts and channels with the backend. Built by SyncerFactory.createSyncManager; its
 * arguments arrive in that order. One sync runs at a time through [ModelSyncLoop]; channels being
 * synced are tracked through [queue] and published by [channelsLiveData].
 */
class ModelSyncer internal constructor(
    private val syncerDispatcher: CoroutineContext,
    internal val repository: ChannelRepository,
    val contactsSyncer: ContactSync,
    internal val zippedContactsSyncer: ContactsZipSync,
    val errorHandler: ErrorViewModel,
    val settings: AppPreferences,
    val syncTaskFactory: MessageSyncArgs,
    val messageDao: MessageDaoWrapper,
    val syncTrigger: SyncTrigger
) : CoroutineScope {

    /** Done is false while the model syncs and true once it has synced. */
    class ModelSyncEvent(val modelId: ModelSyncEntity, val isDone: Boolean)

    private val supervisor = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = syncerDispatcher + supervisor

    /** The running sync loop; [ModelSyncLoop] clears it when the loop ends. */
    var job: Job? = null
    private var loop: SendChannel<Unit>? = null

    val syncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> get() = syncing
    val channelSyncing = MutableLiveData(false)
    val contactSyncing = MutableLiveData(false)
    val syncingFlag get() = channelSyncing
    val statusFlag get() = contactSyncing

    val syncState = MutableLiveData<Any?>()
    val lifecycleEvents = MutableLiveData<ModelSyncEvent>()
    val updates = MutableLiveData<Any?>()
    val showPreviewsPreferences = MutableLiveData<Boolean>()

    val syncedChannels = mutableSetOf<String>()
    val channelsLiveData = MutableLiveData<Set<String>>(emptySet())
    val queue: SendChannel<SyncAction> = actor(capacity = Channel.UNLIMITED) { ChannelEventCollector(this@ModelSyncer).collect(this) }

    init {
        channelSyncing.observeForever(FlagUpdater(this, 0))
        contactSyncing.observeForever(FlagUpdater(this, 1))
    }

    /** Starts the sync loop unless it runs already. */
    @Synchronized
    fun start() {
        if (job != null) return
        val loopJob = Job(supervisor)
        job = loopJob
        loop = CoroutineScope(coroutineContext + loopJob).actor(capacity = Channel.CONFLATED) { ModelSyncLoop(this@ModelSyncer)(this) }
    }

    /** Asks the loop for one more round of download and upload. */
    fun startSync() {
        start()
        loop?.trySend(Unit)
    }

    /** Like [startSync], for Rx chains: emits once the round has been queued (on the syncer's dispatcher: an Rx single takes no job). */
    fun sync(): Single<Unit> = rxSingle(syncerDispatcher) { startSync() }

    /** Ends the loop and every sync it started. */
    @Synchronized
    fun stop() {
        loop?.close()
        loop = null
        job?.cancel()
        job = null
    }

    /** Cancels the running channel syncs but keeps the loop. */
    fun cancelSync() {
        supervisor.children.forEach { if (it !== queue) it.cancel() }
        job = null
        loop = null
    }

    /** Stops syncing and forgets the channels being synced, as on logout. */
    fun clearAll() {
        stop()
        syncedChannels.clear()
        channelsLiveData.postValue(emptySet())
    }

    /** Syncs the first page of [channelId] if it was never synced. */
    fun syncFirstPage(channelId: String) {
        launch { FirstPageSyncTask(this@ModelSyncer, channelId).run() }
    }

    suspend fun syncChannel(channelId: String) = ChannelSubscribeTask(this, channelId).run()

    suspend fun channelIdSyncTask(channelIds: List<String>, syncer: ModelSyncer) = ChannelIdSyncTask(syncer, channelIds).run()

    /** Runs [sync] for [channelId] to its end, storing its pages, and then marks the channel as no longer syncing. */
    suspend fun runSync(channelId: String, sync: BaseChannelSync<*>) {
        try {
            coroutineScope {
                // The pages are stored (toChannelIds) as the channel and contact pages are.
                val pages = Channel<Any>()
                launch { runSyncCoordinator(sync, Ref.ObjectRef(), pages) }
                for (page in pages) updates.postValue(page)
            }
        } finally {
            queue.trySend(ServerMessageId(channelId))
        }
    }

    /** Pages through the contacts endpoint until the last page. */
    suspend fun syncContactsViaRest() {
        try {
            lifecycleEvents.postValue(ModelSyncEvent(ModelSyncEntity.USER_CONTACTS, false))
            coroutineScope {
                // The pages are stored (toChannelIds) and the channel closed at the end, as the channel pages are.
                val pages = Channel<Any>()
                launch { runSyncCoordinator(contactsSyncer, Ref.ObjectRef(), pages) }
                for (page in pages) updates.postValue(page)
            }
            lifecycleEvents.postValue(ModelSyncEvent(ModelSyncEntity.USER_CONTACTS, true))
        } finally {
            statusFlag.postValue(false)
        }
    }
}
