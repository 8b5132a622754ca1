package app.compose;

import L0.U0;

import Ld.U_2;

import analytics.AnalyticsPropertiesBuilder;

import app.model2.Event;

import kotlin.jvm.functions.Function2;

/**
 * This captures ten values and forwards them unchanged, in the same order, to the event properties
 * builder.
 */
public final class ScreenContentLambda implements Function2 {

    public final Event viewModel;
    public final be.a_2 onBack;
    public final U0 items;
    public final be.a_2 onSave;
    public final be.a_2 onDelete;
    public final boolean state;
    public final U0 screenState;
    public final U0 style;
    public final be.k config;
    public final be.k info;

    /**
     * The trailing int is accepted but not stored. The flag passed later is always built from the
     * constant 1, whatever value the caller gives here.
     */
    public ScreenContentLambda(Event event, be.a_2 clickHandler, U0 composeState, be.a_2 clickHandler2, be.a_2 clickHandler3, boolean z10, U0 composeState2, U0 composeState3, be.k function1, be.k function12, int i10) {
        this.viewModel = event;
        this.onBack = clickHandler;
        this.items = composeState;
        this.onSave = clickHandler2;
        this.onDelete = clickHandler3;
        this.state = z10;
        this.screenState = composeState2;
        this.style = composeState3;
        this.config = function1;
        this.info = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        L0.n_2 composer = (L0.n_2) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = L0.b_2.v(1);
        AnalyticsPropertiesBuilder.buildEventProperties(this.viewModel, this.onBack, this.items, this.onSave, this.onDelete, this.state, this.screenState, this.style, this.config, this.info, composer, updateChangedFlags);
        return U_2.a;
    }
}
