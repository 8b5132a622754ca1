/*
 * Acts as a one-argument function whose behaviour is fixed by the type code given at construction,
 * and casts the untyped input to the response type that code expects. Most codes upsert one
 * ChannelResponse through the repository's channelDaoWrapper and return Unit. Code 2 requests
 * channels from the API as an Observable, 3 upserts a page's content, 4 maps that content to
 * channels for the stored user id, and 5 returns the first upsert result. An input of the wrong
 * type throws ClassCastException.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse

class ChannelCallbacks(
    private val repository: ChatRepository,
    private val type: Int,
) : (Any) -> Any {
    /**
     * Generic type arguments of ContentResponse are erased at runtime, so the casts cannot check
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any): Any {
        return when (type) {
            0 -> {
                repository.channelDaoWrapper.upsert(listOf(value as ChannelResponse))
                Unit
            }
            1 -> {
                repository.channelDaoWrapper.upsert(listOf(value as ChannelResponse))
                Unit
            }
            2 -> {
                repository.coyoApiInterface.getChannels(value as Int, null, true, null).toObservable()
            }
            3 -> {
                repository.channelDaoWrapper.upsert((value as ContentResponse<ChannelResponse>).content)
                Unit
            }
            4 -> {
                (value as ContentResponse<ChannelResponse>).content.map {
                    it.toChannel(repository.sharedPrefsStorage.getUserId())
                }
            }
            5 -> {
                repository.channelDaoWrapper.upsert(listOf(value as ChannelResponse))[0]
            }
            6 -> {
                repository.channelDaoWrapper.upsert(listOf(value as ChannelResponse))
                Unit
            }
            7 -> {
                repository.channelDaoWrapper.upsert(listOf(value as ChannelResponse))
                Unit
            }
            8 -> {
                repository.channelDaoWrapper.upsert(listOf(value as ChannelResponse))
                Unit
            }
            else -> {
                repository.channelDaoWrapper.upsert(listOf(value as ChannelResponse))
                Unit
            }
        }
    }
}
