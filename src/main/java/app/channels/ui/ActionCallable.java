/*
 * Runs one of two fragment actions as a Callable, chosen by kind. Kind 0 clears the fragment's
 * local channel store and then deletes everything in its repository. Any other kind sets its
 * loading state to true. Both paths return Unit.
 */
package app.channels.ui;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ActionCallable implements Callable {
    public final int kind;
    public final ChannelFragment fragment;

    public ActionCallable(ChannelFragment channelFragment, int i) {
        this.kind = i;
        this.fragment = channelFragment;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                ChannelFragment channelFragment = this.fragment;
                channelFragment.localChannelStore.clear();
                channelFragment.repository.deleteAll();
                break;
            default:
                this.fragment.loadingState.update(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
