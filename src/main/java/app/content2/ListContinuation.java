/*
 * Saved state for FeedRepository.loadFeaturedPosts: a list and five objects survive a suspension.
 * invokeSuspend resumes by calling loadFeaturedPosts with null for both arguments, so the resumed
 * call depends on these fields rather than on its parameters.
 */
package app.content2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {

    public Object thirdObject;
    public List savedList;
    public Object fourthObject;
    public Object fifthObject;
    public Object result;
    public int label;
    public Object firstObject;
    public Object secondObject;
    public final FeedRepository repository;

    public ListContinuation(FeedRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadFeaturedPosts(null, null, this);
    }
}
