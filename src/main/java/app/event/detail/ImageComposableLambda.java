/*
 * One Function2 class serving three composable calls, chosen by the $switch_field value that each
 * constructor fixes. Case 0 draws a chip with showChip, case 1 an image row with showImageRow, and
 * case 2 poll content with PollContent.render. The five Object fields are shared slots whose
 * meaning depends on which constructor filled them, so invoke casts each one back to the type that
 * constructor stored. The Composer arrives as the first invoke argument, the second is ignored,
 * and every branch returns Unit.
 */
package app.event.detail;

import kotlin.Unit;

import Y0.Modifier;

import callback.ClickHandler;

import I1.TextStyle2;

import J0.SwitchColors;

import L0.Composer;

import L0.ComposeHelpers;

import L0.HeightState;

import p5.ImageLoader;

import app.lifecycle2.UrlResolver;

import app.timeline2.ClickSender;

import app.kudos.PollContent;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ImageComposableLambda implements Function2 {
    public final int $switch_field;
    /**
     * Holds a Modifier in cases 0 and 1, and the image List in case 2.
     */
    public final Object modifierOrImages;
    /**
     * Holds the text String in case 0, the image List in case 1, and the ImageLoader in case 2.
     */
    public final Object textImagesOrLoader;
    /**
     * Holds the TextStyle2 in case 0, the ImageLoader in case 1, and the UrlResolver in case 2.
     */
    public final Object styleLoaderOrResolver;
    /**
     * The checked state in case 0 and the enabled flag in cases 1 and 2; it is passed through
     * unchanged.
     */
    public final boolean enabled;
    /**
     * Holds the SwitchColors in case 0, the UrlResolver in case 1, and the ClickSender in case 2.
     */
    public final Object colorsResolverOrSender;
    /**
     * Holds the ClickHandler in case 0, the content Function2 in case 1, and the HeightState in
     * case 2.
     */
    public final Object actionContentOrState;
    /**
     * Caller's flag value. Case 0 passes it as the last showChip argument, while cases 1 and 2
     * fold it into their changed flags.
     */
    public final int flags;

    /**
     * Sets up case 0, the chip; the value stored in flags comes from i2.
     */
    public ImageComposableLambda(Modifier modifier, String str, TextStyle2 bodyMedium, boolean plainSelected, SwitchColors previewText, ClickHandler threadMode, int i, int i2) {
        this.$switch_field = 0;
        this.modifierOrImages = modifier;
        this.textImagesOrLoader = str;
        this.styleLoaderOrResolver = bodyMedium;
        this.enabled = plainSelected;
        this.colorsResolverOrSender = previewText;
        this.actionContentOrState = threadMode;
        this.flags = i2;
    }

    /**
     * Sets up case 2. Here the images go to modifierOrImages, whereas the case 1 constructor puts
     * them in textImagesOrLoader, so the casts in invoke differ per case.
     */
    public ImageComposableLambda(List images, ImageLoader imageLoader, UrlResolver urlResolver, ClickSender clickSender, HeightState heightState, boolean enabled, int changed) {
        this.$switch_field = 2;
        this.modifierOrImages = images;
        this.textImagesOrLoader = imageLoader;
        this.styleLoaderOrResolver = urlResolver;
        this.colorsResolverOrSender = clickSender;
        this.actionContentOrState = heightState;
        this.enabled = enabled;
        this.flags = changed;
    }

    /**
     * Sets up case 1. The modifier goes into modifierOrImages, and the list and loader each move
     * one slot along compared with case 2.
     */
    public ImageComposableLambda(List images, ImageLoader imageLoader, Modifier modifier, UrlResolver urlResolver, boolean enabled, Function2 content, int changed) {
        this.$switch_field = 1;
        this.textImagesOrLoader = images;
        this.styleLoaderOrResolver = imageLoader;
        this.modifierOrImages = modifier;
        this.colorsResolverOrSender = urlResolver;
        this.enabled = enabled;
        this.actionContentOrState = content;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$switch_field) {
            case 0: {
                Modifier modifier = (Modifier) this.modifierOrImages;
                String str = (String) this.textImagesOrLoader;
                TextStyle2 textStyle = (TextStyle2) this.styleLoaderOrResolver;
                SwitchColors switchColors = (SwitchColors) this.colorsResolverOrSender;
                ClickHandler clickHandler = (ClickHandler) this.actionContentOrState;
                Composer composer = (Composer) p1;
                // Case 0 uses the fixed value 7 for its changed flags and passes flags as a
                // separate argument, unlike the other two branches.
                int changedFlags = ComposeHelpers.updateChangedFlags(7);
                ImageGalleryKt.showChip(modifier, str, textStyle, this.enabled, switchColors, clickHandler, composer, changedFlags, this.flags);
                break;
            }
            case 1: {
                List images = (List) this.textImagesOrLoader;
                ImageLoader imageLoader = (ImageLoader) this.styleLoaderOrResolver;
                Modifier modifier = (Modifier) this.modifierOrImages;
                UrlResolver urlResolver = (UrlResolver) this.colorsResolverOrSender;
                Function2 content = (Function2) this.actionContentOrState;
                Composer composer = (Composer) p1;
                // ORs 1 into the stored flags before updateChangedFlags; for example, flags 6
                // becomes 7. Case 2 does the same.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ImageGalleryKt.showImageRow(images, imageLoader, modifier, urlResolver, this.enabled, content, composer, changedFlags);
                break;
            }
            // Any $switch_field other than 0 or 1 lands here. Only the case 2 constructor sets
            // such a value, so the casts below match what it stored.
            default: {
                List images = (List) this.modifierOrImages;
                ImageLoader imageLoader = (ImageLoader) this.textImagesOrLoader;
                UrlResolver urlResolver = (UrlResolver) this.styleLoaderOrResolver;
                ClickSender clickSender = (ClickSender) this.colorsResolverOrSender;
                HeightState heightState = (HeightState) this.actionContentOrState;
                Composer composer = (Composer) p1;
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                PollContent.render(images, imageLoader, urlResolver, clickSender, heightState, this.enabled, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
