/*
 * Captures a modifier, a translations model, two click handlers, two one-argument callbacks, a
 * loading dialog helper, three lazy states, a view model and a flag. When invoked with a Composer
 * and an Integer, it passes all twelve in order to DeferrableLogger.render.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.chat.ui.LoadingDialogHelper;
import app.event.details.EventDetailsViewModel;
import app.event.details.EventListTranslationsUiModel;

import kotlin.jvm.functions.Function2;

import lazystate.LazyState;

import logging.DeferrableLogger;

public final class ThemeLambda implements Function2 {

    /**
     * The field named viewModel holds the Modifier and the field named items holds the
     * EventDetailsViewModel, so go by type and position when editing.
     */
    public final Modifier viewModel;
    public final EventListTranslationsUiModel info;
    public final Function0 onBack;
    public final Function0 onNext;
    /**
     * onSave and onDelete are both Function1, so only their order in the render call decides which
     * parameter each one feeds.
     */
    public final Function1 onSave;
    public final Function1 onDelete;
    public final LoadingDialogHelper state;
    /**
     * The three LazyState fields share a type, and swapping any two in the render call would still
     * compile.
     */
    public final LazyState resultA;
    public final LazyState resultB;
    public final LazyState resultC;
    public final EventDetailsViewModel items;
    public final boolean expanded;

    public ThemeLambda(Modifier modifier, EventListTranslationsUiModel eventListTranslationsUiModel, Function0 clickHandler, Function0 clickHandler2, Function1 function1, Function1 function12, LoadingDialogHelper loadingDialogHelper, LazyState lazyState, LazyState lazyState2, LazyState lazyState3, EventDetailsViewModel eventDetailsViewModel, boolean z10, int i10) {
        this.viewModel = modifier;
        this.info = eventListTranslationsUiModel;
        this.onBack = clickHandler;
        this.onNext = clickHandler2;
        this.onSave = function1;
        this.onDelete = function12;
        this.state = loadingDialogHelper;
        this.resultA = lazyState;
        this.resultB = lazyState2;
        this.resultC = lazyState3;
        this.items = eventDetailsViewModel;
        this.expanded = z10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is used; the Integer is cast and null-checked.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask comes from a fixed constant, so every call passes identical flags whatever the
        // constructor received.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1224736769);
        DeferrableLogger.render(this.viewModel, this.info, this.onBack, this.onNext, this.onSave, this.onDelete, this.state, this.resultA, this.resultB, this.resultC, this.items, this.expanded, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
