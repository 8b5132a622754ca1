/*
 * Contract that turns a LikeCountResponse under a key into an int.
 */
package analytics;

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;

/** @noinspection unused*/
public interface LikeCountMapper {
    int mapLikeCount(String key, LikeCountResponse data);
}
