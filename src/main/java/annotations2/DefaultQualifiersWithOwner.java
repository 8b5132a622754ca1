/*
 * Defers computing default type qualifiers for an owner and an annotation list captured at
 * construction; invoke hands both to EmitContinuation and returns its result.
 */
package annotations2;

import callback.ClickHandler;

import annotation.AnnotationList;

public final class DefaultQualifiersWithOwner implements ClickHandler {
    public final ArticleFragment owner;
    public final AnnotationList annotations;

    public DefaultQualifiersWithOwner(ArticleFragment owner, AnnotationList annotations) {
        this.owner = owner;
        this.annotations = annotations;
    }

    @Override
    public Object invoke() {
        return EmitContinuation.computeNewDefaultTypeQualifiers(this.owner, this.annotations);
    }
}
