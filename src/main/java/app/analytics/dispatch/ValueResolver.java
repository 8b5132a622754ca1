/*
 * Declares a single lookup that takes two strings and returns a string.
 */
package app.analytics.dispatch;

public interface ValueResolver {

   String resolve(String key, String str2);
}
