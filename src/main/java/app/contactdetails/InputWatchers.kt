package app.contactdetails

/** The profile form's plain text fields take the no-op watcher, the validated ones FieldTextWatcher. */
typealias BasicInputWatcher = LimitTextWatcher
typealias FieldInputWatcher = FieldTextWatcher
