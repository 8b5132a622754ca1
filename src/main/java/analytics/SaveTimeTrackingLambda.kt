package analytics

import com.quaranix.messenger.android.io.model.send.TimeTrackingRequest
import java.io.IOException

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
            // The local entries are cleared only after the server accepted them; a failed response
            // throws and keeps them for the next attempt.
            dao.clear()
        } else throw IOException()
    }
}
