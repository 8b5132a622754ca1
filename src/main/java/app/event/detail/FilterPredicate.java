/*
 * Adapts a Function1 to java.util.function.Predicate. The $switch_field value picks which concrete
 * function type the condition is cast to before it is invoked. Every branch passes the tested
 * object straight to the condition and unboxes its result as a Boolean.
 */
package app.event.detail;

import app.callbacks.LambdaDispatcher3;

import dashboard.SwitchedFunction;

import app.communities.CommunityLambdas;

import app.di.MultiActionLambda;

import be.Function1;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int $switch_field;
    public final Function1 condition;

    public FilterPredicate(int i, Function1 condition) {
        this.$switch_field = i;
        this.condition = condition;
    }

    @Override
    public final boolean test(Object obj) {
        // The condition must be an instance of the type the chosen case casts to, or a
        // ClassCastException follows. For example, $switch_field 5 needs CommunityLambdas, 8 needs
        // MultiActionLambda, and 9 or any value outside 0 to 9 needs c_2.
        switch (this.$switch_field) {
            case 0:
                // Because of unboxing, the condition must return a non-null Boolean.
                return (Boolean) ((LambdaDispatcher3) this.condition).invoke(obj);
            case 1:
                return (Boolean) ((SwitchedFunction) this.condition).invoke(obj);
            case 2:
                return (Boolean) ((SwitchedFunction) this.condition).invoke(obj);
            case 3:
                return (Boolean) ((SwitchedFunction) this.condition).invoke(obj);
            case 4:
                return (Boolean) ((SwitchedFunction) this.condition).invoke(obj);
            case 5:
                return (Boolean) ((CommunityLambdas) this.condition).invoke(obj);
            case 6:
                return (Boolean) ((SwitchedFunction) this.condition).invoke(obj);
            case 7:
                return (Boolean) ((SwitchedFunction) this.condition).invoke(obj);
            case 8:
                return (Boolean) ((MultiActionLambda) this.condition).invoke(obj);
            case 9:
                return (Boolean) ((io.ktor.client.plugins.sse.c_2) this.condition).invoke(obj);
            default:
                return (Boolean) ((io.ktor.client.plugins.sse.c_2) this.condition).invoke(obj);
        }
    }
}
