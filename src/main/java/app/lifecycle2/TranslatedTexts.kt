package app.lifecycle2

/** The translated texts of a dialog: title, message and the labels of its two buttons. */
data class TranslatedTexts(
    val title: String,
    val message: String,
    val confirm: String,
    val dismiss: String,
)
