package ui

/** A message that a screen shows the user once, such as a failed load. */
data class UiMessage(val text: String)
