package app.news;

/**
 * Callbacks for adding or removing a comment list item.
 */
public interface FeedItemActionListener {
    void onItemRemoved(CommentListItem item);

    void onItemAdded(CommentListItem item);
}
