/*
 * No-argument action bound to an InputBox. Variants 0 to 2 forward clear, attach and cancel
 * requests to the box's current InputBoxListener; variant 3 enables the send button and any other
 * variant disables it. Each call returns Unit.INSTANCE.
 */
package app.chat.ui;

import callback.ClickHandler;

import com.quaranix.messenger.android.views.InputBox;

import kotlin.Unit;

public final class InputBoxAction implements ClickHandler {
   public final int variant;
   public final InputBox box;

   public InputBoxAction(InputBox box, int variant) {
      this.variant = variant;
      this.box = box;
   }

   @Override
   public final Object invoke() {
      int variant = this.variant;
      Object result;
      InputBox inputBox;
      switch(variant) {
      case 0:
         inputBox = this.box;
         InputBoxListener clearListener = inputBox.onInputBoxListener;
         // The listener is read from the box at call time and may be null, in which case the
         // request is dropped.
         if (clearListener != null) {
            clearListener.onClear();
         }

         result = Unit.INSTANCE;
         break;
      case 1:
         inputBox = this.box;
         InputBoxListener attachListener = inputBox.onInputBoxListener;
         if (attachListener != null) {
            attachListener.onOpenAttach();
         }

         result = Unit.INSTANCE;
         break;
      case 2:
         inputBox = this.box;
         InputBoxListener cancelListener = inputBox.onInputBoxListener;
         if (cancelListener != null) {
            cancelListener.onCancel();
         }

         result = Unit.INSTANCE;
         break;
      case 3:
         inputBox = this.box;
         // setEnabled runs before the background lookup, so getSendButtonBackground is called with
         // the button already in its new enabled state.
         inputBox.binding.sendButton.setEnabled(true);
         inputBox.binding.sendButton.setBackground(inputBox.getContext().getDrawable(ViewHelper.getSendButtonBackground(inputBox)));
         result = Unit.INSTANCE;
         break;
      default:
         inputBox = this.box;
         // Every variant other than 0 to 3 lands here and disables sending.
         inputBox.binding.sendButton.setEnabled(false);
         inputBox.binding.sendButton.setBackground(inputBox.getContext().getDrawable(ViewHelper.getSendButtonBackground(inputBox)));
         result = Unit.INSTANCE;
      }

      return result;
   }
}
