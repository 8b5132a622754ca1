/*
 * Wraps a camera info together with an extended camera config. Calls are forwarded through
 * ForwardingCameraInfo, and the wrapped object is reported as the implementation.
 */
package dorsavan;

public final class CameraRequestContext extends ForwardingCameraInfo
{

    public final CameraDeviceInfo implementation;
    public final ExtendedCameraConfig cameraConfig;

    public CameraRequestContext(CameraDeviceInfo cameradeviceinfo, ExtendedCameraConfig config)
    {
        super(cameradeviceinfo);
        implementation = cameradeviceinfo;
        cameraConfig = config;
        // Runs inside the constructor, so whatever verify checks is enforced before the instance
        // is in use.
        config.verify();
        // Both flags are read here but their values are not kept.
        config.retrieveOption(CameraConfig.POSTVIEW_SUPPORTED, Boolean.FALSE);
        config.retrieveOption(CameraConfig.CAPTURE_PROGRESS_SUPPORTED, Boolean.FALSE);
    }

    @Override
    public final CameraDeviceInfo getImplementation()
    {
        return implementation;
    }
}
