package analytics;

/** @noinspection unused*/
public interface CacheListener {
}
