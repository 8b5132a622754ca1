/*
 * Callback taking a comment item and a string; onLikeClicked passes null.
 */
package app.news;

public interface FeedItemStringCallback {
    void onItemString(CommentListItem item, String value);
}
