/*
 * Maps a small integer code to one static factory on a received-model type, and exposes that
 * choice through the ClickHandler invoke() callback. The code is picked once at construction and
 * stored in kind. Each invoke() call then switches on it, calls the matching static method and
 * returns the result as a plain Object, so the caller must know which type to cast to. Codes 0 to
 * 28 each pick one factory, and every other value goes to the default branch.
 */
package app.serializers;

import callbacks.ClickHandler;

import com.quaranix.messenger.android.io.model.receive.Localization;
import com.quaranix.messenger.android.io.model.receive.ManifestResponse;
import com.quaranix.messenger.android.io.model.receive.MediaWidgetSettingsResponse;
import com.quaranix.messenger.android.io.model.receive.MessageResponse;
import com.quaranix.messenger.android.io.model.receive.PageFeedResponse;
import com.quaranix.messenger.android.io.model.receive.PageItemResponse;
import com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse;
import com.quaranix.messenger.android.io.model.receive.PollDataResponse;
import com.quaranix.messenger.android.io.model.receive.PollWidgetSettingsResponse;
import com.quaranix.messenger.android.io.model.receive.PreviewStatusContent;
import com.quaranix.messenger.android.io.model.receive.PreviewStatusResponse;
import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticleContentResponse;
import com.quaranix.messenger.android.io.model.receive.SavedBookmarksResponse;
import com.quaranix.messenger.android.io.model.receive.SearchAggregationsResponse;
import com.quaranix.messenger.android.io.model.receive.SearchGroupResponse;
import com.quaranix.messenger.android.io.model.receive.SectionResponse;
import com.quaranix.messenger.android.io.model.receive.SendersResponse;
import com.quaranix.messenger.android.io.model.receive.SsoSettingsResponse;
import com.quaranix.messenger.android.io.model.receive.StoryStandAloneResponse;

public final class ContentSupplier implements ClickHandler {
    /**
     * Positional selector for the switch in invoke(). It is final, so an instance always resolves
     * to the same factory. Inserting or reordering cases would shift what every existing code
     * means.
     */
    public final int kind;

    /**
     * Accepts any int without a range check; the default branch decides what unlisted values do.
     */
    public ContentSupplier(int i) {
        this.kind = i;
    }

    // Returns the value produced by the static factory selected by kind.
    @Override
    public final Object invoke() {
        // Cases are grouped by owning class in alphabetical order. For example, kind 5 calls
        // PageFeedResponse.blogItemsSerializer() and kind 22 calls
        // SearchGroupResponse.pageSerializer(). Nothing is cached here, so each invoke() repeats
        // the factory call.
        switch (this.kind) {
            case 0:
                return Localization.stringListSerializer();
            case 1:
                return ManifestResponse.entryPointsSerializer();
            case 2:
                return MediaWidgetSettingsResponse.mediaSerializer();
            case 3:
                return MessageResponse.attachmentListSerializer();
            case 4:
                return PageFeedResponse.sortSerializer();
            case 5:
                return PageFeedResponse.blogItemsSerializer();
            case 6:
                return PageItemResponse.categoryListSerializer();
            case 7:
                return PageItemResponse.stringListSerializer();
            case 8:
                return PageItemResponse.appNavigationListSerializer();
            case 9:
                return PageItemResponse.appResponseListSerializer();
            case 10:
                return PluginWidgetSettingsResponse.createDataSerializer();
            case 11:
                return PollDataResponse.answersSerializer();
            case 12:
                return PollWidgetSettingsResponse.createSerializer();
            case 13:
                return PreviewStatusContent.createSerializer();
            case 14:
                return PreviewStatusResponse.createSerializer();
            case 15:
                return RecommendedBlogArticleContentResponse.createListSerializer();
            case 16:
                return SavedBookmarksResponse.createSerializer();
            case 17:
                return SearchAggregationsResponse.typeSerializer();
            case 18:
                return SearchGroupResponse.fileSerializer();
            case 19:
                return SearchGroupResponse.blogArticleSerializer();
            case 20:
                return SearchGroupResponse.wikiArticleSerializer();
            case 21:
                return SearchGroupResponse.timelineItemSerializer();
            case 22:
                return SearchGroupResponse.pageSerializer();
            case 23:
                return SearchGroupResponse.communitiesSerializer();
            case 24:
                return SearchGroupResponse.eventSerializer();
            case 25:
                return SectionResponse.createFieldListSerializer();
            case 26:
                return SendersResponse.sortSerializer();
            case 27:
                return SendersResponse.senderItemsSerializer();
            case 28:
                return SsoSettingsResponse.supportedClientTypesSerializer();
            // Catch-all for every kind not listed above, including 29, negative values and
            // anything larger. An out-of-range code does not fail in the switch but yields
            // StoryStandAloneResponse.contentsSerializer().
            default:
                return StoryStandAloneResponse.contentsSerializer();
        }
    }
}
