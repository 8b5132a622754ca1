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
public final class DrawableCallback {
   public AnimationCallbackBridge platformCallback;
   public final int variant;
   public final View view;

   public DrawableCallback(View view, int variant) {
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
         ((GifAttachmentView)this.view).getGifPlayButton().setVisibility(0);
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
