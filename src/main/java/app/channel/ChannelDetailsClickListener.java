/*
 * Click handler for the single channel details screen: variant 0 closes the activity with
 * finish(), and any other variant opens its leave dialog through showLeaveDialog(false).
 */
package app.channel;

import android.view.View;

import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity;

public final class ChannelDetailsClickListener implements View.OnClickListener {
   public final int variant;
   public final ChannelSingleDetailsActivity activity;

   public ChannelDetailsClickListener(ChannelSingleDetailsActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      int variant = this.variant;
      ChannelSingleDetailsActivity activity = this.activity;
      // Only 0 is special here, so every other value, negative ones included, shows the dialog.
      switch(variant) {
      case 0:
         activity.finish();
         return;
      default:
         activity.showLeaveDialog(false);
         return;
      }
   }
}
