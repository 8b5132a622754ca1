/*
 * Describes one camera to its callers: its id, lens facing, sensor rotation, supported and high
 * resolutions, quirks and feature data. It also registers and removes capture callbacks and
 * observers.
 */
package dorsavan;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import observers.CaptureObserver;

public interface CameraDeviceInfo
{

    public abstract Set getAvailableOptions();

    public abstract int getLensFacing();

    public abstract String getCameraId();

    public abstract int getSensorRotation();

    public abstract List getSupportedResolutions(int i);

    public abstract void removeCaptureCallback(DocumentFileItem captureConfig);

    public abstract FeatureRepository getFeatureRepository();

    /**
     * Returns this object by default. CameraRequestContext overrides it to expose the camera info
     * it wraps.
     */
    default CameraDeviceInfo getImplementation()
    {
        return this;
    }

    public abstract List getSupportedHighResolutions(int i);

    public abstract boolean isReprocessingSupported();

    public abstract void addCaptureObserver(Executor executor, CaptureObserver stateCallback);

    public abstract CameraQuirks getQuirks();

    public abstract String getImplementationType();

    public abstract int getRotationDegrees(int i);

    public abstract CommentHolder getCommentHolder();
}
