/*
 * Asks the loader's API for the channel's messages, passing the direction's value, a fixed 200 and
 * both optional timestamps.
 */
package app.sync

internal suspend fun messageFetchCoroutine(
    loader: ChannelMessageSync,
    direction: LoadDirection,
    earliestSeenMillis: Long?,
    lastSeenMillis: Long?
) = loader.coyoApiInterface.getMessages(
    loader.channelId,
    null,
    200,
    direction.value,
    null,
    earliestSeenMillis,
    lastSeenMillis,
)
