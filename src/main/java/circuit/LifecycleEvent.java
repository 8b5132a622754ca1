/*
 * Carries one lifecycle state; the exception-taking constructor fixes the state to ERROR and keeps
 * the exception.
 */
package circuit;

import java.util.TreeMap;

public final class LifecycleEvent {
  public final LifecycleState state;
  public Exception error;

  public LifecycleEvent(LifecycleState state) {
    new TreeMap<>();
    this.state = state;
  }

  public LifecycleEvent(Exception e) {
    new TreeMap<>();
    this.state = LifecycleState.ERROR;
    this.error = e;
  }
}
