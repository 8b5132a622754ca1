/*
 * Acts as the callback that a MediatorLiveData runs for its sources. Each call reads the current
 * values of two LiveData sources, passes them to a two-argument combiner and sets the result on
 * the mediator. The argument given to invoke is ignored, so both sources are read fresh whichever
 * one fired.
 */
package app.lifecycle2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveDataCombiner implements Function1 {
    public final int kind;
    public final MediatorLiveData result;
    public final Function2 combiner;
    public final LiveData first;
    public final LiveData second;

    public LiveDataCombiner(MediatorLiveData result, Function2 combiner, LiveData first, LiveData second, int kind) {
        this.kind = kind;
        this.result = result;
        this.combiner = combiner;
        this.first = first;
        this.second = second;
    }

    // Combines the current values of both sources whenever either one changes.
    @Override
    public final Object invoke(Object value) {
        // Every kind takes the same steps. A source that has not emitted gives null unless it was
        // created with a value. For example, with first holding 2 and second unset, the combiner
        // sees (2, null) and its result is still published. setValue must run on the main thread.
        switch (kind) {
            case 0: {
                Object firstValue = first.getValue();
                Object secondValue = second.getValue();
                Object combined = combiner.invoke(firstValue, secondValue);
                result.setValue(combined);
                break;
            }
            default: {
                Object firstValue = first.getValue();
                Object secondValue = second.getValue();
                Object combined = combiner.invoke(firstValue, secondValue);
                result.setValue(combined);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
