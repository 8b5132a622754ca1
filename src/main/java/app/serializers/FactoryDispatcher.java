/*
 * Produces one of thirty values from a single class. The constructor stores an int, and each call
 * to invoke() switches on that int. Selectors 0 to 15 and 18 to 28 return whatever static
 * serializer helpers on receive and send model types produce. Selectors 16 and 17 build new list
 * item decorations with spacing in pixels. Any other int falls through to the SendMessageRequest
 * attachments serializer. Nothing is stored between calls, so every invoke() runs its branch
 * again.
 */
package app.serializers;

import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemReportedResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.ItemShared;
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.LikeResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelineLikeWebSocketResponse.UpdatedResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse.TimelinePollWebSocketResponse.Updated;
import com.quaranix.messenger.android.io.model.receive.WebSocketTimelineItemCreatedResponse;
import com.quaranix.messenger.android.io.model.receive.WidgetLayoutResponse;
import com.quaranix.messenger.android.io.model.receive.WidgetLayoutSettingsResponse;
import com.quaranix.messenger.android.io.model.receive.WidgetRowResponse;
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse;
import com.quaranix.messenger.android.io.model.send.AnalyticsPayloadRequest;
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest;
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest;
import com.quaranix.messenger.android.io.model.send.LatestBlogArticleListRequest;
import com.quaranix.messenger.android.io.model.send.PostCommentRequest;
import com.quaranix.messenger.android.io.model.send.ReportItemRequest;
import com.quaranix.messenger.android.io.model.send.SendMessageRequest;
import app.lifecycle2.DimensionUtils;
import app.recycler.BottomSpacingItemDecoration;
import app.recycler.SpacingItemDecoration;
import home.contacts.HomeContactsFragment;

/* Shared lazy factory; the selector id picks which value is built. */
public final class FactoryDispatcher implements be.a_2 {
    /**
     * Fixed at construction, and it alone decides the branch invoke() takes. Selectors 0 to 28
     * have their own cases. Every other value, such as 29 or -1, goes to the default.
     */
    public final int selectorId;

    /**
     * Accepts any int without checking it. An out-of-range id shows up only later, as the default
     * result from invoke().
     */
    public FactoryDispatcher(int i) {
        this.selectorId = i;
    }

    /**
     * Overrides the single no-argument method of the implemented interface, which is why the
     * result is typed Object. Callers must cast the result to the type that their selector yields.
     */
    @Override
    public final Object invoke() {
        // Each number is a fixed key. Renumbering or reordering cases changes what every holder of
        // that number receives, even though the code still compiles.
        switch (this.selectorId) {
            case 0:
                return ItemReportedResponse.eventSerializer();
            case 1:
                return ItemReportedResponse.typeSerializer();
            case 2:
                return ItemShared.typeSerializer();
            case 3:
                return ItemShared.eventSerializer();
            case 4:
                return LikeResponse.typeSerializer();
            case 5:
                return LikeResponse.eventSerializer();
            case 6:
                return UpdatedResponse.typeSerializer();
            case 7:
                return UpdatedResponse.eventSerializer();
            case 8:
                // Updated has three helpers reached from here, at cases 8, 9 and 10, while each of
                // the other response types above has at most two.
                return Updated.eventSerializer();
            case 9:
                return Updated.typeSerializer();
            case 10:
                return Updated.mapSerializer();
            case 11:
                return WebSocketTimelineItemCreatedResponse.itemTypeSerializer();
            case 12:
                // Cases 12 to 15 call helpers on widget and wiki response types rather than on
                // WebSocket types.
                return WidgetLayoutResponse.createWidgetsSerializer();
            case 13:
                return WidgetLayoutSettingsResponse.createRowsSerializer();
            case 14:
                return WidgetRowResponse.childSerializers();
            case 15:
                return WikiArticleResponse.createTranslationsSerializer();
            case 16:
                {
                    ie.w_2[] properties = HomeContactsFragment.delegatedProperties;
                    // A new SpacingItemDecoration is created on every invoke(), using
                    // DimensionUtils.dpToPx(4), true and 0 as its arguments. Holders should
                    // therefore keep the result instead of calling invoke() again for each use.
                    return new SpacingItemDecoration(DimensionUtils.dpToPx(4), true, 0);
                }
            case 17:
                {
                    ie.w_2[] properties = HomeContactsFragment.delegatedProperties;
                    // Like case 16, this builds a fresh BottomSpacingItemDecoration each time,
                    // with DimensionUtils.dpToPx(80) as its only argument.
                    return new BottomSpacingItemDecoration(DimensionUtils.dpToPx(80));
                }
            case 18:
                // From here on, the helpers come from request types in the send package, whereas
                // cases 0 to 15 use receive-package types.
                return AnalyticsPayloadRequest.entityTypeSerializer();
            case 19:
                return CreateChannelRequest.channelTypeSerializer();
            case 20:
                return CreateChannelRequest.memberIdsSerializer();
            case 21:
                return CreateTimelinePostRequest.recipientIdsSerializer();
            case 22:
                return CreateTimelinePostRequest.attachmentsSerializer();
            case 23:
                return CreateTimelinePostRequest.fileLibraryAttachmentsSerializer();
            case 24:
                return LatestBlogArticleListRequest.idsSerializer();
            case 25:
                return LatestBlogArticleListRequest.typesSerializer();
            case 26:
                return PostCommentRequest.fileLibraryAttachmentsSerializer();
            case 27:
                return PostCommentRequest.attachmentsSerializer();
            case 28:
                return ReportItemRequest.targetTypeSerializer();
            // Catches selector 29 and any unknown id. An unexpected number returns the
            // SendMessageRequest attachments serializer rather than throwing.
            default:
                return SendMessageRequest.attachmentsSerializer();
        }
    }
}
