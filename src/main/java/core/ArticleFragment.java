package core;

public abstract class ArticleFragment {
    public static final ArticleTimelineDataSerializer get() {
        // Each call builds a new instance with the same arguments, and nothing is cached.
        return new ArticleTimelineDataSerializer(2, 2, 0);
    }
}
