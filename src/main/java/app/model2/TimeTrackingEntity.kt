package app.model2

/**
 * Row of time_tracking: one tracked span from startTime to endTime. The id is the auto-generated
 * row id; 0 lets SQLite choose it on insert.
 */
data class TimeTrackingEntity(
    val startTime: Long,
    val endTime: Long,
    val id: Long = 0
)
