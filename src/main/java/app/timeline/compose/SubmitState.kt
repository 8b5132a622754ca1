package app.timeline.compose

/** Where the post being written in CreateTimelineItemActivity stands: being edited, being sent, sent, or refused. */
enum class SubmitState { EDITING, IN_PROGRESS, COMPLETED, FAILED }
