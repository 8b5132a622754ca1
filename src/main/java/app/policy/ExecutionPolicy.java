package app.policy;

/** Policy handed to app.exec.ExecutorWrapper with its executor. */
public interface ExecutionPolicy {
}
