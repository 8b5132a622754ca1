package app.ui

/** Toast messages under the name that navigation calls: app.loader2.ChatNavigator shows them. */
typealias Toasts = app.loader2.ChatNavigator
