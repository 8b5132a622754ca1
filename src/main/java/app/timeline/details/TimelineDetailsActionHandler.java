package app.timeline.details;

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity;
import app.deeplink.ActivityNavigator;
import app.deeplink.DeepLinkRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import app.model2.ArticleParams;
import app.model2.ArticleTarget;
import app.model2.EventContent;
import app.model2.TimelineData;
import app.model2.TimelineItem;
import app.model2.TimelinePage;

/**
 * Callback taking a Boolean; the kind value picks which navigation it runs.
 */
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
      boolean loaded = (Boolean) value;
      switch(this.kind) {
         case 0: {
            KProperty[] properties = TimelineDetailsActivity.delegatedProperties;
            if (loaded) {
               ActivityNavigator navigator = this.activity.getActivityNavigator();
               TimelineData payload = this.item.payload;
               String workspaceId = null;
               if (payload != null) {
                  TimelinePage workspace = payload.workspace;
                  if (workspace != null) {
                     workspaceId = workspace.id;
                  }
               }

               // A missing workspace id is passed as an empty string rather than null.
               navigator.openCommunityDetails(workspaceId == null ? "" : workspaceId);
            } else {
               // A false value shows errors instead of navigating.
               this.activity.observeErrors();
            }

            // The view model event fires whether or not navigation happened.
            this.activity.getViewModel().communityEvent.call(this.activity);
            return Unit.INSTANCE;
         }
         case 1: {
            KProperty[] properties = TimelineDetailsActivity.delegatedProperties;
            if (loaded) {
               ActivityNavigator navigator = this.activity.getActivityNavigator();
               TimelineData payload = this.item.payload;
               // Navigation happens only when every link to the slug is non-null; otherwise
               // nothing opens, but the event below still fires.
               if (payload != null) {
                  TimelinePage page = payload.page;
                  if (page != null) {
                     ArticleTarget target = page.target;
                     if (target != null) {
                        ArticleParams params = target.params;
                        if (params != null) {
                           String slug = params.slug;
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

            this.activity.getViewModel().pageEvent.call(this.activity);
            return Unit.INSTANCE;
         }
         default: {
            KProperty[] properties = TimelineDetailsActivity.delegatedProperties;
            if (loaded) {
               DeepLinkRouter router = this.activity.getDeepLinkRouter();
               ActivityNavigator navigator = this.activity.getActivityNavigator();
               TimelineData payload = this.item.payload;
               String eventId = null;
               if (payload != null) {
                  EventContent event = payload.event;
                  if (event != null) {
                     eventId = event.id;
                  }
               }

               StringBuilder url = new StringBuilder();
               url.append("https://");
               url.append(navigator.sharedPrefs.getHost());
               url.append("/events/");
               url.append(eventId);
               DeepLinkRouter.openUrl$default(router, url.toString(), null, null, null, null, 30);
            } else {
               this.activity.observeErrors();
            }

            // Fires after either branch, as in the other cases.
            this.activity.getViewModel().eventEvent.call(this.activity);
            return Unit.INSTANCE;
         }
      }
   }
}
