package app.settings.language

/** The screens that the settings entries hand to SettingsViewModel.navigation. */
enum class SettingsDestination { FEEDBACK, LICENSES, CONTENT_LANGUAGE }
