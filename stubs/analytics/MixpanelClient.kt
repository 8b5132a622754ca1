// Stands in for the Mixpanel analytics client (MixpanelAPI of mixpanel-android), an outside
// analytics service that no served package provides. It keeps the per-context instance cache, the
// configuration and the request headers that the app sets; it sends nothing anywhere.
package analytics

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.app.Activity
import android.app.Application
import android.os.Bundle
import logs.AnalyticsLog

class MixpanelClient(val context: Context, val referrerPreferences: SharedPreferences?) {

    /** The endpoints and options this client was configured with. */
    val config = MixpanelConfig()

    /** Headers that would go with every request of this client. */
    val headers = LinkedHashMap<String, String>()

    /** Activities that are started and not stopped yet, counted by the lifecycle listener. */
    var startedActivities = 0

    fun putHeader(name: String, value: String) {
        headers[name] = value
    }

    /** Events tracked and not flushed yet, by name with their properties. */
    val pending = ArrayList<Pair<String, org.json.JSONObject>>()

    /** Opting out stops tracking; nothing is tracked then. */
    var optedOut = false

    fun isTrackingDisabled(): Boolean = optedOut

    fun track(eventName: String, properties: org.json.JSONObject) {
        pending.add(eventName to properties)
    }

    /** Would send the pending events; there is no analytics server, so they are dropped. */
    fun flush() {
        pending.clear()
    }

    /** Loads a preferences file by name; the listener (unused by the app) may be null. */
    class PreferencesLoader {
        fun loadPreferences(context: Context, name: String, listener: Any?): SharedPreferences =
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    companion object {
        /** Clients by instance name, then by application context. */
        @JvmField val instances = HashMap<String, MutableMap<Context, MixpanelClient>>()

        /** The referral preferences, loaded once per process. */
        @JvmField var referrerPrefs: SharedPreferences? = null

        @JvmField val prefsLoader = PreferencesLoader()

        /** Counts the started activities of the application for this client. */
        @JvmStatic
        fun registerListeners(context: Context, client: MixpanelClient) {
            val application = context.applicationContext as? Application ?: return
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityStarted(activity: Activity) { client.startedActivities++ }
                override fun onActivityStopped(activity: Activity) { client.startedActivities-- }
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }

        /** Warns when the context is an activity started by a notification open without its payload. */
        @JvmStatic
        fun checkIntent(context: Context) {
            val intent: Intent = (context as? Activity)?.intent ?: return
            if (intent.hasExtra("mp_campaign_id") != intent.hasExtra("mp_message_id")) {
                AnalyticsLog.warn("MixpanelAPI.API", "Intent has only one of mp_campaign_id and mp_message_id")
            }
        }
    }
}
