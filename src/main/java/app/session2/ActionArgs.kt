package app.session2

/** The texts of a confirmation dialog: its title, message and the labels of its two buttons. */
data class ActionArgs(
    val title: String?,
    val message: String?,
    val positiveText: String?,
    val negativeText: String?,
) {
    val positiveLabel: String? get() = positiveText
    val negativeLabel: String? get() = negativeText
}
