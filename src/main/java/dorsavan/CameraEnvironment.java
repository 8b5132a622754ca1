/*
 * Groups the executor, device source and registry that a camera setup needs. provider is mutable
 * and starts as null, so readers must expect null until something assigns it.
 */
package dorsavan;

import camera2.CameraDeviceSource;
import camera2.CameraRegistry;

import executor.CameraExecutor;

public final class CameraEnvironment {
    public CameraProvider provider = null;
    public final CameraExecutor executor;
    public final CameraDeviceSource deviceSource;
    public final CameraRegistry registry;

    public CameraEnvironment(CameraExecutor executor, CameraDeviceSource deviceSource, CameraRegistry registry) {
        this.executor = executor;
        this.deviceSource = deviceSource;
        this.registry = registry;
    }
}
