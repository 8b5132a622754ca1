/*
 * Control surface for a camera: sensor rect, mode, config, capture requests and session setup.
 * prepare, applyRequest and clearRequests default to doing nothing. prepareSession by default
 * returns an already completed future holding a StubSessionConfig.
 */
package dorsavan;

import android.graphics.Rect;

import camera.ControlRequest;

import futures.ArticleTimelineDataSerializer;

import java.util.ArrayList;

import util.ListenableTask;

public interface CameraInfoSource
{

    /**
     * Shared EmptyCameraInfo whose methods do nothing or return empty values.
     */
    public static final EmptyCameraInfo EMPTY = new EmptyCameraInfo();

    default void prepare()
    {
    }

    public abstract Rect getSensorRect();

    public abstract void setMode(int i);

    public abstract CommentDao getConfig();

    public abstract void addConfig(CommentDao commentDao);

    default void applyRequest(ControlRequest request)
    {
    }

    default void clearRequests()
    {
    }

    public abstract ListenableTask submitRequests(ArrayList arraylist, int i, int j);

    default ListenableTask prepareSession(int i, int j)
    {
        return ArticleTimelineDataSerializer.immediateFuture(new StubSessionConfig());
    }

    public abstract void addCaptureConfig(CaptureConfigBuilder captureconfigbuilder);

    public abstract void clearCapture();
}
