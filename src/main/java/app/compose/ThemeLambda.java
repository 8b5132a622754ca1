package app.compose;

import Ld.U_2;

import app.chat.ui.LoadingDialogHelper;
import app.event.details.EventDetailsViewModel;
import app.event.details.EventListTranslationsUiModel;

import kotlin.jvm.functions.Function2;

import lazystate.LazyState;

import logging.DeferrableLogger;

/**
 * This forwards eleven captured values plus the expanded flag to the deferrable logger render in
 * the same order.
 */
public final class ThemeLambda implements Function2 {

    public final Y0.q_2 viewModel;
    public final EventListTranslationsUiModel info;
    public final be.a_2 onBack;
    public final be.a_2 onNext;
    public final be.k onSave;
    public final be.k onDelete;
    public final LoadingDialogHelper state;
    public final LazyState resultA;
    public final LazyState resultB;
    public final LazyState resultC;
    public final EventDetailsViewModel items;
    public final boolean expanded;

    /**
     * The trailing int is dropped, and the flags below use a fixed constant instead.
     */
    public ThemeLambda(Y0.q_2 modifier, EventListTranslationsUiModel eventListTranslationsUiModel, be.a_2 clickHandler, be.a_2 clickHandler2, be.k function1, be.k function12, LoadingDialogHelper loadingDialogHelper, LazyState lazyState, LazyState lazyState2, LazyState lazyState3, EventDetailsViewModel eventDetailsViewModel, boolean z10, int i10) {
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
        L0.n_2 composer = (L0.n_2) obj;
        ((Integer) obj2).getClass();
        // The constant is passed as-is, so the caller's changed value has no effect on this call.
        int updateChangedFlags = L0.b_2.v(1224736769);
        DeferrableLogger.render(this.viewModel, this.info, this.onBack, this.onNext, this.onSave, this.onDelete, this.state, this.resultA, this.resultB, this.resultC, this.items, this.expanded, composer, updateChangedFlags);
        return U_2.a;
    }
}
