/*
 * Reacts to the remote binder dying by posting a task, built from the holder's owner, back onto
 * that same owner.
 */
package app.remote;

import android.os.IBinder;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final ServiceRef holder;

    public BinderDeathHandler(ServiceRef holder) {
        this.holder = holder;
    }

    @Override
    public final void binderDied() {
        holder.owner.post(new androidx.lifecycle.Y_2(holder.owner, 13));
    }
}
