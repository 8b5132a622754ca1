/*
 * Callback run with the boolean answer to a permission check on the timeline details screen; the
 * kind chosen at construction decides what a true answer opens. Kind 0 opens the community of the
 * item's workspace, kind 1 opens the subscription page by its slug, and any other kind routes an
 * event deep link built from the stored host. A false answer makes the activity observe errors
 * instead. Each branch then clears the activity's observers from its own permission live data, so
 * one answer is handled once.
 */
package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import app.deeplink.ActivityNavigator;
import app.deeplink.DeepLinkRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.model2.ArticleParams;
import app.model2.ArticleTarget;
import app.model2.EventContent;
import app.model2.TimelineData;
import app.model2.TimelineItem;
import app.model2.TimelinePage;

public final class TimelineDetailsActionHandler implements Function1 {
   // 0 opens the community, 1 opens the page, anything else opens the event link
   public final int kind;
   public final TimelineDetailsActivity activity;
   public final TimelineItem item;

   public TimelineDetailsActionHandler(TimelineDetailsActivity activity, TimelineItem item, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.item = item;
   }

   public final Object invoke(Object value) {
      // Unboxing means the value must be a non-null Boolean.
      boolean loaded = (Boolean) value;
      switch(this.kind) {
         case 0: {
            if (loaded) {
               ActivityNavigator navigator = this.activity.getNavigator();
               TimelineData payload = this.item.getPayload();
               String workspaceId = null;
               if (payload != null) {
                  TimelinePage workspace = payload.getWorkspace();
                  if (workspace != null) {
                     workspaceId = workspace.getId();
                  }
               }

               // A missing payload, workspace or id still navigates, passing an empty id instead
               // of skipping.
               navigator.openCommunityDetails(workspaceId == null ? "" : workspaceId);
            } else {
               this.activity.observeErrors();
            }

            // The answer's observer goes whether or not navigation happened: each tap observes anew.
            this.activity.getViewModel().getWorkspacePermission().removeObservers(this.activity);
            return Unit.INSTANCE;
         }
         case 1: {
            if (loaded) {
               ActivityNavigator navigator = this.activity.getNavigator();
               TimelineData payload = this.item.getPayload();
               // Navigation happens only when every link to the slug is non-null; otherwise
               // nothing opens, but the observer below still goes.
               if (payload != null) {
                  TimelinePage page = payload.getPage();
                  if (page != null) {
                     ArticleTarget target = page.getTarget();
                     if (target != null) {
                        ArticleParams params = target.getParams();
                        if (params != null) {
                           String slug = params.getSlug();
                           if (slug != null) {
                              navigator.openPageSubscriptionDetail(slug);
                           }
                        }
                     }
                  }
               }
            } else {
               this.activity.observeErrors();
            }

            // Each kind clears only its own permission live data, so the other two checks keep
            // their observers.
            this.activity.getViewModel().getPagePermission().removeObservers(this.activity);
            return Unit.INSTANCE;
         }
         default: {
            if (loaded) {
               DeepLinkRouter router = this.activity.getDeepLinkRouter();
               ActivityNavigator navigator = this.activity.getNavigator();
               TimelineData payload = this.item.getPayload();
               String eventId = null;
               if (payload != null) {
                  EventContent event = payload.getEvent();
                  if (event != null) {
                     eventId = event.getId();
                  }
               }

               // The URL is built even when the id is null; for id 42 it is the scheme, then the
               // stored host, then /events/42.
               StringBuilder url = new StringBuilder();
               url.append("https://");
               url.append(navigator.getSharedPrefsStorage().getHost());
               url.append("/events/");
               url.append(eventId);
               // A null id would be written as the text null, so routing happens only when there
               // is a real id.
               if (eventId != null) {
                  router.handleDeepLink(url.toString());
               }
            } else {
               this.activity.observeErrors();
            }

            // Goes after either branch, as in the other cases.
            this.activity.getViewModel().getEventPermission().removeObservers(this.activity);
            return Unit.INSTANCE;
         }
      }
   }
}
