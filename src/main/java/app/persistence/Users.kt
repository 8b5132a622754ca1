package app.persistence

/** A stored article's sender: only its id is kept in the row (wiki_articles.senderId). */
class Users(val id: String)
