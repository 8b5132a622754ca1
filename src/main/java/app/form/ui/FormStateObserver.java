/*
 * Maps the current submit state onto three Boolean UI flags for loading, success and error. It is
 * a two-argument suspend lambda: invoke builds a fresh copy through create and runs its body once.
 * That body never suspends; it reads submitState, writes the flags and returns Unit.
 */
package app.form.ui;

import androidx.compose.runtime.MutableState;

import app.model3.CurrentUserState;
import app.model3.ErrorResult;
import app.model3.LoadingState;
import app.model3.SuccessState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FormStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState submitState;
    public final MutableState showLoading;
    public final MutableState showSuccess;
    public final MutableState showError;

    public FormStateObserver(MutableState submitState, MutableState showLoading, MutableState showSuccess, MutableState showError, Continuation continuation) {
        super(2, continuation);
        this.submitState = submitState;
        this.showLoading = showLoading;
        this.showSuccess = showSuccess;
        this.showError = showError;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FormStateObserver(this.submitState, this.showLoading, this.showSuccess, this.showError, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FormStateObserver observer = (FormStateObserver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows the exception if the value passed in is a failed Result.
        ResultKt.throwOnFailure(obj);
        // A null state passes this cast and falls to the last branch, while a value of another
        // type throws ClassCastException.
        CurrentUserState userState = (CurrentUserState) this.submitState.getValue();
        boolean succeeded = userState instanceof SuccessState;
        MutableState success = this.showSuccess;
        MutableState loading = this.showLoading;
        if (succeeded) {
            loading.setValue(Boolean.FALSE);
            success.setValue(Boolean.TRUE);
        } else if (userState instanceof LoadingState) {
            loading.setValue(Boolean.TRUE);
            success.setValue(Boolean.FALSE);
        } else if (userState instanceof ErrorResult) {
            this.showError.setValue(Boolean.TRUE);
            loading.setValue(Boolean.FALSE);
        } else {
            loading.setValue(Boolean.FALSE);
            success.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
