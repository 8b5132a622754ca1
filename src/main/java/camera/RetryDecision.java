package camera;

/** What a {@link RetryStrategy} decides after a camera initialisation attempt: whether to try again. */
public final class RetryDecision {
    public static final RetryDecision DO_NOT_RETRY = new RetryDecision(false);
    public static final RetryDecision RETRY = new RetryDecision(true);
    public static final RetryDecision COMPLETE = new RetryDecision(false);

    public final boolean shouldRetry;

    private RetryDecision(boolean shouldRetry) {
        this.shouldRetry = shouldRetry;
    }
}
