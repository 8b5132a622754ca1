/*
 * Coroutine body that shows or hides the loading dialog of a FormAppFragment's activity holder,
 * depending on a flag fixed at construction. create copies the flag and fragment into a new
 * instance, and invoke runs that instance's body at once. The body never suspends, so one call
 * does all the work.
 */
package app.formbinding;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.quaranix.messenger.android.feature.apps.form.FormAppFragment;

/** Shows the form fragment's loading dialog (its activity holder's) while the form loads, and hides it after. */
public final class FormToggleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;

    public final FormAppFragment form;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The obj argument, a coroutine scope, is ignored; only the flag and the fragment carry
        // over.
        return new FormToggleContinuation(this.enabled, this.form, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FormToggleContinuation create = (FormToggleContinuation) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The return value is dropped and Unit is always returned, which is only sound because the
        // body cannot suspend.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown here, before the dialog is touched.
        ResultKt.throwOnFailure(result);
        // True shows the dialog and false hides it; no other state is kept, so opposite calls must
        // be paired.
        if (this.enabled) {
            this.form.getActivityHolder().showDialog();
        } else {
            this.form.getActivityHolder().hideDialog();
        }
        return Unit.INSTANCE;
    }

    public FormToggleContinuation(boolean zEnabled, FormAppFragment formAppFragment, Continuation completion) {
        super(2, completion);
        this.enabled = zEnabled;
        this.form = formAppFragment;
    }
}
