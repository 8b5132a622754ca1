/*
 * Maps the ordinal of each CommunityLocalType constant to a fixed case number (ALL 1, INVITATIONS
 * 2, JOINED 3), so a switch can branch on a stable int. Ordinals without an entry stay 0.
 */
package analytics;

import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType;

public abstract class CommunityTypeMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$CommunityLocalType;

    static {
        int[] map = new int[CommunityLocalType.values().length];
        // Each entry is guarded by NoSuchFieldError, so the table still builds if that constant is
        // missing from the enum at runtime.
        try {
            map[CommunityLocalType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommunityLocalType.INVITATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommunityLocalType.JOINED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$persistence$data$CommunityLocalType = map;
    }
}
