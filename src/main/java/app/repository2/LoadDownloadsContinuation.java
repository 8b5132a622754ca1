/*
 * Suspended state of WidgetRepository.loadDownloads; besides label and result, only the widget in
 * savedClient is kept across the suspension.
 */
package app.repository2;

import app.model2.Widget;

public final class LoadDownloadsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Widget savedClient;

  public Object result;

  public int label;

  public final WidgetRepository this$0;

  public LoadDownloadsContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The sign bit tells loadDownloads to resume from label, so the null argument is not read.
    return this.this$0.loadDownloads(null, this);
  }
}
