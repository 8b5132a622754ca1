/*
 * Binds an Option to a one-argument selection callback, so the selection can be fired later with
 * no arguments as a Function0 that returns Unit.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.response.Option;

public final class FormCallbackAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final Option option;

    public FormCallbackAction(Function1 onSelect, Option option, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.option = option;
    }

    /**
     * Both variants end in the same call: onSelect receives the stored option, and Unit is
     * returned to satisfy the Function0 contract.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(this.option);
                break;
            default:
                this.onSelect.invoke(this.option);
                break;
        }
        return Unit.INSTANCE;
    }
}
