/*
 * Holds, besides the label and the value it was resumed with, a map, an iterator, a list, seven
 * ints and two flags for CommentRepository.loadSubComments. Keeping the iterator lets a loop that
 * suspended partway through continue from the next element.
 */
package app.content2;

import app.comments.CommentRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a paused loadSubComments call; the fields keep the locals that must survive each
 * suspension.
 */
public final class PagedCollectContinuation extends ContinuationImpl {

    public Object thirdObject;
    public Map savedMap;
    public Object fourthObject;
    public Iterator savedIterator;
    public Object fifthObject;
    public Object sixthObject;
    public List savedList;
    public int firstInt;
    public int secondInt;
    public Object firstObject;
    public Object secondObject;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;
    public int sixthInt;
    public int seventhInt;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public int label;
    public final CommentRepository repository;

    public PagedCollectContinuation(CommentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // The five arguments are passed as null, zero and false, so the resumed call gets its
        // inputs only from this object.
        return this.repository.loadSubComments(null, 0, 0, false, false, this);
    }
}
