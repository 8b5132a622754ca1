/*
 * Declares no methods; implementing it adds only the type itself.
 */
package app.news;

public interface FeedItemMarkerB {
}
