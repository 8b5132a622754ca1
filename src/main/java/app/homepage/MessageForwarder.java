/*
 * Takes a String and sets it as the value of the view model's getLiveData(); kinds 0 and 1, built
 * by the two observer lambdas, reach the same setValue call.
 */
package app.homepage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageForwarder implements Function1 {
    public final int kind;
    public final HomepageViewModel fragment;

    public MessageForwarder(final HomepageViewModel homepageViewModel, final int kind) {
        this.kind = kind;
        this.fragment = homepageViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // A non-String argument throws ClassCastException here; null passes the cast and is set as
        // the value.
        String value = (String) obj;
        switch (kind) {
            case 0:
                this.fragment.getLiveData().setValue(value);
                break;
            default:
                this.fragment.getLiveData().setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
