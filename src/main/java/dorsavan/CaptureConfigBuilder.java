/*
 * Assembles a SessionConfig for a camera use case. createFrom seeds a builder from a use-case
 * config by copying callbacks and implementation options from that config's default session. It
 * then adds a tonemap option for some previews and layers on the template type, state callbacks,
 * stabilization, physical camera id, stream use case and interop options. addSurface and
 * addCameraCaptureCallback can extend the builder afterwards, and build snapshots it into a new
 * SessionConfig.
 */
package dorsavan;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;

import camera.DynamicRange;

import camera2.CallingProcessFix;
import camera2.ChatSection;
import camera2.DefaultCaptureCallback;
import camera2.FeatureShareManager;
import camera2.FragmentAddQuery;

import camera2config.Camera2Options;

import capture.OutputConfigBuilder;

import interop.InteropOptions;

import interopconfig.RequestOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import quirks.DeviceQuirks;

import targets.TargetConfig;

import workarounds.AspectRatios;

public final class CaptureConfigBuilder extends CaptureConfigBuilderBase {
    /**
     * The callback is always added to options. It is added to deviceCallbacks only when not
     * already there, so that list holds no duplicates.
     */
    public final void addCameraCaptureCallback(DocumentFileItem documentFileItem) {
        this.options.addCallback(documentFileItem);
        ArrayList arrayList = this.deviceCallbacks;
        if (!arrayList.contains(documentFileItem)) {
            arrayList.add(documentFileItem);
        }
    }

    public final void addOptions(CommentDao commentDao) {
        this.options.addOptions(commentDao);
    }

    /**
     * A null dynamicRange throws before surfaces or options are changed. Otherwise the built
     * output joins surfaces, a LinkedHashSet that keeps insertion order and drops equal entries,
     * and the raw surface is also recorded on options.
     */
    public final void addSurface(KudosViewModel kudosViewModel, DynamicRange dynamicRange, int i) {
        OutputConfigBuilder sessionConfigBuilder = ArticleTarget.builder(kudosViewModel);
        if (dynamicRange != null) {
            sessionConfigBuilder.dynamicRange = dynamicRange;
            sessionConfigBuilder.groupId = i;
            this.surfaces.add(sessionConfigBuilder.build());
            ((HashSet) this.options.surfaces).add(kudosViewModel);
            return;
        }
        throw new NullPointerException("Null dynamicRange");
    }

