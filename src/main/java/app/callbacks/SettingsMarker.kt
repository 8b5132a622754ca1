package app.callbacks

/** Marks the chat screen for the callbacks that the first commit types with this interface; it declares no members. */
interface SettingsMarker
