package core;

/** The companion of the unsigned int wrapper {@link DatePickerListener}; it holds nothing. */
public final class CommentItem {
    public CommentItem(Object marker) {
    }
}
