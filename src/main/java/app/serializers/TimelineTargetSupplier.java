/*
 * Uses the same dispatch pattern as a ClickHandler: the int passed at construction selects one
 * static call on a story, target, teaser or timeline model type, and invoke() returns its result
 * as an untyped Object. Most branches return serializers for nested fields. Codes 10 and 28
 * instead call empty() or getEmpty(), and code 18 returns the enum's own serializer, so callers
 * must know what each code yields.
 */
package app.serializers;

import callbacks.ClickHandler;

import com.quaranix.messenger.android.io.model.receive.StoryStandAloneResponse;
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse;
import com.quaranix.messenger.android.io.model.receive.SubscriptionsSendersResponse;
import com.quaranix.messenger.android.io.model.receive.Target;
import com.quaranix.messenger.android.io.model.receive.TargetDataResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.io.model.receive.Teaser;
import com.quaranix.messenger.android.io.model.receive.TeaserWidgetSettingsResponse;
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse;
import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public final class TimelineTargetSupplier implements ClickHandler {
    /**
     * Final selector read by invoke(); it is fixed per instance, and its meaning depends only on
     * the case order below.
     */
    public final int kind;

    public TimelineTargetSupplier(int i) {
        this.kind = i;
    }

    // Returns the value produced by the static factory selected by kind.
    @Override
    public final Object invoke() {
        // For example, kind 13 returns TargetDataResponse.getRecipientsSerializer() while kind 21
        // returns TimelineItemResponse.getRecipientsSerializer(). Codes 13 to 17 and 21 to 25
        // mirror each other field by field, yet the codes are not interchangeable across the two
        // groups.
        switch (this.kind) {
            case 0:
                return StoryStandAloneResponse.channelsSerializer();
            case 1:
                return StoryStandAloneResponse.targetSegmentsSerializer();
            case 2:
                return StoryStandAloneResponse.approvalsSerializer();
            case 3:
                return StoryStandAloneResponse.storyContentsSerializer();
            case 4:
                return StoryStandAloneResponse.teaserMediaSerializer();
            case 5:
                return StoryStandAloneResponse.badgesSerializer();
            case 6:
                return StoryStandAloneResponse.topicsSerializer();
            case 7:
                return StoryStandAloneResponse.contentLanguagesSerializer();
            case 8:
                return StoryTargetItemResponse.segmentsSerializer();
            case 9:
                return StoryTargetItemResponse.memberOfSerializer();
            // Unlike its neighbours, this branch returns StoryTargetItemResponse.empty() rather
            // than calling a serializer factory.
            case 10:
                return StoryTargetItemResponse.empty();
            case 11:
                return SubscriptionsSendersResponse.pageSerializer();
            case 12:
                return Target.paramsSerializer();
            case 13:
                return TargetDataResponse.getRecipientsSerializer();
            case 14:
                return TargetDataResponse.getItemTypeSerializer();
            case 15:
                return TargetDataResponse.getAttachmentsSerializer();
            case 16:
                return TargetDataResponse.getLinkPreviewsSerializer();
            case 17:
                return TargetDataResponse.getVideoPreviewsSerializer();
            case 18:
                return TargetTypeEnum.serializer();
            case 19:
                return Teaser.childSerializer();
            case 20:
                return TeaserWidgetSettingsResponse.childSerializers();
            case 21:
                return TimelineItemResponse.getRecipientsSerializer();
            case 22:
                return TimelineItemResponse.getItemTypeSerializer();
            case 23:
                return TimelineItemResponse.getAttachmentsSerializer();
            case 24:
                return TimelineItemResponse.getLinkPreviewsSerializer();
            case 25:
                return TimelineItemResponse.getVideoPreviewsSerializer();
            case 26:
                return TimelineItemResponse.getCommentsResponseSerializer();
            case 27:
                return TimelineItemResponse.getPraisedSendersSerializer();
            // Returns TimelineItemResponse.getEmpty() instead of a serializer.
            case 28:
                return TimelineItemResponse.getEmpty();
            // Reached by every code outside 0 to 28, such as 29 or -1, so an unknown code produces
            // TimelineItemType.createSerializer() with no error raised by the switch.
            default:
                return TimelineItemType.createSerializer();
        }
    }
}
