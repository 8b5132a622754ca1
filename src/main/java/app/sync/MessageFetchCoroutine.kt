package app.sync

internal suspend fun messageFetchCoroutine(
    loader: ChannelMessageSync,
    direction: LoadDirection,
    earliestSeenMillis: Long?,
    lastSeenMillis: Long?
) = loader.api.getMessages(
    loader.channelId,
    null,
    200,
    direction.label,
    null,
    earliestSeenMillis,
    lastSeenMillis,
)
