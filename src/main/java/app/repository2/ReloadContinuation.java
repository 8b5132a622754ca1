/*
 * Suspended state of WidgetRepository.loadWikiArticle, which keeps the widget in savedClient and
 * one more local in L$0.
 */
package app.repository2;

import app.model2.Widget;

public final class ReloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Widget savedClient;

  public Object result;

  public Object L$0;

  public int label;

  public final WidgetRepository this$0;

  public ReloadContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The sign bit marks a resumption, so loadWikiArticle continues at label without reading the
    // null argument.
    return this.this$0.loadWikiArticle(null, this);
  }
}
