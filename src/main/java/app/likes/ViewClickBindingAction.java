/*
 * Binds one contact into a reaction list item as a coroutine body. When run, it sets the item
 * root's click listener, built from the holder and contact, and asks the holder's image loader to
 * draw the contact into the avatar and label views. invoke builds a fresh copy through create with
 * the given continuation and runs it at once. invokeSuspend has no suspension point, so it
 * finishes in a single call and returns Unit.
 */
package app.likes;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.model2.Contact;
import app.pages.NotificationViewHolder;
import app.databinding.ItemUserReactionBinding;
import app.timeline.details.ItemClickListener;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ViewClickBindingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured contact; create copies it, with the holder, into every new instance.
     */
    public final Contact $contact;
    public final NotificationViewHolder $holder;

    public ViewClickBindingAction(NotificationViewHolder notificationViewHolder, Contact contact, Continuation continuation) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, continuation);
        this.$holder = notificationViewHolder;
        this.$contact = contact;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewClickBindingAction(this.$holder, this.$contact, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before any view is touched.
        ResultKt.throwOnFailure(obj);
        NotificationViewHolder notificationViewHolder = this.$holder;
        ((ItemUserReactionBinding) notificationViewHolder.binding).getRoot().setOnClickListener(new ItemClickListener(10, notificationViewHolder, this.$contact));
        notificationViewHolder.imageLoader.showContact(this.$contact, ((ItemUserReactionBinding) notificationViewHolder.binding).avatarInclude.avatar, ((ItemUserReactionBinding) notificationViewHolder.binding).avatarInclude.label);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument, so every invocation binds the same holder and
        // contact.
        return ((ViewClickBindingAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
