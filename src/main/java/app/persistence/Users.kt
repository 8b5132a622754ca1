package app.persistence

/** A stored article's sender: only its id is kept in the row (wiki_articles.senderId). */
class Users(val id: String)

/** A stored comment count (wiki_articles.commentCount). */
typealias CommentCount = Int

/** A stored view count (wiki_articles.viewCount). */
typealias ViewCount = Int
