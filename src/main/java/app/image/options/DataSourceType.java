/*
 * Five kinds of data source, from local or remote to the caches.
 */
package app.image.options;

public enum DataSourceType {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
