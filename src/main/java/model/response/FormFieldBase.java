/*
 * Abstract serializable base whose serializer is built lazily from OptionsSupplier variant 19. The
 * lazy uses PUBLICATION mode, so concurrent first reads may each run the builder, but every reader
 * sees the single value that is published.
 */
package model.response;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.model.request.OptionsSupplier;

import kotlinx.serialization.Serializable;

@Serializable(with = FormFieldBaseSerializer.class)
public abstract class FormFieldBase {

    public static final FormFieldBaseCompanion Companion = new FormFieldBaseCompanion();

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializer = LazyKt.lazy(lazyThreadSafetyMode, new OptionsSupplier(19));
    }

    public static final Lazy lazySerializer;
}
