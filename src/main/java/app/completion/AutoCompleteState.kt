package app.completion

/** The text field that a mention presenter is attached to: [holder] watches its text (MentionTextWatcher). */
class AutoCompleteState(val holder: Any)
