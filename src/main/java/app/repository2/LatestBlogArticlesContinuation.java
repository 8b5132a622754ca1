/*
 * Suspended state of WidgetRepository.loadLatestBlogArticles: savedClient keeps the widget and L$0
 * and L$1 keep two more locals needed after the awaited call.
 */
package app.repository2;

import app.model2.Widget;

public final class LatestBlogArticlesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Widget savedClient;

  public Object result;

  public Object L$0;

  public Object L$1;

  public int label;

  public final WidgetRepository this$0;

  public LatestBlogArticlesContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // With the sign bit set, loadLatestBlogArticles resumes from label and takes its inputs from
    // the saved fields, not from the null argument.
    return this.this$0.loadLatestBlogArticles(null, this);
  }
}
