/*
 * Suspended state of WidgetRepository.loadLatestWikiArticles; savedClient keeps the widget and L$0
 * holds one more local across the suspension.
 */
package app.repository2;

import app.model2.Widget;

public final class LatestWikiArticlesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Widget savedClient;

  public Object result;

  public Object L$0;

  public int label;

  public final WidgetRepository this$0;

  public LatestWikiArticlesContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // Setting the sign bit lets loadLatestWikiArticles resume from label and skip the null
    // argument in favour of the saved fields.
    return this.this$0.loadLatestWikiArticles(null, this);
  }
}
