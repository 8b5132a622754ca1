package app.comment.actions

/** The sub-comments screen's view model, under the name its send, translate and list jobs use. */
typealias CommentViewModel = SubCommentsViewModel
