/*
 * Declares no members, so implementing it adds only the type.
 */
package app.news;

public interface ViewEvent {
}
