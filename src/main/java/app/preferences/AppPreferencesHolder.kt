package app.preferences

/** The app's preferences, under the name the translation repository imports. */
typealias AppPreferencesHolder = app.chat.AppPreferences
