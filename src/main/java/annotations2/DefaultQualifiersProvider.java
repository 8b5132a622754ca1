/*
 * Defers computing default type qualifiers: invoke reads the annotations of the stored element and
 * passes them, with the owner, to EmitContinuation.
 */
package annotations2;

import callback.ClickHandler;

import model.AnnotatedElement;

import annotation.AnnotationList;

public final class DefaultQualifiersProvider implements ClickHandler {
    public final AnnotatedElement annotated;
    public final ArticleFragment owner;

    public DefaultQualifiersProvider(ArticleFragment owner, AnnotatedElement annotated) {
        this.owner = owner;
        this.annotated = annotated;
    }

    @Override // functions.ClickHandler
    public Object invoke() {
        // Annotations are read from the element only when invoke runs, never in the constructor.
        AnnotationList annotationList = this.annotated.getAnnotations();
        return EmitContinuation.computeNewDefaultTypeQualifiers(this.owner, annotationList);
    }
}
