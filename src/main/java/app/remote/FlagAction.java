/*
 * Action that sets a fixed flag index on a ChannelUpdate to a fixed enabled state.
 */
package app.remote;

import util.Action;

public final class FlagAction implements Action {
    public final boolean enabled;
    public final int index;

    public FlagAction(boolean enabled, int index) {
        this.enabled = enabled;
        this.index = index;
    }

    /**
     * The argument must be a ChannelUpdate; any other type fails the cast.
     */
    @Override
    public final void accept(Object channelUpdate) {
        ((ChannelUpdate) channelUpdate).setFlag(index, enabled);
    }
}
