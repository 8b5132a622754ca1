/*
 * Composable callback that renders an image tile through ImageGalleryKt.showImageTile from
 * captured arguments. It takes the Composer from the first invoke argument and ignores the second.
 */
package app.event.detail;

import kotlin.Unit;

import Y0.Modifier;

import callback.ClickHandler;

import f1.ImageTint;

import L0.Composer;

import L0.ComposeHelpers;

import kotlin.jvm.functions.Function2;

public final class ShowImageTileLambda implements Function2 {
    public final Modifier modifier;
    public final Integer contentPadding;
    public final float mimeType;
    public final String downloadUrl;
    public final String shape;
    public final ImageTint backgroundColor;
    public final long contentPaddingValues;
    public final int imageHeight;
    public final int imageWidth;
    public final ClickHandler altDescription;
    public final int $$changed;
    public final int $$default;

    /**
     * The shape and downloadUrl parameters are stored crosswise: shape goes into downloadUrl and
     * downloadUrl into shape. tintColor becomes backgroundColor and tint becomes
     * contentPaddingValues.
     */
    public ShowImageTileLambda(Modifier modifier, Integer contentPadding, float mimeType, String shape, String downloadUrl, ImageTint tintColor, long tint, int imageHeight, int imageWidth, ClickHandler altDescription, int i, int i2) {
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.mimeType = mimeType;
        this.downloadUrl = shape;
        this.shape = downloadUrl;
        this.backgroundColor = tintColor;
        this.contentPaddingValues = tint;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        this.altDescription = altDescription;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Because downloadUrl is passed fourth and shape fifth, showImageTile receives the
        // constructor's fourth and fifth parameters in their original order. $$changed gets 1 ORed
        // in, so 0 becomes 1.
        ImageGalleryKt.showImageTile(this.modifier, this.contentPadding, this.mimeType, this.downloadUrl, this.shape, this.backgroundColor, this.contentPaddingValues, this.imageHeight, this.imageWidth, this.altDescription, composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
