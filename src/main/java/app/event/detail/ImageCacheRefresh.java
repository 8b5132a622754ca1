/*
 * Coroutine body, run with a CoroutineScope receiver, that refreshes the captured ImageCache and
 * finishes without suspending. invoke builds a fresh copy through create and runs it at once,
 * returning Unit.
 */
package app.event.detail;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import Sd.CoroutineIntrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import d1.ImageCache;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImageCacheRefresh extends SuspendLambda implements Function2 {
    public final ImageCache imageCache;

    public ImageCacheRefresh(ImageCache imageCache, Continuation completion) {
        super(2, completion);
        this.imageCache = imageCache;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ImageCacheRefresh(this.imageCache, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create makes a new instance on each call, so every run gets its own continuation while
        // all of them share the same ImageCache.
        ImageCacheRefresh refresh = (ImageCacheRefresh) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspension marker is fetched but never returned, since nothing in this body
        // suspends.
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // Rethrows if the value it resumed with carries a failure, so the refresh only happens
        // after a successful resume.
        ResultKt.throwOnFailure(obj);
        ImageCache.refresh(this.imageCache);
        return Unit.INSTANCE;
    }
}
