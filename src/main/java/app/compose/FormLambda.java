/*
 * Captures ten values and, when invoked with a Composer and an Integer, passes all of them in
 * constructor order to DeferrableLogger.renderForm, followed by the composer and an adjusted
 * changed mask.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.chat.ui.LoadingDialogHelper;
import app.event.details.EventListTranslationsUiModel;
import app.event.details.EventDetailsViewModel;

import kotlin.jvm.functions.Function2;

import lazystate.LazyState;

import logging.DeferrableLogger;

public final class FormLambda implements Function2 {

    /**
     * The field named style holds the LazyState and the field named state holds the Modifier; the
     * fields are matched to renderForm only by position.
     */
    public final LazyState style;
    public final Function0 onClick;
    /**
     * onChange and onDone are both Function1, so swapping them in the call still compiles but
     * hands each callback to the other's parameter.
     */
    public final Function1 onChange;
    public final EventListTranslationsUiModel info;
    public final Modifier state;
    public final Function1 onDone;
    public final LoadingDialogHelper config;
    public final EventDetailsViewModel items;
    public final String label;
    public final int $$default;

    public FormLambda(LazyState lazyState, Function0 clickHandler, Function1 function1, EventListTranslationsUiModel eventListTranslationsUiModel, Modifier modifier, Function1 function12, LoadingDialogHelper loadingDialogHelper, EventDetailsViewModel eventDetailsViewModel, String str, int i10) {
        this.style = lazyState;
        this.onClick = clickHandler;
        this.onChange = function1;
        this.info = eventListTranslationsUiModel;
        this.state = modifier;
        this.onDone = function12;
        this.config = loadingDialogHelper;
        this.items = eventDetailsViewModel;
        this.label = str;
        this.$$default = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is only cast and null-checked; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example a stored $$default of 8 goes in as 9, since the lowest bit is always set
        // before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
        DeferrableLogger.renderForm(this.style, this.onClick, this.onChange, this.info, this.state, this.onDone, this.config, this.items, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
