/*
 * Extends the public camera and use-case owner contracts with internal access to control, info and
 * state, and with attaching and detaching use cases. getCameraInfo returns getCameraInfoInternal.
 * The extended config defaults to DefaultCameraConfigs.EMPTY, while its setter, setActive and
 * setPrimary do nothing by default.
 */
package dorsavan;

import camera.Camera;
import camera.UseCaseOwner;

import java.util.ArrayList;

public interface CameraInternal extends Camera, UseCaseOwner {
    @Override
    default CameraDeviceInfo getCameraInfo() {
        return getCameraInfoInternal();
    }

    CameraInfoSource getControl();

    default CameraConfig getExtendedConfig() {
        return DefaultCameraConfigs.EMPTY;
    }

    default void setActive(boolean active) {
    }

    CameraDeviceInfo getCameraInfoInternal();

    default void setExtendedConfig(ExtendedCameraConfig config) {
    }

    StateObservable getCameraState();

    void attachUseCases(ArrayList useCases);

    void detachUseCases(ArrayList useCases);

    default boolean hasTransform() {
        return true;
    }

    default void setPrimary(boolean primary) {
    }
}
