/*
 * Holds the mutable state a capture config builder fills in: ordered surfaces, options, three
 * callback lists, and the session callback, input configuration and session config. The last three
 * stay null until assigned.
 */
package dorsavan;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CaptureConfigBuilderBase {
    public ArticleTarget sessionConfig;
    public ThrottledResultCallback sessionCallback;
    public final LinkedHashSet surfaces = new LinkedHashSet();
    public final FileAction options = new FileAction();
    public final ArrayList captureCallbacks = new ArrayList();
    public final ArrayList cameraCallbacks = new ArrayList();
    public final ArrayList deviceCallbacks = new ArrayList();
    public InputConfiguration inputConfiguration;
}
