package app.timeline.details

/** The timeline details view model under the name that the details fragments and coroutines use. */
typealias TimelineDetailViewModel = TimelineDetailsViewModel
