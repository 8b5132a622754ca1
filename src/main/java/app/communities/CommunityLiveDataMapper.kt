/*
 * Maps a community value for the details view model. Kind 0 returns a new LiveData that a
 * background fetch fills only when the community is non-null and not joinable. Any other kind
 * posts the value into communityLiveData.
 */
package app.communities

import androidx.lifecycle.MutableLiveData
import app.callbacks.ObserverFunction
import app.model2.Community
import kotlinx.coroutines.launch

class CommunityLiveDataMapper(
    private val viewModel: CommunityDetailsViewModel,
    private val kind: Int,
) : ObserverFunction {
    override operator fun invoke(value: Any?): Any {
        val community = value as Community?
        return when (kind) {
            0 -> MutableLiveData<Community>().also { result ->
                if (community != null && !community.isJoinable) {
                    viewModel.launch { LoadCommunityCoroutine(result, viewModel).run() }
                }
            }
            else -> viewModel.communityLiveData.postValue(community)
        }
    }
}
