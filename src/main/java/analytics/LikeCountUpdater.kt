/*
 * Parses a response into a map keyed by id, copies the entry matching the file's id into its like
 * counts, and returns the map.
 */
package analytics

import retrofit2.Response
import app.network.toMap
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails

class LikeCountUpdater(private val details: FileDetails) {

    suspend operator fun invoke(collector: Response<*>): Map<String, LikeCountResponse>? {

        return collector.toMap<LikeCountResponse>()
            ?.onEach { if (details.id == it.key) details.likeCountResponse = it.value }
    }
}
