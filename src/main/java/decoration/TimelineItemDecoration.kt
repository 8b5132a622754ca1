package decoration

/** The gap between the timeline's rows, under this package's name. */
typealias TimelineItemDecoration = app.decoration.ListItemDecoration
