package uistate

/** A timeline item's data, under the name that the poll or kudos form maps from (app.model2.TimelineData). */
typealias TimelineData = app.model2.TimelineData
