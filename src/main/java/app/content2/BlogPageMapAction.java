/*
 * Coroutine body that receives a Retrofit response, maps every BlogItemResponse in its
 * ContentResponse body to a news item, and stores them all with one insertAll call on the owner's
 * news DAO. create keeps the response in scope, and invokeSuspend reads it back from there, so
 * create must run before invokeSuspend. The body's result is the ContentResponse itself, or null
 * when the response had no body.
 */
package app.content2;

import com.quaranix.messenger.android.io.model.receive.BlogItemResponse;
import com.quaranix.messenger.android.io.model.receive.ContentResponse;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.dao.BaseDao;

public final class BlogPageMapAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String cursor;
    public final String feedId;
    public final boolean reversed;
    public final BlogArticleSource owner;
    /**
     * Set only by create; invokeSuspend casts it to retrofit2.Response, so it must be filled
     * before the body runs.
     */
    public java.lang.Object scope;

    public BlogPageMapAction(BlogArticleSource owner, boolean reversed, String feedId, String cursor, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.reversed = reversed;
        this.feedId = feedId;
        this.cursor = cursor;
    }

    @Override
    public final Continuation create(java.lang.Object object, Continuation continuation) {
        BlogPageMapAction action = new BlogPageMapAction(owner, this.reversed, this.feedId, this.cursor, continuation);
        action.scope = object;
        return action;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object object, java.lang.Object object2) {
        return ((BlogPageMapAction)create(((retrofit2.Response)object), ((Continuation)object2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        retrofit2.Response response = (retrofit2.Response) scope;
        ContentResponse content = (ContentResponse) response.body();
        // A null body and a null content list are handled alike: both become an empty list, and
        // insertAll is still called with zero items.
        Iterable contentList = content != null ? content.getContent() : null;
        if (contentList == null) {
            contentList = CollectionsKt.emptyList();
        }
        BaseDao state = owner.newsDao;
        // Presizes to the list's size when it is a Collection, or to 10 otherwise.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentList, 10));
        for (BlogItemResponse item : (Iterable<BlogItemResponse>) contentList) {
            // The first flag is the negation of reversed: reversed=false passes true. feedId and
            // cursor are passed to every item unchanged.
            java.lang.Object newsItem = item.toNewsItem(!this.reversed, this.feedId, this.cursor);
            list.add(newsItem);
        }
        state.insertAll(list);
        // Returns the response body, not the mapped news items.
        return content;
    }
}
