package app.news;

/**
 * Callbacks for adding or removing a comment list item.
 */
public interface FeedItemActionListener {
    void onItemRemoved(CommentListItem item);

    void onItemAdded(CommentListItem item);

    /** A tap on a comment's reply label: the screen answers it as an added reply (onItemAdded). */
    default void onReplyClick(CommentListItem item) {
        onItemAdded(item);
    }

    /** A tap on a comment's reply count: the replies open where a reply is written (onItemAdded). */
    default void onShowRepliesClick(CommentListItem item) {
        onItemAdded(item);
    }

    /** A tap on a comment's like button: the screen's reaction callback with the default reaction. */
    default void onLikeClicked(CommentListItem item) {
        if (this instanceof FeedItemStringCallback) ((FeedItemStringCallback) this).onItemString(item, null);
    }
}
