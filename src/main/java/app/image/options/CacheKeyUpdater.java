/*
 * Callback that feeds an option's encoded key and its value into a message digest.
 */
package app.image.options;

import java.security.MessageDigest;

public interface CacheKeyUpdater {

    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
