package app.chat.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.quaranix.messenger.android.views.AttachmentWithPreview;

import animation.AnimationCallbackBridge;
import checkbox.AnimatedCheckBox;

/**
 * One callback type shared by three views, selected by variant; casting assumes the view matches
 * its variant.
 */
/**
 * Variants of DrawableCallback, an R8-merged Animatable2Compat callback, that no built file creates:
 * 0, the comment image's GIF preview, and 1, the library's animated check box.
 * They go back into DrawableCallback as a creating site comes in.
 */
public final class MergedDrawableCallback {
   public AnimationCallbackBridge platformCallback;
   public final int variant;
   public final View view;

   public MergedDrawableCallback(View view, int variant) {
      this.variant = variant;
      this.view = view;
   }

   public final void showIndicator(Drawable drawable) {
      switch(this.variant) {
      case 0:
         ((AttachmentWithPreview)this.view).getBinding().playIndicator.setVisibility(0);
         return;
      case 1:
         {
            ColorStateList tintList = ((AnimatedCheckBox)this.view).buttonTintList;
            // Without a tint list the drawable keeps its own colors.
            if (tintList != null) {
               drawable.setTintList(tintList);
            }
            return;
         }
      default:
         return;
      }
   }

   /**
    * Only the checkbox variant tints; others ignore the call.
    */
   public void applyTint(Drawable drawable) {
      switch(this.variant) {
      case 1:
         {
            AnimatedCheckBox checkBox = (AnimatedCheckBox)this.view;
            ColorStateList tintList = checkBox.buttonTintList;
            if (tintList != null) {
               // Picks the color for the checkbox's current state, falling back to the default
               // color.
               drawable.setTint(tintList.getColorForState(checkBox.currentDrawableState, tintList.getDefaultColor()));
            }
            return;
         }
      default:
         return;
      }
   }

   /**
    * Intentionally does nothing for every variant.
    */
   public final void reset(Drawable drawable) {
   }
}
