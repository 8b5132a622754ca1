/*
 * Coroutine body that checks whether any likes exist for a target and reports it to NewsViewModel:
 * it counts likes for the id and type through the comment DAO wrapper and posts TRUE to
 * getCurrentItem when the count is positive, FALSE otherwise.
 */
package app.news;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TargetCountCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String targetId;
    public final NewsViewModel viewModel;
    public final TargetTypeEnum targetType;

    public TargetCountCheck(String targetId, NewsViewModel viewModel, TargetTypeEnum targetType, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.targetId = targetId;
        this.viewModel = viewModel;
        this.targetType = targetType;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create ignores its scope argument and builds a fresh job from the three stored values.
        return new TargetCountCheck(this.targetId, this.viewModel, this.targetType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TargetCountCheck) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        // With a null id nothing is counted or posted, so observers keep their previous value.
        if (this.targetId != null) {
            TargetTypeEnum targetTypeEnum = this.targetType;
            NewsViewModel newsViewModel = this.viewModel;
            // Example: a count of 3 posts TRUE; a count of 0 posts FALSE, and so would a negative
            // one.
            if (newsViewModel.getCommentDaoWrapper().countTargetLikes(this.targetId, targetTypeEnum) > 0) {
                newsViewModel.getCurrentItem().postValue(Boolean.TRUE);
            } else {
                newsViewModel.getCurrentItem().postValue(Boolean.FALSE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
