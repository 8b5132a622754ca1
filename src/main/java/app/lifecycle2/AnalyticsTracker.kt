/*
 * Turns app actions into named analytics events. Every helper ends in the JSONObject sendEvent,
 * either directly or through the map overload, which builds the JSON with
 * AnalyticsPropertiesBuilder. The screen helpers all reduce to track(screenName), which sends
 * "view_screen" with one screenName property. The tracker is its own coroutine scope, so each
 * event runs as a separate coroutine on the injected dispatcher and callers return without waiting
 * for it.
 */
package app.lifecycle2

import analytics.MixpanelClient
import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * The app's product-analytics tracker (injected as mixpanelManager): builds each event's properties and hands
 * the event to the analytics client off the main thread. An event is logged, tracked unless tracking is
 * disabled, then flushed.
 */
class AnalyticsTracker(
    val sharedPrefsStorage: AppPreferences,
    val featureManager: FeatureFlags,
    dispatcher: CoroutineContext,
    val mixpanelApi: MixpanelClient
) : CoroutineScope {

    /**
     * The SupervisorJob keeps one failed event coroutine from cancelling the scope, so later
     * sendEvent calls can still launch.
     */
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()

    /**
     * A null properties object is sent as an empty JSONObject.
     */
    fun sendEvent(eventName: String, properties: JSONObject? = null) {
        launch {
            try {
                Timber.d("Mixpanel event: %s with properties: %s", eventName, properties)
                // The flush runs even when tracking is disabled; only the track call is skipped.
                if (!mixpanelApi.isTrackingDisabled()) mixpanelApi.track(eventName, properties ?: JSONObject())
                mixpanelApi.flush()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The map is turned into JSON on the caller's thread, before the coroutine is launched.
     */
    fun sendEvent(eventName: String, properties: Map<String, Any?>) =
        sendEvent(eventName, app.analytics.AnalyticsPropertiesBuilder.build(properties))

    fun trackEvent(eventName: String, properties: JSONObject) = sendEvent(eventName, properties)

    fun track(eventName: String, properties: JSONObject) = sendEvent(eventName, properties)

    /** A screen view. */
    fun track(screenName: String) = sendEvent("view_screen", JSONObject().put("screenName", screenName))

    fun trackScreen(screenName: String) = track(screenName)

    fun trackViewEvent(screenName: String) = track(screenName)

    fun trackStateChange(screenName: String) = track(screenName)

    /**
     * The event name is always "root_detection", whatever keys the map holds.
     */
    fun trackEventMap(properties: Map<String, String>) = sendEvent("root_detection", properties)

    fun trackLike(targetId: String, targetType: String, itemId: String) =
        sendEvent("like", mapOf("targetId" to targetId, "targetType" to targetType, "itemId" to itemId))

    /**
     * The target and item ids may be null and are passed into the map unchanged.
     */
    fun trackReaction(targetId: String?, targetType: String, itemId: String?) =
        sendEvent("reaction", mapOf("targetId" to targetId, "targetType" to targetType, "itemId" to itemId))

    fun trackCommentCreated(commentId: String, targetId: String, targetType: String, attachmentCount: String) =
        sendEvent("create_comment", mapOf("commentId" to commentId, "targetId" to targetId,
            "targetType" to targetType, "attachmentCount" to attachmentCount))

    /**
     * This uses the same "create_item" event name as trackPostCreated. A non-null attachmentTypes
     * is sent as its toString text; a null one stays null.
     */
    fun trackItemCreated(itemId: String, itemType: String, senderId: String?, senderType: String,
                         attachmentTypes: Any?, attachmentCount: String) =
        sendEvent("create_item", mapOf("itemId" to itemId, "itemType" to itemType, "senderId" to senderId,
            "senderType" to senderType, "attachmentTypes" to attachmentTypes?.toString(), "attachmentCount" to attachmentCount))

    /** A poll or kudos [itemType] posted from [screenName], to recipients of [recipientTypes], with its poll [options]. */
    fun trackPostCreated(itemId: String, itemType: String, screenName: String, recipientTypes: String,
                         options: String, optionCount: String) =
        sendEvent("create_item", mapOf("itemId" to itemId, "itemType" to itemType, "screenName" to screenName,
            "recipientTypes" to recipientTypes, "options" to options, "optionCount" to optionCount))

    /** An event [name] on the item [id] of [source], in the sender [context] of type [contextName]. */
    fun track(name: String, source: String, id: String?, context: String?, contextName: String?) =
        sendEvent(name, mapOf("source" to source, "id" to id, "context" to context, "contextName" to contextName))

    /**
     * All three properties are required strings, and they go into the "reply_event" map as given.
     */
    fun trackReplyEvent(eventId: String, visibility: String, status: String) =
        sendEvent("reply_event", mapOf("eventId" to eventId, "visibility" to visibility, "status" to status))
}
