/*
 * Carries two integers and hands them either to a Listener or to a ChannelUpdate. On the channel
 * side, kind chooses between passing both values on directly and moving one engine item.
 */
package app.remote;

import common.Listener;
import engine.Engine;
import util.Action;
import util.Task;

public final class PairAction implements Action, Task {
    public final int kind;
    public final int firstValue;
    public final int secondValue;

    /**
     * The parameter order differs from the field order, with kind last.
     */
    public PairAction(int first, int second, int kind) {
        this.kind = kind;
        this.firstValue = first;
        this.secondValue = second;
    }

    @Override
    public void invoke(Object listener) {
        ((Listener) listener).onValuesChanged(firstValue, secondValue);
    }

    @Override
    public void accept(Object channelUpdate) {
        // Kind 0 passes both values to applyValues, and every other kind treats them as a from/to
        // move.
        switch (kind) {
            default -> {
                ChannelUpdate channel = (ChannelUpdate) channelUpdate;
                // The channel's readiness wait runs before its engine is read.
                channel.awaitReady();
                Engine engine = channel.engine;
                int start = this.firstValue;
                int end = this.secondValue;
                // Equal positions leave nothing to move, so with first 3 and second 3 the engine
                // is never touched.
                if (start == end) {
                    return;
                }
                // Moves the single item at start to the position end.
                engine.moveItems(start, start + 1, end);
            } case 0 -> {
                ((ChannelUpdate) channelUpdate).applyValues(firstValue, secondValue);
            }
        }
    }
}
