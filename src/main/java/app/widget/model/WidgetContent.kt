package app.widget.model

/**
 * The loaded content that a homepage widget shows beside its settings (articles, files, a poll's
 * answers, a user's profile); null while nothing is loaded.
 */
abstract class WidgetContent
