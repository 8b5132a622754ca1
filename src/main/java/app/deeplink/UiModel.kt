package app.deeplink

/**
 * Marks the state objects that a screen renders (a widget, a form's translations, the password
 * screen's texts).
 */
interface UiModel
