/*
 * Saved state for BlogArticleSource.fetchWidgetArticles: ten objects, a map, two iterators, a
 * string, a flag and three ints outlive each suspension, so iterations in progress can continue
 * where they stopped.
 */
package app.content2;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingContinuation extends ContinuationImpl {

    public Object secondObject;
    public Map savedMap;
    public Object thirdObject;
    public Iterator firstIterator;
    public Object fourthObject;
    public Object fifthObject;
    public Object sixthObject;
    public Object seventhObject;
    public Iterator secondIterator;
    public String savedString;
    public Object firstObject;
    public Object eighthObject;
    public Object ninthObject;
    public Object tenthObject;
    public boolean savedFlag;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public Object result;
    public int label;
    public final BlogArticleSource source;

    public PagingContinuation(BlogArticleSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // The three arguments are null, null and false on re-entry; the label's sign bit, set just
        // above, marks this as a resumed call rather than a first one.
        return this.source.fetchWidgetArticles(null, null, false, this);
    }
}
