/*
 * Holds the file details screen state as a chain of LiveData. loadFile sets fileInfo, whose
 * switchMap yields fileDetails; fileName and likeCount are derived from fileDetails with repeated
 * equal results filtered out. The chain is built from MediatorLiveData, so it loads only while
 * something observes fileDetails, fileName or likeCount. toggleLike writes reactions or likes on
 * the IO dispatcher in viewModelScope.
 */
package app.fileDetails.viewmodel

import analytics.BaseResult
import analytics.FileRepository
import analytics.LikeRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.communities.CommunityLambdas
import app.deeplink.FeatureFlags
import app.lifecycle2.AnalyticsTracker
import app.repository2.ReactionManager
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class FileDetailsViewModel(
    fileDetailsRepository: FileRepository,
    likesRepository: LikeRepository,
    mixpanelManager: AnalyticsTracker,
    featureManager: FeatureFlags,
    socialReactionsRepository: ReactionManager
) : ViewModel() {

    val fileDetailsRepository: FileRepository
    val likesRepository: LikeRepository
    val mixpanelManager: AnalyticsTracker
    val featureManager: FeatureFlags
    val socialReactionsRepository: ReactionManager

    val fileInfo: MutableLiveData<FileInfo>

    val fileDetails: LiveData<BaseResult<FileDetails>>

    val actionEvents: MediatorLiveData<Any>

    val fileName: LiveData<*>

    val likeCount: LiveData<LikeCountResponse>

    init {
        this.fileDetailsRepository = fileDetailsRepository
        this.likesRepository = likesRepository
        this.mixpanelManager = mixpanelManager
        this.featureManager = featureManager
        this.socialReactionsRepository = socialReactionsRepository
        this.fileInfo = MutableLiveData<FileInfo>()
        // The chain must be built in this order: fileDetails needs fileInfo, and fileName and
        // likeCount need fileDetails.
        this.fileDetails = this.fileInfo.switchMap(FileDetailsLiveDataMapper(this, 0)) as LiveData<BaseResult<FileDetails>>
        this.actionEvents = MediatorLiveData()
        // distinctUntilChanged passes a result on only when it is not equal to the previous one.
        // An unchanged result therefore neither remaps the name nor swaps the like count source.
        this.fileName = fileDetails.distinctUntilChanged().map(CommunityLambdas(18))
        this.likeCount = fileDetails.distinctUntilChanged().switchMap(FileDetailsLiveDataMapper(this, 1)) as LiveData<LikeCountResponse>
    }

    /** Starts loading the file that [info] (the screen's FileInfo extra) names: its details, then its likes. */
    fun loadFile(info: Any) {
        // setValue must run on the main thread, and the cast throws for anything but a FileInfo.
        fileInfo.value = info as FileInfo
    }

    /** Asks the repository to refresh the loaded file's details (the comment count changed to [mode]). */
    suspend fun refreshFileDetailsCoroutine(mode: Int) = RefreshFileDetailsCoroutine(this, mode)()

    fun toggleLike(targetId: String, senderId: String, professionId: String?, targetTypeId: String?, isLiked: Boolean) {
        // The launch belongs to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // With social reactions enabled, reactToTarget is called whether isLiked is true or
            // false; otherwise isLiked picks likeItem or unlikeItem.
            if (featureManager.isSocialReactionsEnabled()) {
                socialReactionsRepository.reactToTarget(targetTypeId, professionId, TargetTypeEnum.FILE, targetId, senderId)
            } else {
                if (isLiked) {
                    // Only likes are tracked, and the tracking call runs before likeItem.
                    mixpanelManager.trackReaction(targetId, TargetTypeEnum.FILE.value, professionId)
                    likesRepository.likeItem(TargetTypeEnum.FILE, targetId, senderId)
                } else {
                    likesRepository.unlikeItem(TargetTypeEnum.FILE, targetId, senderId)
                }
            }
        }
    }
}
