// Stands in for the configuration (MPConfig) of the Mixpanel analytics client; see MixpanelClient.kt.
package analytics

class MixpanelConfig {
    var useIpAddressForGeolocation = true
    var eventsEndpoint = "https://api.mixpanel.com/track/?ip=1"
    var peopleEndpoint = "https://api.mixpanel.com/engage/?ip=1"
    var groupsEndpoint = "https://api.mixpanel.com/groups/?ip=1"

    companion object {
        /** The endpoint with its "ip" query parameter set to 1 or 0, replacing one already there. */
        @JvmStatic
        fun withIpParam(endpoint: String, useIp: Boolean): String {
            val value = if (useIp) "1" else "0"
            val replaced = endpoint.replace(Regex("([?&])ip=[^&]*"), "$1ip=$value")
            if (replaced != endpoint) return replaced
            return endpoint + (if (endpoint.contains("?")) "&" else "?") + "ip=" + value
        }
    }
}
