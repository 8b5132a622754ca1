package app.runtime;

import android.os.SystemClock;

import app.dimension.PixelDimension;
import app.dimension.Size;
import app.state.PolicyStatus;
import app.util.ButtonAnimator;

/**
 * Default policy: accepts sizes above 100 px on both sides, and is available while a
 * directory holds fewer than 800 entries, re-checked every 30 calls or after 30 seconds.
 */
public final class ResourcePolicy implements ThrottlePolicy {

    public static PolicyStatus status;

    public static final ResourcePolicy INSTANCE = new ResourcePolicy();

    @Override
    public boolean isAvailable() {
        // Counter, timestamp and result are read and written only under this lock, so one caller
        // re-lists the directory per check window.
        synchronized (FileCounter.lock) {
            // The post-increment counts every call: after a reset, calls 1 to 30 use the cached
            // result and the 31st re-lists, unless 30 seconds pass first.
            if (FileCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > FileCounter.lastCheckTime + 30_000L) {
                FileCounter.checkCount = 0;
                FileCounter.lastCheckTime = SystemClock.uptimeMillis();
                String[] files = FileCounter.directory.list();
                // A directory that cannot be listed counts as empty and so leaves processing
                // available.
                FileCounter.belowLimit = (files != null ? files : new String[0]).length < 800;
            }

            return FileCounter.belowLimit;
        }
    }

    @Override
    public boolean accepts(Size size) {
        // Unwrap width and height, using MAX_VALUE when a side is not a pixel dimension
        ButtonAnimator widthDim = size.width;
        int widthPx = (widthDim instanceof PixelDimension)
                ? ((PixelDimension) widthDim).px
                : Integer.MAX_VALUE;

        ButtonAnimator heightDim = size.height;
        int heightPx = (heightDim instanceof PixelDimension)
                ? ((PixelDimension) heightDim).px
                : Integer.MAX_VALUE;

        // Strictly greater: a side of exactly 100 px is rejected, while a non-pixel side counts as
        // unbounded and passes.
        return widthPx > 100 && heightPx > 100;
    }
}
