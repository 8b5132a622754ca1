/*
 * Walks a tree in pre-order through one flat Iterator. The function maps each item to an iterator
 * over its children, D is the iterator currently being read, and the list i holds the parent
 * iterators to return to.
 */
package w2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class w_2 implements Iterator, KMappedMarker {
    public final Function1 e;
    public final ArrayList i;
    public Iterator D;

    public w_2(Iterator rootIterator, Function1 childIterators) {
        this.e = childIterators;
        i = new ArrayList<>();
        D = rootIterator;
    }

    @Override
    public final boolean hasNext() {
        // Checking only D is enough, because next never leaves an exhausted D behind while the
        // stack still holds a parent.
        return D.hasNext();
    }

    @Override
    public final Object next() {
        Object item = D.next();
        Iterator childIterator = (Iterator) e.invoke(item);
        ArrayList stack = this.i;
        // A null or empty child iterator marks a leaf. For example, root items A and B, with A
        // having the child a1, give A, a1, B: after a1 the exhausted child is dropped and the root
        // resumes.
        if (childIterator != null && childIterator.hasNext()) {
            stack.add(D);
            D = childIterator;
            return item;
        }
        // climb back up to the nearest parent iterator that still has items
        while (!D.hasNext() && !stack.isEmpty()) {
            D = (Iterator) CollectionsKt.last(stack);
            CollectionsKt.removeLast(stack);
        }
        return item;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
