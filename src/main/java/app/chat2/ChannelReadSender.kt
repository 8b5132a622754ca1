package app.chat2

import app.model2.SendChannelRead
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

/**
 * Tells the server that a user has read a channel: each mark put into [reads] is posted, one
 * after another, on the network scheduler once [observe] is subscribed (the Application does so
 * at start). A failed post is dropped and the next one still goes out.
 */
class ChannelReadSender(private val scheduler: Scheduler, private val api: CoyoApiInterface) {

    val reads: PublishSubject<SendChannelRead> = PublishSubject.create()

    fun observe(): Completable =
        reads.observeOn(scheduler).concatMapCompletable { read ->
            api.markChannelRead(read.contactId, read.channelId).ignoreElement().onErrorComplete()
        }
}
