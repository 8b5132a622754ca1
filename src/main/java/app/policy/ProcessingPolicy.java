package app.policy;

/** How image work is weighed; app.runtime.Settings uses RESPECT_PERFORMANCE. */
public enum ProcessingPolicy {
    RESPECT_PERFORMANCE
}
