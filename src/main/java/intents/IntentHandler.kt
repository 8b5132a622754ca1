package intents

/** UserProfileViewHolder imports the intent handler from this package. */
typealias IntentHandler = app.intent.IntentHandler
