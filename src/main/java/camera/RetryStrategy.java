package camera;

import dorsavan.CameraInitResult;

/** Decides, after each camera initialisation attempt, whether to retry, within a time limit. */
public interface RetryStrategy {
    long getTimeoutMillis();

    RetryDecision onRetryDecision(CameraInitResult cameraInitResult);
}
