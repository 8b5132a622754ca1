package domain

/** A timeline item, under the name that the poll or kudos form reads (app.model2.TimelineItem). */
typealias TimelineItem = app.model2.TimelineItem
