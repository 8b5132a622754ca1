/*
 * Anything that can report an updated id as a long.
 */
package app.sync;

public interface UpdatedIdProvider {
    long getUpdatedId();
}
