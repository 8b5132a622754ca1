/*
 * Describes a social target: its ids, type, sender, permissions and notification state, plus the
 * subscription token and the destination to use for a given subscribed flag.
 */
package app.news;

import app.sync.Destination;
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

public interface SocialTargetInfo {
    String getId();

    boolean getSubscribedForNotifications();

    TargetTypeEnum getTargetType();

    Destination subscriptionDestination(boolean subscribed);

    PermissionsResponse getPermissions();

    String getSenderId();

    String getRealTargetId();
    String getCommentSubscriptionToken();
}
