package app.news;

/**
 * Callback for choosing a comment list item.
 */
public interface FeedItemSelectionListener {
    void onItemSelected(CommentListItem item);
}
