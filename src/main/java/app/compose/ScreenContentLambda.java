/*
 * Captures an event, three click handlers, three State holders, a flag and two one-argument
 * callbacks, and when invoked with a Composer and an Integer passes them in order to
 * AnalyticsPropertiesBuilder.buildEventProperties.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import analytics.AnalyticsPropertiesBuilder;

import app.model2.Event;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    /**
     * Holds an Event whatever its name suggests, and it is passed on as the first argument.
     */
    public final Event viewModel;
    public final Function0 onBack;
    public final State items;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final boolean state;
    public final State screenState;
    public final State style;
    public final Function1 config;
    public final Function1 info;

    public ScreenContentLambda(Event event, Function0 clickHandler, State composeState, Function0 clickHandler2, Function0 clickHandler3, boolean z10, State composeState2, State composeState3, Function1 function1, Function1 function12, int i10) {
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
        // Only the composer from the invocation is used; the Integer is cast and null-checked.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1, so every call passes the same mask regardless of
        // what was captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AnalyticsPropertiesBuilder.buildEventProperties(this.viewModel, this.onBack, this.items, this.onSave, this.onDelete, this.state, this.screenState, this.style, this.config, this.info, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
