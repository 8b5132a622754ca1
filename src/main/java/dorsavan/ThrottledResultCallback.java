/*
 * Forwards results to a delegate until cancel is called, after which onResult drops them. The
 * AtomicBoolean makes a cancel on one thread visible to onResult on another.
 */
package dorsavan;

import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ThrottledResultCallback implements ResultCallback {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final ResultCallback delegate;

    public ThrottledResultCallback(ResultCallback resultCallback) {
        this.delegate = resultCallback;
    }

    public final void cancel() {
        this.closed.set(true);
    }

    @Override
    public final void onResult(SessionConfig sessionConfig) {
        if (!this.closed.get()) {
            this.delegate.onResult(sessionConfig);
        }
    }
}
