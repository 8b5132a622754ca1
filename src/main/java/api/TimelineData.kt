package api

/** A timeline item's data as the API carries it (app.model2.TimelineData). */
typealias TimelineData = app.model2.TimelineData
