package app.communities

import analytics.AnalyticsTracker
import analytics.CacheListener
import analytics.CommunityEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.callbacks.ObserverAdapter
import app.data.ContactRepository
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import app.lifecycle2.MixpanelManager
import app.lifecycle2.SingleEventLiveData
import app.model2.Community
import app.timeline.details.CommunityTransition
import com.quaranix.messenger.android.io.persistence.data.CommunityMember
import feature.error.ErrorViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CommunityDetailsViewModel(
    val featureManager: FeatureFlags,
    val communityRepository: ContactRepository,
    val analyticsEventRepository: AnalyticsTracker,
    private val coroutineCtx: CoroutineContext,
    val errorHandler: ErrorViewModel,
    translationsRepository: CacheListener,
    val mixpanelManager: MixpanelManager,
    savedStateHandle: SavedStateHandle
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    /**
     * Each access combines the injected context with job, so cancelling job stops every coroutine
     * launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job
    val job: CompletableJob = Job()
    val createdAt: Long = System.currentTimeMillis()
    val communityIdOrSlug: String =
        savedStateHandle.get<String>("communityIdOrSlug").orEmpty()
    val communityLiveData: MutableLiveData<Community?> =
        MutableLiveData()
    val communityResult: MediatorLiveData<Community?> = MediatorLiveData()
    /**
     * This relies on communityIdOrSlug, so it must stay declared after that property.
     */
    private val communitySource =
        communityRepository.observeCommunity(communityIdOrSlug).asLiveData()
    @Suppress("UNCHECKED_CAST")
    val communityNameLiveData =
        communityLiveData.switchMap { CommunityLiveDataMapper(this, 0)(it) as LiveData<Community> }
    val communityMemberLiveData = communityLiveData.switchMap { MutableLiveData(it?.isMember == false) }
    /** Whether the shown community is protected and whether the user has joined it (CommunityLambdas kind 3). */
    @Suppress("UNCHECKED_CAST")
    val privacyLiveData = communityLiveData.switchMap { CommunityLambdas(3)(it) as LiveData<ShouldShowLabelState>? }
    /**
     * The members of the shown community as the server lists them (their first page), loaded again as the community
     * changes (a join or leave changes them); a failure goes to the error handler.
     */
    val communityMembers: LiveData<List<CommunityMember>> = communityLiveData.switchMap { community ->
        liveData {
            try {
                community?.let { emit(communityRepository.loadMembers(it.id)) }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                errorHandler.handleError(e)
            }
        }
    }
    val loadingState: MutableLiveData<Boolean> =
        MutableLiveData()
    val finishEvent: SingleEventLiveData<CommunityTransition> =
        SingleEventLiveData()
    val errorEvent: SingleEventLiveData<CommunityEvent> = SingleEventLiveData()
    /** A community event's action for the screen to handle. */
    val promptForCommunityEvent: SingleEventLiveData<String> = SingleEventLiveData()

    /**
     * This runs after the properties above, so job, loadingState and communitySource are already
     * set.
     */
    init {
        // Loading starts as true and is reset to false only by a successful refresh.
        loadingState.postValue(true)
        this.launch {
            ResetLoadingCoroutine(this@CommunityDetailsViewModel, communityIdOrSlug).run()
        }
        // Each repository emission is copied into communityLiveData by mapper kind 1.
        communityResult.addSource(
            communitySource,
            ObserverAdapter(CommunityLiveDataMapper(this, 1))
        )
        translateLive(2131952615)
    }

    /**
     * These initialise after init because Kotlin runs property and init blocks in declaration
     * order.
     */
    val joinTitle = translateLive(2131951820)
    val leaveTitle = translateLive(2131951814)

    /** The community as the repository delivers it; observing it keeps [communityLiveData] filled. */
    val state: LiveData<Community?> get() = communityResult

    /**
     * Records the time spent in this community, from the screen's creation to [exitTime], where
     * visits are recorded.
     */
    fun trackCommunityTime(exitTime: Long) {
        if (!featureManager.settings.isEnabled()) return
        val id = communityLiveData.value?.id ?: communityIdOrSlug
        analyticsEventRepository.saveAnalyticsEvent(id, createdAt, exitTime, AnalyticsEventType.WORKSPACE, null)
    }

    /** Leaves [community]; a failure goes to the error handler. */
    suspend fun leaveCommunity(community: Community) {
        try {
            communityRepository.leave(community)
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Opens [community] on this screen: it is fetched from the server again, so the screen shows it
     * as it stands now; a failure goes to the error handler.
     */
    fun launchCommunity(community: Community) {
        this.launch {
            try {
                communityRepository.refreshCommunity(community.id)
            } catch (e: Exception) {
                errorHandler.handleError(e)
            }
        }
    }

    fun updateCommunity(community: Community) {
        this.launch { CommunityActionCoroutine(this@CommunityDetailsViewModel, community).run() }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
