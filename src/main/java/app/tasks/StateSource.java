/*
 * Contract for a source that yields an attachment snapshot, accepts state-change listeners and
 * reports a duration.
 */
package app.tasks;

import app.core.AttachmentSource;
import app.state.StateChangeListener;

public interface StateSource {

    AttachmentSource getSnapshot();

    void addListener(StateChangeListener stateChangeListener);

    long getDuration();
}
