/*
 * Retries based on status alone. Status 1, which CameraInitResult sets for an
 * IllegalArgumentException cause, stops retrying, and every other status retries. The timeout is
 * stored only to report it through getTimeoutMillis.
 */
package dorsavan;

import camera.RetryDecision;
import camera.RetryStrategy;

public final class TimeoutRetryPolicy implements RetryStrategy {
    public final long timeoutMillis;

    public TimeoutRetryPolicy(long j) {
        this.timeoutMillis = j;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public final RetryDecision onRetryDecision(CameraInitResult cameraInitResult) {
        if (cameraInitResult.status == 1) {
            return RetryDecision.DO_NOT_RETRY;
        }
        return RetryDecision.RETRY;
    }
}
