package analytics

import com.quaranix.messenger.android.io.model.send.TimeTrackingRequest
import java.io.IOException
import java.time.Instant

class SaveTimeTrackingLambda(
    private val trackingEntries: List<TimeTrackingRequest>,
    private val repository: TimeTrackingRepository
) {
    suspend operator fun invoke() {
        val tokenRepository = repository.tokenRepository
        val jwt = tokenRepository.fetchJwtToken()
        // With no JWT the request is never sent and the stored entries stay in place.
        if (jwt.isEmpty()) throw IOException()
        val response = repository.coyoApiInterface.saveTimeTracking(jwt, trackingEntries)
        if (response.isSuccessful) {
            val dao = repository.timeTrackingDao
            // The sent entries (found by their start and end) are removed only after the server
            // accepted them; a failed response throws and keeps them for the next attempt.
            trackingEntries.forEach {
                dao.delete(Instant.parse(it.payload.from).toEpochMilli(), Instant.parse(it.payload.to).toEpochMilli())
            }
        } else throw IOException()
    }
}
