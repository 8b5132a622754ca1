/*
 * Callable that calls set(true) on its owner's audioPlayer and returns Unit.INSTANCE, so Kotlin
 * callers get a Unit result. Mode 0 and every other mode do exactly the same thing.
 */
package app.chat2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FlagSetter implements Callable {

    public final int mode;

    public final AttachmentViewModel owner;

    public FlagSetter(AttachmentViewModel _owner, int _mode) {
        mode = _mode;
        owner = _owner;
    }

    @Override
    public final Object call() {
        int handled = mode;
        AttachmentViewModel ownerRef = owner;
        switch (handled) {
            case 0:
                ownerRef.audioPlayer.set(true);
                return Unit.INSTANCE;
            default:
                ownerRef.audioPlayer.set(true);
                return Unit.INSTANCE;
        }
    }
}
