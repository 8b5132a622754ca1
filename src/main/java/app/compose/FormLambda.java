package app.compose;

import Ld.U_2;

import app.chat.ui.LoadingDialogHelper;
import app.event.details.EventListTranslationsUiModel;
import app.event.details.EventDetailsViewModel;

import kotlin.jvm.functions.Function2;

import lazystate.LazyState;

import logging.DeferrableLogger;

/**
 * This captures nine values and a default mask, and forwards them to the form render in
 * constructor order.
 */
public final class FormLambda implements Function2 {

    public final LazyState style;
    public final be.a_2 onClick;
    public final be.k onChange;
    public final EventListTranslationsUiModel info;
    public final Y0.q_2 state;
    public final be.k onDone;
    public final LoadingDialogHelper config;
    public final EventDetailsViewModel items;
    public final String label;
    public final int $$default;

    public FormLambda(LazyState lazyState, be.a_2 clickHandler, be.k function1, EventListTranslationsUiModel eventListTranslationsUiModel, Y0.q_2 modifier, be.k function12, LoadingDialogHelper loadingDialogHelper, EventDetailsViewModel eventDetailsViewModel, String str, int i10) {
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
        L0.n_2 composer = (L0.n_2) obj;
        ((Integer) obj2).getClass();
        // Only this lambda's stored value feeds the flags, with its lowest bit set, for example 2
        // becomes 3.
        int updateChangedFlags = L0.b_2.v(this.$$default | 1);
        DeferrableLogger.renderForm(this.style, this.onClick, this.onChange, this.info, this.state, this.onDone, this.config, this.items, this.label, composer, updateChangedFlags);
        return U_2.a;
    }
}
