/*
 * Receives a finished SessionConfig through a single onResult call.
 */
package dorsavan;

import androidx.camera.core.impl.SessionConfig;

public interface ResultCallback {
    void onResult(SessionConfig sessionConfig);
}
