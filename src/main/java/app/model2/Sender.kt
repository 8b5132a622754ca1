package app.model2

/** The sender of a post, comment or message: the `sender` table row that ContactSummary holds (it prints itself as Sender). */
typealias Sender = ContactSummary
