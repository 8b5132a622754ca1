/*
 * Decides whether camera initialization should be retried, in one of two modes chosen by kind.
 * Kind 1 delegates to a TimeLimitedRetryPolicy wrapping a TimeoutRetryPolicy with the same
 * timeout. Any other kind wraps a kind-1 policy, and when that policy refuses a retry it may
 * answer COMPLETE instead, depending on the cause.
 */
package dorsavan;

import androidx.camera.core.impl.CameraValidator$CameraIdListIncorrectException;

import camera.RetryDecision;
import camera.RetryStrategy;

import util.Logger;

public final class RetryPolicy implements RetryStrategy {
    public final RetryStrategy delegate;
    public final int kind;

    public RetryPolicy(long j, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = new TimeLimitedRetryPolicy(j, new TimeoutRetryPolicy(j));
                return;
            default:
                // Builds a nested kind-1 policy with the same timeout, so the nesting stops after
                // one level.
                this.delegate = new RetryPolicy(j, 1);
                return;
        }
    }

    @Override
    public final long getTimeoutMillis() {
        switch (this.kind) {
            case 0:
                return ((TimeLimitedRetryPolicy) ((RetryPolicy) this.delegate).delegate).timeoutMillis;
            default:
                return ((TimeLimitedRetryPolicy) this.delegate).timeoutMillis;
        }
    }

    @Override
    public final RetryDecision onRetryDecision(CameraInitResult cameraInitResult) {
        switch (this.kind) {
            case 0:
                // Reaches through the nested RetryPolicy to its time-limited delegate and retries
                // whenever that delegate allows it.
                if (((TimeLimitedRetryPolicy) ((RetryPolicy) this.delegate).delegate).onRetryDecision(cameraInitResult).shouldRetry) {
                    return RetryDecision.RETRY;
                }
                Throwable th = (Throwable) cameraInitResult.cause;
                if (th instanceof CameraValidator$CameraIdListIncorrectException) {
                    // Logged for every CameraIdListIncorrectException, even when the decision
                    // below ends as DO_NOT_RETRY.
                    Logger.log("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
                    // Only a positive field e turns the refusal into COMPLETE; zero or below falls
                    // through to DO_NOT_RETRY.
                    if (((CameraValidator$CameraIdListIncorrectException) th).e > 0) {
                        return RetryDecision.COMPLETE;
                    }
                }
                return RetryDecision.DO_NOT_RETRY;
            default:
                return ((TimeLimitedRetryPolicy) this.delegate).onRetryDecision(cameraInitResult);
        }
    }
}
