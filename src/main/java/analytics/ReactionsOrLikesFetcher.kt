/*
 * Requests either reactions or likes for one file from the API, choosing by the social-reactions
 * feature flag. Both calls pass the file target type, the stored user id and a one-element list
 * holding the file's id.
 */
package analytics

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.FileDetails

class ReactionsOrLikesFetcher(
    private val details: FileDetails,
    private val repository: FileRepository
) {
    suspend operator fun invoke() = details.run {
        if (repository.featureManager.isSocialReactionsEnabled)
            repository.apiInterface.getReactions(
                TargetTypeEnum.FILE.value,
                repository.sharedPrefsStorage.userId,
                listOf(id)
            )
        else repository.apiInterface.getLikes(
            TargetTypeEnum.FILE.value,
            repository.sharedPrefsStorage.userId,
            listOf(id)
        )
    }
}
