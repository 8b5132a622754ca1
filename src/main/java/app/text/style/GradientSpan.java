/*
 * Text span whose look comes from a brush: on each draw-state update it passes the paint and the
 * width value to PaintUtil.applyAlpha, then installs a shader that a lazy factory bound to this
 * span creates on first use.
 */
package app.text.style;

import factory.LazyFactory;

import state.ComposeHelpers;
import state.ComposeStateFlow;
import state.LazyValue;

import ui.text.PaintUtil;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import geometry.ColorValue;

import brush.Brush2;

public final class GradientSpan
  extends CharacterStyle
  implements UpdateAppearance
{
  public final Brush2 brush;
  public final float width;
  public final ComposeStateFlow color;
  public final LazyValue shader;

  public GradientSpan(Brush2 pBrush, float pWidth)
  {
    this.brush = pBrush;
    this.width = pWidth;
    this.color = ComposeHelpers.stateFlow(new ColorValue(9205357640488583168L));
    // Assigned last, so the factory that receives this span finds brush, width and color already
    // set.
    shader = ComposeHelpers.lazy(new LazyFactory(this, 22));
  }

  @Override
  public final void updateDrawState(TextPaint pPaint)
  {
    PaintUtil.applyAlpha(pPaint, width);
    pPaint.setShader((Shader)shader.getValue());
  }
}
