package app.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content2.TimelineActions
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.launch

/**
 * Reports the item that ReportItemActivity was opened for ("itemId", "itemType") with the user's
 * message; [submitResult] then says whether the server took the report.
 */
class ReportItemViewModel(
    private val timelineInteractor: TimelineActions,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val itemId: String = savedStateHandle.get<String>("itemId") ?: ""
    val itemType: TargetTypeEnum = savedStateHandle.get<TargetTypeEnum>("itemType") ?: TargetTypeEnum.TIMELINE_ITEM

    /** True once the server has created the report (201); false when it refused or failed. */
    val submitResult = MutableLiveData<Boolean>()

    fun submitReport(message: String, sendToAdmin: Boolean) {
        viewModelScope.launch {
            val response = timelineInteractor.reportItem(itemId, message, sendToAdmin, itemType)
            submitResult.value = response != null && response.isSuccessful && response.code() == 201
        }
    }
}
