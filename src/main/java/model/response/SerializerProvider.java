/*
 * A Function0 whose variant number, fixed at construction, selects what invoke produces. Low
 * variants give kotlinx serializers for lists, a map and an enum, plus a placeholder timeline
 * item. Higher variants give Android objects or perform static reads and return Unit. Nothing is
 * cached, so each call builds a new object unless a singleton is returned. The activity field is
 * set only by the activity constructor and read only by variant 17.
 */
package model.response;

import android.media.MediaRecorder;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.ItemDiffCallback;
import app.chat2.ChannelActivity;
import app.chat2.ChannelMessageAdapter;
import app.chat2.ContactNameFormatter;
import app.model3.TimelineData;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2;
import com.quaranix.messenger.android.feature.channel.GroupChannelActivity;
import com.quaranix.messenger.android.feature.channel.ReplyingToMessageView;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider implements Function0 {
    /**
     * Fixed once; any value outside 0 to 20 falls through to the default branch.
     */
    public final int variant;

    public final ChannelActivity activity;

    public SerializerProvider(int i) {
        this.variant = i;
        // Stays null for this constructor; only variant 17 reads it.
        this.activity = null;
    }

    /**
     * This constructor always selects variant 17, whose layout manager is built on the activity.
     */
    public SerializerProvider(ChannelActivity activity) {
        this.variant = 17;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Every list case wraps its element serializer in a new ArrayListSerializer on
                // each call.
                return new ArrayListSerializer(KudosCategorySerializer.INSTANCE);
            case 1:
                // Variants 1, 2 and 4 give equal list-of-String serializers, and 5 to 7 use
                // nullable String elements.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 2:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 3:
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Using the same serializer for keys and values gives a String-to-String map that
                // keeps insertion order.
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            case 4:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 5:
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 6:
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 7:
                return new ArrayListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            case 8:
                // Variants 8 and 13 both produce a list serializer over
                // SenderItemResponseSerializer.
                return new ArrayListSerializer(SenderItemResponseSerializer.INSTANCE);
            case 9:
                return ItemType.Companion.serializer();
            case 10:
                return new ArrayListSerializer(AttachmentResponseSerializer.instance);
            case 11:
                return new ArrayListSerializer(LinkPreviewResponseSerializer.INSTANCE);
            case 12:
                return new ArrayListSerializer(VideoPreviewResponseSerializer.INSTANCE);
            case 13:
                return new ArrayListSerializer(SenderItemResponseSerializer.INSTANCE);
            case 14: {
                // Empty timeline item
                Object timelineCompanion = TimelineItemResponse.Companion;
                ImageUrls2 imageUrls = new ImageUrls2("", "");
                // The sender carries a blank-URL image pair, and the item pairs it with an empty
                // list and the shared empty TimelineData.
                SenderItemResponse2 sender = new SenderItemResponse2(imageUrls);
                List list = CollectionsKt.emptyList();
                Object itemTypeCompanion = ItemType.Companion;
                TimelineData data = TimelineData.Companion.getEMPTY();
                return new TimelineItemResponse(sender, list, data);
            }
            case 15:
                // Both arrays have 13 slots and match ItemType.values() by position. For example,
                // the eleventh constant is written as story-post. A null name slot leaves that
                // constant without a custom serial name, and every annotation slot is null.
                return EnumsKt.createAnnotatedEnumSerializer("com.haiilo.mobile.shared.data.model.response.TimelineItemType", ItemType.values(), new String[]{"post", "event", "workspace", "page", "wiki", "blog", "share", null, null, null, "story-post", "insights-survey", "praise"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null}, null);
            case 16:
                // A new, unconfigured recorder is returned on every call.
                return new MediaRecorder();
            case 17:
                // Orientation 0 is horizontal, and false means items are not laid out in reverse;
                // the activity supplies the context.
                return new LinearLayoutManager(activity, 0, false);
            case 18: {
                // Static reads only make sure the class is initialized.
                int stable = ExpandableImageButtonLayout2.$stable;
                return Unit.INSTANCE;
            }
            case 19: {
                // The static field is read first so the class is initialized before a new
                // formatter is returned.
                int stable = GroupChannelActivity.$stable;
                return new ContactNameFormatter();
            }
            case 20: {
                // The static diff callback is read and then discarded; only Unit is returned.
                ItemDiffCallback diffCallback = ChannelMessageAdapter.DIFF_CALLBACK;
                return Unit.INSTANCE;
            }
            default: {
                // Every unlisted variant, including negatives and 21 or more, ends here and
                // returns Unit.
                int stable = ReplyingToMessageView.$stable;
                return Unit.INSTANCE;
            }
        }
    }
}
