package app.session2

/** The texts of a confirmation dialog: its title, message and the labels of its two buttons. */
data class ActionArgs(
    val title: String?,
    val message: String?,
    val positiveText: String?,
    val negativeText: String?,
    // Which of the four texts may stay empty (a text of id 0) when FormViewModel publishes the form.
    @JvmField val firstOptional: Boolean = false,
    @JvmField val secondOptional: Boolean = false,
    @JvmField val thirdOptional: Boolean = false,
    @JvmField val fourthOptional: Boolean = false,
) {
    // The four texts in order, as FormViewModel checks them.
    @JvmField val first: String = title.orEmpty()
    @JvmField val second: String = message.orEmpty()
    @JvmField val third: String = positiveText.orEmpty()
    @JvmField val fourth: String = negativeText.orEmpty()

    val positiveLabel: String? get() = positiveText
    val negativeLabel: String? get() = negativeText
}
