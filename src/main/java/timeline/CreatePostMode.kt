package timeline

/** What the create screen makes, under the name that the poll or kudos form reads. */
typealias CreatePostMode = app.timeline2.TimelineCreateType
