/*
 * Turns a one-argument handler and an event into a no-argument callback that passes the event on
 * only when its two flags allow it.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model2.Event;

public final class ConditionalInvoker implements Function0 {

    public final boolean restricted;
    public final boolean permitted;
    public final Function1 handler;
    public final Event event;

    public ConditionalInvoker(boolean z10, boolean z11, Function1 function1, Event event) {
        this.restricted = z10;
        this.permitted = z11;
        this.handler = function1;
        this.event = event;
    }

    /**
     * With restricted false the handler runs whatever permitted is, with both flags true it also
     * runs, and in every case the call returns Unit.
     */
    @Override // Function0
    public final Object invoke() {
        // The handler runs unless the call is restricted and not permitted.
        if (!this.restricted || this.permitted) {
            this.handler.invoke(this.event);
        }
        return Unit.INSTANCE;
    }
}
