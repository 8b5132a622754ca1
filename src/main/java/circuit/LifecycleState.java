/*
 * Lists the four states a lifecycle event can report.
 */
package circuit;

public enum LifecycleState {
  OPENED,
  CLOSED,
  ERROR,
  FAILED_SERVER_HEARTBEAT
}
