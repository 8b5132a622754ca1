/*
 * Click handler on a timeline item that reports a sender to ClickSender: variant 0 reports the
 * item's author, and any other variant reports its recipient.
 */
package app.chat.ui;

import android.view.View;

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse;

import app.model2.TimelineItem;
import app.timeline2.ClickSender;

public final class SenderClickListener implements View.OnClickListener {
   public final int variant;
   public final TimelineItem item;
   public final ClickSender clickSender;

   public SenderClickListener(TimelineItem item, ClickSender clickSender, int variant) {
      this.variant = variant;
      this.item = item;
      this.clickSender = clickSender;
   }

   @Override
   public final void onClick(View view) {
      int variant = this.variant;
      ClickSender clickSender = this.clickSender;
      TimelineItem item = this.item;
      switch(variant) {
      case 0:
         // getAuthor() is dereferenced without a check, so variant 0 requires the item to have an
         // author.
         clickSender.onSenderClicked(item.getAuthor().toSender());
         return;
      default:
         SenderItemResponse recipient = item.getRecipient();
         // A null recipient makes the click do nothing.
         if (recipient != null) {
            clickSender.onSenderClicked(recipient.toSender());
         }
         return;
      }
   }
}
