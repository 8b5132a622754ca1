package core;

/** The companion of the unsigned long wrapper {@link AppComponent}; it holds nothing. */
public final class BlogItemResponseSerializer {
    public BlogItemResponseSerializer(Object marker) {
    }
}
