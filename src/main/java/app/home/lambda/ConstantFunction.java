package app.home.lambda;

import kotlin.jvm.functions.Function1;

/** Mapping function of the feed's live sources: each mapped view carries its source's value on. */
public final class ConstantFunction implements Function1<Object, Object> {
    public final int id;

    public ConstantFunction(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
