package reminder

import app.lorlavio.ui.FeedbackCardClickListener

/** The culture cards screen, which the cards' adapter tells of a tapped card. */
interface FeedbackCultureCardsView : FeedbackCardClickListener
