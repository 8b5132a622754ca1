/*
 * Turns one input into one output, picking the conversion by the index fixed at construction. The
 * conversions wrap communities and contacts in list items, trim or test strings, build a contact
 * search filter, log errors, turn a channel and its relations into a list item, sort channels by
 * archived state, and match dashboard entries by name. Each index casts its input to one expected
 * type, so a wrong input throws ClassCastException.
 */
package app.communities

import analytics.Resource
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.channel.model.ChannelListItemModelRoom
import app.channel.model.ChannelWithRelations
import app.channel.model.GroupChannelListItemModel
import model.response.DashboardOrderResponseItem
import app.logging.Logger
import app.mapping.toNewColleague
import app.model2.ChannelItem
import app.model2.ChannelPinned
import app.model2.Community
import app.model2.Contact
import app.model2.ContactListItem
import app.model2.Message2
import app.model2.NewColleagueItem
import app.model2.UnreadMessageCount
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlinx.serialization.SerializersCacheKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import kotlin.reflect.KClass

/**
 * Callbacks of CommunityLambdas, an R8-merged lambda class, that no file of the tree creates (all but 3, 4, 7, 14,
 * 17, 18, 20, 22 to 24 and 28). They go back into CommunityLambdas as a creating site comes in.
 */
class MergedCommunityLambdas(val index: Int) : (Any?) -> Any? {

    /**
     * Any index without its own branch, such as 3 or 4, falls to the else branch and casts its
     * input to DashboardOrderResponseItem.
     */
    override fun invoke(o: Any?): Any? = when (index) {
        0, 1, 2 -> CommunityItem(o as Community)
        5 -> SerializersCacheKt.a(o as KClass<*>)
        6 -> SerializersCacheKt.b(o as KClass<*>)
        8 -> SerialDescriptorsKt.b(o as ClassSerialDescriptorBuilder)
        9 -> SerialDescriptorsKt.a(o as ClassSerialDescriptorBuilder)
        10 -> ContactListItem(o as Contact)
        11 -> (o as String).trim()
        12 -> (o as String).isNotBlank()
        13 -> selectFieldQuery(o as String)
        15 -> JsonElementSerializer.a(o as ClassSerialDescriptorBuilder)
        16 -> JsonObject.a(o as Map.Entry<*, *>)
        19 -> o as String
        21 -> {
            // The error is logged with its localized message, and Unit is returned so this branch
            // yields a value like the others.
            val error = o as Throwable
            Logger.e(error, error.localizedMessage)
            Unit
        }
        25 -> {
            val relations = o as ChannelWithRelations
            val channel = relations.channel
            val lastMessage = relations.lastMessage
            val meUnreadMessageCount = relations.meUnreadMessageCount
            val lastMessageContact = relations.lastMessageContact
            val channelPinned = relations.channelPinned
            // Single channels get the one-to-one model, which carries the other contact; every
            // other type gets the group model, which does not. Missing relation parts become EMPTY
            // placeholders, so neither model is given null.
            val model = if (channel.type == ChannelType.SINGLE) {
                ChannelListItemModelRoom(
                    channel,
                    channelPinned ?: ChannelPinned.EMPTY,
                    relations.contact ?: Contact.EMPTY,
                    lastMessageContact ?: Contact.EMPTY,
                    lastMessage ?: Message2.EMPTY,
                    meUnreadMessageCount ?: UnreadMessageCount.EMPTY
                )
            } else {
                GroupChannelListItemModel(
                    channel,
                    lastMessage ?: Message2.EMPTY,
                    meUnreadMessageCount ?: UnreadMessageCount.EMPTY,
                    channelPinned ?: ChannelPinned.EMPTY,
                    lastMessageContact ?: Contact.EMPTY
                )
            }
            ChannelItem(model)
        }
        // archived is a nullable Boolean, so "!= true" counts null as not archived. Index 27 tests
        // "== true", so together the two indexes put each channel in exactly one group.
        26 -> (o as ChannelItem).model.channel().archived != true
        27 -> (o as ChannelItem).model.channel().archived == true
        else -> (o as DashboardOrderResponseItem).name == "launchpad"
    }

    /**
     * Builds a filter that matches the term as a substring in any of six contact columns. For
     * example, O"Neil becomes O""Neil, and each column is tested with LIKE "%O""Neil%", joined by
     * OR.
     */
    private fun selectFieldQuery(s: String): String = buildString {
        // Double quotes are doubled so the term stays inside the quoted literal.
        val term = s.replace("\"", "\"\"")
        // The two opening parentheses are closed by the final "%\") )": one closes the last column
        // test, the other the whole group.
        append("((");
        append("displayName LIKE \"%");
        append(term);
        append("%\") OR (");
        append("jobTitle LIKE \"%");
        append(term);
        append("%\") OR (");
        append("department LIKE \"%");
        append(term);
        append("%\") OR (");
        append("location LIKE \"%");
        append(term);
        append("%\") OR (");
        append("email LIKE \"%");
        append(term);
        append("%\") OR (");
        append("slug LIKE \"%");
        append(term);
        append("%\") )");
    }
}
