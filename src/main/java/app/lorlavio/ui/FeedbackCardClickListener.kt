package app.lorlavio.ui

/** Told of a tap on a culture card of [FeedbackCardAdapter]. */
interface FeedbackCardClickListener {
    fun onClick(card: FeedbackCard)
}
