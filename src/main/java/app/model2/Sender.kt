package app.model2

/** A timeline or chat author as the screens pass it around: the contact summary that SenderItemResponse.toSender() makes. */
typealias Sender = ContactSummary
