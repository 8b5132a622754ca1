package databinding

/** The comments screen's binding: the mapper pairs layout fragment_comments with it. */
typealias FragmentCommentsBinding = app.databinding.ChatInputBinding
