package app.chat.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * The animation callback of a chat row's GIF (variant 2, the row's ImageViewHolder): once the GIF
 * has played its loops, the row's play button shows. R8 merged two more variants into this class,
 * which no built file creates; they stand in MergedDrawableCallback.java.
 */
public final class DrawableCallback extends Animatable2Compat.AnimationCallback {
   public final int variant;
   public final View view;

   public DrawableCallback(View view, int variant) {
      this.variant = variant;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Drawable drawable) {
      switch(this.variant) {
      default:
         ((ImageViewHolder)this.view).getGifPlayButton().setVisibility(0);
         return;
      }
   }

   /**
    * Intentionally does nothing for every variant.
    */
   public final void reset(Drawable drawable) {
   }
}
