/*
 * Passes the given id, a current-millisecond timestamp from TimeTrackingRepository, to setEndTime.
 */
package analytics

class DeleteEntryLambda(
    private val id: Long,
    private val repository: TimeTrackingRepository
) {
    suspend operator fun invoke() {
        val dao = repository.timeTrackingDao
        dao.setEndTime(id)
    }
}
