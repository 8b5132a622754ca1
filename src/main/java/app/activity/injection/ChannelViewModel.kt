/*
 * Holds the channel screen's state, which starts at ArticleFragment.NONE; ChannelStateCallback
 * moves it to NONE or DONE and sends failures to viewModelErrorHandler.
 */
package app.activity.injection

import ad.a_2
import androidx.lifecycle.S_2
import androidx.lifecycle.u0_2
import app.content2.ChatRepository
import feature.error.ErrorViewModel

class ChannelViewModel(
    val viewModelErrorHandler: ErrorViewModel,
    val channelsRepository: ChatRepository
) : u0_2() {

    val disposables = a_2(0)

    val state: S_2<ArticleFragment> = S_2<ArticleFragment>().apply {
        l(ArticleFragment.NONE)
    }

    override fun d() {
        disposables.c()
    }
}
