/*
 * Requests channels in the held response's direction, passing that response's boundary id as the
 * forward or backward point to match.
 */
package app.sync

import retrofit2.Response as ApiResponse
import app.paging.direction
import kotlin.jvm.internal.Ref

class RangeFetchAction(private val repository: BaseChannelSync<*>,
                                       private val holder: Ref.ObjectRef<out ApiResponse<*>>) {
    suspend fun invoke() = run {
        val result = holder.element
        // FORWARD gives (FORWARD, id, null), BACKWARD gives (BACKWARD, null, id); any other
        // direction passes both points as null.
        val forwardPoint = when (result.direction) {
            LoadDirection.FORWARD -> repository.getBoundaryUpdatedId(result)
            else -> null
        }
        val backwardPoint = if (result.direction == LoadDirection.BACKWARD) {
            repository.getBoundaryUpdatedId(result)
        } else null

        repository.fetchChannels(result.direction, forwardPoint, backwardPoint).await()
    }
}
