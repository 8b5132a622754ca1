package model

/** The timeline item entity under the name that the timeline details and compose screens import. */
typealias TimelineItem = app.model2.TimelineItem
