package app.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content2.TimelineActions
import com.quaranix.messenger.android.feature.home.timeline.reportitem.Resource
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.launch

/**
 * Reports the item that ReportItemActivity was opened for ("itemId", "itemType") with the user's
 * message: a post through [reportPost] ([reportResult]), a user through [submitReport]
 * ([submitResult]). Only a report the server created (201) counts as done.
 */
class ReportItemViewModel(
    private val timelineInteractor: TimelineActions,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val itemId: String = savedStateHandle.get<String>("itemId") ?: ""
    private val givenType: TargetTypeEnum? = savedStateHandle.get<TargetTypeEnum>("itemType")
    val itemType: TargetTypeEnum = givenType ?: TargetTypeEnum.TIMELINE_ITEM

    /** The screen reports the item it was opened for, as a user or as a post. */
    val reportUserId: String get() = itemId
    val reportPostId: String get() = itemId

    val reportResult = MutableLiveData<Resource<Unit>>()
    val submitResult = MutableLiveData<Resource<Unit>>()

    /** The item of the type the screen was opened for (a comment from its row's menu), else a user. */
    fun submitReport(userId: String, message: String) = report(userId, givenType ?: TargetTypeEnum.USER, message, submitResult)

    fun reportPost(postId: String, message: String) = report(postId, itemType, message, reportResult)

    private fun report(targetId: String, type: TargetTypeEnum, message: String, result: MutableLiveData<Resource<Unit>>) {
        viewModelScope.launch {
            val response = timelineInteractor.reportItem(targetId, message, false, type)
            result.value = if (response != null && response.isSuccessful && response.code() == 201) {
                Resource.Success(Unit)
            } else {
                Resource.Error(null)
            }
        }
    }
}
