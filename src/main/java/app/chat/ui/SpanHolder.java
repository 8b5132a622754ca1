package app.chat.ui;

import android.text.style.ForegroundColorSpan;

/**
 * Mutable pair of a color span and its color, left for the owner to fill.
 */
public final class SpanHolder {
  public ForegroundColorSpan span;

  public int color;

  /** The Spanned flags the span is set with. */
  public int flags;
}
