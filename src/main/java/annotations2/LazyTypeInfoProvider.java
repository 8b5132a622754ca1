/*
 * Supplies a LazyTypeInfo on demand, built from the context's type context and the stored resolver
 * key.
 */
package annotations2;

import lazy.LazyTypeInfo;

import callback.ClickHandler;

import types.TypeResolverKey;

public final class LazyTypeInfoProvider implements ClickHandler {
    public final ArticleTimelineDataSerializer context;
    public final TypeResolverKey resolver;

    public LazyTypeInfoProvider(ArticleTimelineDataSerializer context, TypeResolverKey resolver) {
        this.context = context;
        this.resolver = resolver;
    }

    @Override
    public Object invoke() {
        // Each invoke builds a new instance, reading typeContext from the context at call time.
        return new LazyTypeInfo(this.context.typeContext, this.resolver);
    }
}
