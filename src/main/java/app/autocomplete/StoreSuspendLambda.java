/*
 * Coroutine body that saves a contact's ID through the owning ContactAutoCompleter's contact
 * repository. invoke uses create to build a copy bound to the new continuation, then runs it;
 * invokeSuspend performs the save in a single step with no suspension point, then returns Unit.
 */
package app.autocomplete;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.model2.Contact;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StoreSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Contact $request;
    public final ContactAutoCompleter this$0;

    public StoreSuspendLambda(ContactAutoCompleter contactAutoCompleter, Contact contact, Continuation continuation) {
        super(2, continuation);
        this.this$0 = contactAutoCompleter;
        this.$request = contact;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StoreSuspendLambda(this.this$0, this.$request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoreSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspension marker is fetched but never returned; throwOnFailure rethrows if the
        // resumption value carries a failure, so the save is skipped in that case.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        this.this$0.getContactRepository().save(this.$request.getContactId());
        return Unit.INSTANCE;
    }
}
