package app.lifecycle2;

import androidx.lifecycle.Q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomputes result from both sources' current values; value passed in is ignored.
 */
public final class LiveDataCombiner implements Function1 {
    public final int kind;
    public final Q_2 result;
    public final Function2 combiner;
    public final androidx.lifecycle.j_2 first;
    public final androidx.lifecycle.M_2 second;

    public LiveDataCombiner(Q_2 result, Function2 combiner, androidx.lifecycle.j_2 first, androidx.lifecycle.M_2 second, int kind) {
        this.kind = kind;
        this.result = result;
        this.combiner = combiner;
        this.first = first;
        this.second = second;
    }

    // Combines the current values of both sources whenever either one changes.
    @Override
    public final Object invoke(Object value) {
        // Both kinds run identical code.
        switch (kind) {
            case 0: {
                Object firstValue = first.d();
                Object secondValue = second.d();
                // Either source may still be unset, so combiner must accept missing values.
                Object combined = combiner.invoke(firstValue, secondValue);
                result.l(combined);
                break;
            }
            default: {
                Object firstValue = first.d();
                Object secondValue = second.d();
                Object combined = combiner.invoke(firstValue, secondValue);
                result.l(combined);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
