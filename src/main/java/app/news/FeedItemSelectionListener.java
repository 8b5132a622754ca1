package app.news;

/**
 * Callback for choosing a comment list item.
 */
public interface FeedItemSelectionListener {
    void onItemSelected(CommentListItem item);

    /** A tap on a comment's translate label: the screen translates the comment (onItemSelected). */
    default void onTranslate(CommentListItem item) {
        onItemSelected(item);
    }

    default void onTranslateCommentClicked(CommentListItem item) {
        onTranslate(item);
    }
}
