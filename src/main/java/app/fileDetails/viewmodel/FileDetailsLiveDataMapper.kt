/*
 * Serves as the switchMap function behind FileDetailsViewModel, with mode choosing the case. Mode
 * 0 maps a FileInfo to the file observed in the repository. Any other mode maps a loaded
 * BaseResult to the repository's observed details for its id.
 */
package app.fileDetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import analytics.BaseResult
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails

class FileDetailsLiveDataMapper(
    private val viewModel: FileDetailsViewModel,
    private val mode: Int
) : Function1<Any?, LiveData<Any?>?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?): LiveData<Any?>? {
        when (mode) {
            0 -> {
                val input = param1 as FileInfo
                val fileId = input.id
                var result: LiveData<*>? = null
                if (fileId != null) {
                    val senderId = input.senderId
                    if (senderId != null) {
                        result = viewModel.fileDetailsRepository.observeFile(senderId, fileId).asLiveData()
                    }
                }
                // A null here, when id or senderId is missing, makes switchMap drop its old source
                // and add none, so the result keeps its last value.
                return result as LiveData<Any?>?
            }
            else -> {
                val input = param1 as BaseResult<*>
                val details = input.value as FileDetails?
                if (details != null) {
                    val repo = viewModel.fileDetailsRepository
                    val id = details.id
                    return repo.observeFileDetails(id).asLiveData()
                } else {
                    // No file loaded yet: emit an empty like count
                    val empty = MutableLiveData<LikeCountResponse>()
                    // postValue works from any thread; observers get the value later on the main
                    // thread.
                    empty.postValue(LikeCountResponse())
                    return empty as LiveData<Any?>
                }
            }
        }
    }
}
