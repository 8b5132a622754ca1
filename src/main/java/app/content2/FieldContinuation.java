/*
 * Saved state for the call to E on the held f1_2 instance: an int, an object and a string survive
 * a suspension. invokeSuspend stores the resumed value, flags the label and calls E again with
 * null and 0.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FieldContinuation extends ContinuationImpl {

    public int savedInt;
    public Object result;
    public int label;
    public Object savedObject;
    public String savedString;
    public final com.google.android.gms.internal.measurement.f1_2 reader;

    public FieldContinuation(com.google.android.gms.internal.measurement.f1_2 reader, ContinuationImpl completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.reader.E(null, 0, this);
    }
}
