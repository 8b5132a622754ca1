package app.info

/**
 * How much of a message's header a chat row shows next to its neighbour: the author and the
 * status, only the status, or neither (a row that continues a run of the same author's messages).
 */
enum class Boundary {
    AuthorAndStatus,
    Status,
    None
}
