/*
 * Camera control that does nothing. Setters and capture hooks have empty bodies, the sensor rect
 * is a new empty Rect, and submitRequests returns an already completed future holding an empty
 * list.
 */
package dorsavan;

import android.graphics.Rect;

import futures.ArticleTimelineDataSerializer;

import java.util.ArrayList;
import java.util.Collections;

import util.ListenableTask;

public final class EmptyCameraInfo implements CameraInfoSource {
    @Override
    public final Rect getSensorRect() {
        return new Rect();
    }

    @Override
    public final void setMode(int i) {
    }

    @Override
    public final CommentDao getConfig() {
        // Returns null rather than an empty config, so callers must check the result before using
        // it.
        return null;
    }

    @Override
    public final void addConfig(CommentDao commentDao) {
    }

    @Override
    public final ListenableTask submitRequests(ArrayList arrayList, int i, int i2) {
        return ArticleTimelineDataSerializer.immediateFuture(Collections.EMPTY_LIST);
    }

    @Override
    public final void addCaptureConfig(CaptureConfigBuilder captureConfigBuilder) {
    }

    @Override
    public final void clearCapture() {
    }
}
