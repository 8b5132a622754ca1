/*
 * Coroutine body that applies a comment count update to the article the view model currently
 * holds. It reads the latest result from the wiki app LiveData and, if there is one, runs a
 * CommentCountUpdate built from mode and the article id against the repository's database. If the
 * LiveData has no value yet, nothing happens. The body never suspends.
 */
package app.wiki;

import com.quaranix.messenger.android.io.persistence.data.WikiArticle;

import app.persistence.CommentCountUpdate;

import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import analytics.BaseResult;

public final class WikiArticleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed unchanged as the first argument of CommentCountUpdate; create copies it into each new
     * instance.
     */
    public final int mode;
    public final WikiAppViewModel viewModel;

    public WikiArticleCoroutine(WikiAppViewModel wikiAppViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = wikiAppViewModel;
        this.mode = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WikiArticleCoroutine(this.viewModel, this.mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WikiArticleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        WikiAppViewModel viewModel = this.viewModel;
        BaseResult baseResult = (BaseResult) viewModel.getWikiAppLiveData().getValue();
        if (baseResult != null) {
            WikiAppRepository wikiAppRepository = viewModel.getWikiAppRepository();
            WikiArticle wikiArticle = (WikiArticle) baseResult.getValue();
            // A result that holds no article still runs the update, with a null id.
            String string = wikiArticle != null ? wikiArticle.getId() : null;
            // performBlocking is called with read-only set to false and in-transaction set to
            // true, so the update runs as a write transaction and blocks the thread this body runs
            // on until it finishes.
            CommentCountUpdate commentCountUpdate = new CommentCountUpdate(mode, string, 3);
            // Runs the update on the wiki DAO's database.
            DBUtil.performBlocking(wikiAppRepository.getWikiDao().getDatabase(), false, true, commentCountUpdate);
        }
        return Unit.INSTANCE;
    }
}
