package app.sync

/**
 * The API contexts that a request path can start with: "api" (OAuth session) and "web" (web
 * session). The names are the path segments themselves.
 */
enum class ChannelType {
    api,
    web
}
