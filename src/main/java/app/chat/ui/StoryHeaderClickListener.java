/*
 * Click handler that passes a held list of stories and an except flag to a StoryHeaderView through
 * setStories.
 */
package app.chat.ui;

import android.view.View;

import com.quaranix.messenger.android.views.StoryHeaderView;

import java.util.ArrayList;

public final class StoryHeaderClickListener implements View.OnClickListener {
   public final int variant;
   public final StoryHeaderView view;
   public final boolean except;
   public final ArrayList list;

   public StoryHeaderClickListener(StoryHeaderView view, boolean except, ArrayList list, int variant) {
      this.variant = variant;
      this.view = view;
      this.except = except;
      this.list = list;
   }

   @Override
   public final void onClick(View v) {
      int variant = this.variant;
      ArrayList list = this.list;
      boolean except = this.except;
      StoryHeaderView view = this.view;
      // Both branches make the same call, so variant does not change the outcome; each click
      // passes the list reference given to the constructor.
      switch(variant) {
      case 0:
         view.setStories(list, except);
         return;
      default:
         view.setStories(list, except);
         return;
      }
   }
}
