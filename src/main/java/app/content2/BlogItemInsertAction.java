/*
 * Coroutine body that turns one BlogItemDetailResponse into a news item and inserts it through the
 * owner's news DAO. create copies the three captured values into a new instance bound to a fresh
 * continuation. invoke(scope, continuation) builds that instance and runs invokeSuspend at once.
 * The body has no suspension point, so one pass inserts the item and returns Unit.
 */
package app.content2;

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BlogItemInsertAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlogArticleSource owner;
    public final BlogItemDetailResponse response;
    public final boolean fromFeed;

    @Override
    public final Continuation create(java.lang.Object object, Continuation continuation) {
        return new BlogItemInsertAction(this.owner, this.response, this.fromFeed, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object object, java.lang.Object object2) {
        return ((BlogItemInsertAction)create(((CoroutineScope)object), ((Continuation)object2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        // The suspension marker is fetched but never returned, because nothing in this body
        // suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the failure if the coroutine was resumed with a failed result, so nothing is
        // inserted in that case.
        ResultKt.throwOnFailure(object);
        this.owner.newsDao.insert(this.response.toNewsItem(this.fromFeed));
        return Unit.INSTANCE;
    }

    public BlogItemInsertAction(BlogArticleSource owner, BlogItemDetailResponse response, boolean fromFeed) {
        // Builds an instance with a null completion, for callers that use invoke(scope) directly.
        this(owner, response, fromFeed, null);
    }

    /** Runs the insert once in the given scope (the body never suspends). */
    public final java.lang.Object invoke(java.lang.Object scope) {
        return invokeSuspend(Unit.INSTANCE);
    }

    public BlogItemInsertAction(BlogArticleSource owner, BlogItemDetailResponse response, boolean fromFeed, Continuation continuation) {
        // Arity 2 matches the two arguments of the Function2 invoke.
        super(2, continuation);
        this.owner = owner;
        this.response = response;
        this.fromFeed = fromFeed;
    }
}
