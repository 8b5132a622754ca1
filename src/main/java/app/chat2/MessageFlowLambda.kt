/*
 * Provides the two steps that ChannelMessageController plugs into its chain, chosen by kind. Kind
 * 0 takes a message text and returns an observable built from that text and the first value of a
 * flow read from the database. Kind 1 takes a Pair of text and number and inserts a new Message2
 * for the owner's channel. Both steps return Unit or an observable as Any?, so the argument types
 * must match the kind.
 */
package app.chat2

import app.functions.MessageCombiner
import app.lock.password.CallbackFunction
import app.model2.Message2
import app.model2.SyncingState
import app.persistence.MessageDaoImpl
import app.persistence.MessageDaoQuery
import app.util.RxFunction
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.internal.operators.observable.ObservableTake
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asObservable

class MessageFlowLambda(
    private val owner: ChannelMessageController,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(message: Any?): Any? =
        when (kind) {
            0 -> {
                val cachedMessage = message as String
                // The text is wrapped in a one-item observable so it can be passed as one of the
                // two sources below.
                val textObservable = Observable.just(cachedMessage)

                val database = (owner.messageDaoWrapper.dao as MessageDaoImpl).database
                // The flow is built for the "message" table with a MessageDaoQuery for the owner's
                // channel; null values are dropped, and each value is mapped with a callback that
                // holds the time this step ran.
                val channelMessages = b5.M_2.l(
                    database,
                    arrayOf("message"),
                    MessageDaoQuery(owner.channelId, 25)
                )
                    .filterNotNull()
                    .asObservable(database.m())
                    .map(
                        RxFunction(
                            0,
                            CallbackFunction(
                                System.currentTimeMillis(),
                                2
                            )
                        )
                    )
                // Only the first value is taken, so each text is paired with one result and not
                // with every later emission of the flow.
                val laterMessages = ObservableTake(channelMessages, 1)
                val combiner = Nh.c_2(MessageCombiner(19))
                val bufferSize = Xc.c_2.e
                val sources = arrayOf<ObservableSource<*>>(textObservable, laterMessages)
                fd.b_2.c(bufferSize, "bufferSize")
                md.N_2(sources, combiner, bufferSize)
            }
            else -> {
                // The stored number is one more than the pair's number: ("hi", 41) inserts a
                // Message2 with 42, the current user's id and SyncingState.SENDING.
                val (str, number) = message as Pair<String, Number>

                owner.messageDaoWrapper.insert(
                    Message2(
                        owner.channelId,
                        str,
                        number.toLong() + 1,
                        owner.sharedPreferences.currentUserId(),
                        SyncingState.SENDING
                    )
                )
                kotlin.Unit
            }
        }
}
