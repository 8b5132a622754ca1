package app.messaging

import androidx.room.RoomDatabase

/**
 * Timeline store of the in-memory database (its `timelineItemStore()` getter): holds the database
 * that the timeline writes run their transactions on.
 */
class TimelineItemStore(val database: RoomDatabase)
