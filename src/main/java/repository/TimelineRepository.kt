package repository

/** The stored timeline items, under this package's name. */
typealias TimelineRepository = app.messaging.TimelineItemStore
