/*
 * Composable callback that renders an image through ImageGalleryKt.showImage with a captured
 * source, loader, resolver, sizing and shape. The Composer comes from the first invoke argument
 * and the second is ignored.
 */
package app.event.detail;

import kotlin.Unit;

import app.model2.ImageSource;

import Y0.Modifier;

import app.lifecycle2.UrlResolver;

import p5.ImageLoader;

import v1.ImageShape;

import L0.Composer;

import L0.ComposeHelpers;

import kotlin.jvm.functions.Function2;

public final class ShowImageLambda implements Function2 {
    public final ImageSource source;
    public final ImageLoader imageLoader;
    public final Modifier modifier;
    public final UrlResolver urlResolver;
    public final float aspectRatio;
    public final boolean autoplay;
    public final ImageShape shape;
    public final Modifier contentModifier;
    public final int $$changed;
    public final int $$default;

    /**
     * Parameters map by position, not by name: placeholderEmoji becomes aspectRatio, imageUrl
     * becomes autoplay, width becomes shape, and imageHeight becomes contentModifier. i and i2
     * become $$changed and $$default.
     */
    public ShowImageLambda(ImageSource imageSource, ImageLoader imageLoader, Modifier modifier, UrlResolver urlResolver, float placeholderEmoji, boolean imageUrl, ImageShape width, Modifier imageHeight, int i, int i2) {
        this.source = imageSource;
        this.imageLoader = imageLoader;
        this.modifier = modifier;
        this.urlResolver = urlResolver;
        this.aspectRatio = placeholderEmoji;
        this.autoplay = imageUrl;
        this.shape = width;
        this.contentModifier = imageHeight;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Arguments keep constructor order. $$changed gets 1 ORed in before updateChangedFlags, so
        // 2 becomes 3, while $$default passes through as is.
        ImageGalleryKt.showImage(this.source, this.imageLoader, this.modifier, this.urlResolver, this.aspectRatio, this.autoplay, this.shape, this.contentModifier, composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
