/*
 * Records the outcome of one camera initialization attempt as a status code, a cause and an
 * elapsed time. The exception constructor sets status 2 for CameraIdListIncorrectException and for
 * an InitializationException caused by CameraUnavailableException. It sets 1 when the cause is
 * IllegalArgumentException and 0 otherwise.
 */
package dorsavan;

import android.os.SystemClock;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraValidator.CameraIdListIncorrectException;

import java.net.URL;

public final class CameraInitResult {
    public Object cause;
    public long elapsedMillis;
    public int status;

    public CameraInitResult(long j, Exception exc) {
        Throwable th;
        // j is an elapsedRealtime timestamp taken at the start. For example, a start of 1000 read
        // again at 1350 gives 350 ms.
        this.elapsedMillis = SystemClock.elapsedRealtime() - j;
        if (exc instanceof CameraIdListIncorrectException) {
            this.status = 2;
            this.cause = exc;
        } else if (exc instanceof InitializationException) {
            // Unwraps one level, so the status and cause reflect the underlying error. With no
            // cause, the InitializationException itself is kept.
            Throwable cause = exc.getCause();
            if (cause != null) {
                th = cause;
            } else {
                th = exc;
            }
            this.cause = th;
            if (th instanceof CameraUnavailableException) {
                this.status = 2;
            } else if (th instanceof IllegalArgumentException) {
                this.status = 1;
            } else {
                this.status = 0;
            }
        } else {
            this.status = 0;
            this.cause = exc;
        }
    }

    public CameraInitResult(int i, URL url, long j) {
        this.status = i;
        this.cause = url;
        this.elapsedMillis = j;
    }

    public CameraInitResult() {
    }
}