    /**
     * Throws IllegalStateException when the config has no option unpacker. The message names the
     * target by TARGET_NAME, falling back to the config's toString.
     */
    public static CaptureConfigBuilder createFrom(OptionsConfig optionsConfig, Size size) {
        FeatureShareManager featureShareManager = (FeatureShareManager) optionsConfig.retrieveOption(OptionsConfig.OPTION_UNPACKER, null);
        if (featureShareManager == null) {
            String s = optionsConfig.toString();
            throw new IllegalStateException("Implementation is missing option unpacker for " + ((String) optionsConfig.retrieveOption(TargetConfig.TARGET_NAME, s)));
        }
        CaptureConfigBuilder captureConfigBuilder = new CaptureConfigBuilder();
        SessionConfig attachable = (SessionConfig) optionsConfig.retrieveOption(OptionsConfig.DEFAULT_SESSION_CONFIG, null);
        ChannelSyncer channelSyncer = ChannelSyncer.EMPTY;
        // The template defaults to the default SessionConfig's repeating template, unless the
        // config supplies its own default session.
        int i2 = SessionConfig.defaultConfig().repeatingCaptureConfig.templateType;
        if (attachable != null) {
            i2 = attachable.repeatingCaptureConfig.templateType;
            // Device state callbacks from the default session go into captureCallbacks, and
            // session state callbacks go into cameraCallbacks. Each one already present is
            // skipped.
            Iterator it = attachable.deviceStateCallbacks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CameraDevice.StateCallback stateCallback = (CameraDevice.StateCallback) it.next();
                ArrayList arrayList = captureConfigBuilder.captureCallbacks;
                if (!arrayList.contains(stateCallback)) {
                    arrayList.add(stateCallback);
                }
            }
            Iterator it2 = attachable.sessionStateCallbacks.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                CameraCaptureSession.StateCallback stateCallback2 = (CameraCaptureSession.StateCallback) it2.next();
                ArrayList arrayList2 = captureConfigBuilder.cameraCallbacks;
                if (!arrayList2.contains(stateCallback2)) {
                    arrayList2.add(stateCallback2);
                }
            }
            List list = attachable.repeatingCaptureConfig.cameraCaptureCallbacks;
            FileAction fileAction = captureConfigBuilder.options;
            fileAction.addAllCallbacks(list);
            // The default session's implementation options become the base for the options below.
            // Without a default session, the base is ChannelSyncer.EMPTY.
            channelSyncer = attachable.repeatingCaptureConfig.implementationOptions;
        }
        FileAction fileAction2 = captureConfigBuilder.options;
        // Must run before the later addOptions and put calls, because the stabilization puts write
        // into this very SessionConfigBuilder.
        fileAction2.options = SessionConfigBuilder.from(channelSyncer);
        if (optionsConfig instanceof PreviewConfig) {
            Rational rational = AspectRatios.DEFAULT_RATIO;
            // Applies only to preview configs on devices that report the HDRnet quirk, and only
            // when the size's ratio differs from DEFAULT_RATIO. Rational compares reduced
            // fractions, so 1920x1080 counts as 16:9. Such a preview then gets TONEMAP_MODE set to
            // 2, the camera2 value of TONEMAP_MODE_HIGH_QUALITY.
            if (((PreviewPixelHDRnetQuirk) DeviceQuirks.INSTANCE.get(PreviewPixelHDRnetQuirk.class)) != null) {
                Rational rational2 = AspectRatios.DEFAULT_RATIO;
                if (!rational2.equals(new Rational(size.getWidth(), size.getHeight()))) {
                    SessionConfigBuilder j = SessionConfigBuilder.create();
                    CaptureRequest.Key<Integer> key = CaptureRequest.TONEMAP_MODE;
                    Integer valueOf = Integer.valueOf(2);
                    j.put(Camera2Options.optionFor(key), valueOf);
                    ChannelSyncer h = ChannelSyncer.from(j);
                    Camera2Options camera2Options = new Camera2Options(h, 12);
                    captureConfigBuilder.options.addOptions(camera2Options);
                }
            }
        }
        // A TEMPLATE_TYPE set on the config wins over the template taken from the default session
        // or the default config.
        captureConfigBuilder.options.templateType = ((Integer) optionsConfig.retrieveOption(Camera2Options.TEMPLATE_TYPE, Integer.valueOf(i2))).intValue();
        ArrayList arrayList3 = captureConfigBuilder.captureCallbacks;
        FragmentAddQuery fragmentAddQuery = new FragmentAddQuery();
        // When the config sets no callback, a fresh default instance is used. One entry is added
        // to each list unless an equal callback is already listed.
        CameraDevice.StateCallback deviceStateCallback = (CameraDevice.StateCallback) optionsConfig.retrieveOption(Camera2Options.DEVICE_STATE_CALLBACK, fragmentAddQuery);
        if (!arrayList3.contains(deviceStateCallback)) {
            arrayList3.add(deviceStateCallback);
        }
        ArrayList arrayList4 = captureConfigBuilder.cameraCallbacks;
        CallingProcessFix callingProcessFix = new CallingProcessFix();
        CameraCaptureSession.StateCallback stateCallback3 = (CameraCaptureSession.StateCallback) optionsConfig.retrieveOption(Camera2Options.SESSION_STATE_CALLBACK, callingProcessFix);
        if (!arrayList4.contains(stateCallback3)) {
            arrayList4.add(stateCallback3);
        }
        DefaultCaptureCallback defaultCaptureCallback = new DefaultCaptureCallback();
        // Uses the config's capture callback, or a new DefaultCaptureCallback when it has none,
        // wrapped in ChatSection. Going through addCameraCaptureCallback puts it in both options
        // and deviceCallbacks.
        captureConfigBuilder.addCameraCaptureCallback(new ChatSection((CameraCaptureSession.CaptureCallback) optionsConfig.retrieveOption(Camera2Options.CAPTURE_CALLBACK, defaultCaptureCallback)));
        // Stabilization modes are stored only when non-zero; zero leaves the option unset.
        int p = optionsConfig.getPreviewStabilization();
        if (p != 0) {
            FileAction options = captureConfigBuilder.options;
            if (p != 0) {
                ((SessionConfigBuilder) options.options).put(OptionsConfig.PREVIEW_STABILIZATION, Integer.valueOf(p));
            }
        }
        int s = optionsConfig.getVideoStabilization();
        if (s != 0) {
            FileAction captureConfigBuilder3 = captureConfigBuilder.options;
            if (s != 0) {
                ((SessionConfigBuilder) captureConfigBuilder3.options).put(OptionsConfig.VIDEO_STABILIZATION, Integer.valueOf(s));
            }
        }
        // Physical camera id and stream use case are added as one option set. When the config
        // lacks them, they are put as null and -1 rather than skipped.
        SessionConfigBuilder j2 = SessionConfigBuilder.create();
        EmitContinuation physicalCameraIdOption = Camera2Options.PHYSICAL_CAMERA_ID;
        j2.put(physicalCameraIdOption, (String) optionsConfig.retrieveOption(physicalCameraIdOption, null));
        EmitContinuation streamUseCaseOption = Camera2Options.STREAM_USE_CASE;
        j2.put(streamUseCaseOption, (Long) optionsConfig.retrieveOption(streamUseCaseOption, -1L));
        captureConfigBuilder.options.addOptions(j2);
        // Interop options are added last, after every option above.
        RequestOptions b = InteropOptions.from(optionsConfig).build();
        captureConfigBuilder.options.addOptions(b);
        return captureConfigBuilder;
    }

    /**
     * Each collection is copied into a new ArrayList, so later changes to this builder do not
     * reach the returned SessionConfig's lists.
     */
    public final SessionConfig build() {
        return new SessionConfig(new ArrayList(this.surfaces), new ArrayList(this.captureCallbacks), new ArrayList(this.cameraCallbacks), new ArrayList(this.deviceCallbacks), this.options.build(), this.sessionCallback, this.inputConfiguration, this.sessionConfig);
    }
}
