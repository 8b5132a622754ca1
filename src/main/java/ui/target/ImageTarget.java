/*
 * Contract for a receiver of an image load. It is told when a load starts, fails, finishes with a
 * decoded resource, or is cleared. It reports its size through a callback and holds its current
 * request.
 */
package ui.target;

import lifecycle.LifecycleListener;

import request.ImageRequest;

import request.SizeReadyCallback;

import android.graphics.drawable.Drawable;

import decode.DecodeResult;

public interface ImageTarget extends LifecycleListener {

    void onLoadStarted(Drawable from);

    void onLoadFailed(Drawable from);

    void onResourceReady(Object resource, DecodeResult result);

    void onLoadCleared(Drawable from);

    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(ImageRequest request);

    ImageRequest getRequest();

}
