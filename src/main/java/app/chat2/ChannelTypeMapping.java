/*
 * Builds a lookup table from ChannelType ordinals to switch case numbers: SINGLE gives 1, GROUP
 * gives 2 and any other ordinal 0. The table is published under two field names that share one
 * array.
 */
package app.chat2;

import app.model2.SyncingState;

import com.quaranix.messenger.android.io.persistence.data.ChannelType;

public abstract class ChannelTypeMapping {

    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$ChannelType;

    /** The same table under the name the Kotlin holders read. */
    public static final int[] channelTypeSwitchMap;

    static {
        int[] channelTypes = new int[ChannelType.values().length];
        // NoSuchFieldError is caught, so a constant that is absent at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            channelTypes[ChannelType.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            channelTypes[ChannelType.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$quaranix$messenger$android$io$persistence$data$ChannelType = channelTypes;
        channelTypeSwitchMap = channelTypes;
        // the send state table is built but never stored
        int[] sendStates = new int[SyncingState.values().length];
        // Writes 1, 2 and 3 at the fixed indices 0, 1 and 2 rather than looking up ordinals.
        try {
            sendStates[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncingState state = SyncingState.SENDING;
            sendStates[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SyncingState state = SyncingState.SENDING;
            sendStates[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
