/*
 * Parses a blog URL into a blog post, asks the view model's news repository for that blog on the
 * IO dispatcher, and collects what comes back with a NewsCollector that holds both callbacks.
 */
package app.notification

import collectors.NewsCollector
import app.model2.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import utils.toBlogPost

suspend fun fetchNewsCoroutine(
    blogUrl: String,
    viewModel: NotificationViewModel,
    newsCallback: (News?) -> Unit,
    errorCallback: (String?) -> Unit,
) {
    // The parsed post supplies the id, sender id and app id for the request, and is also handed to
    // the collector.
    val blogPost = blogUrl.toBlogPost()
    kotlin.jvm.internal.v_2.v(
        viewModel.newsRepository.fetchBlog(blogPost.id, blogPost.senderId, blogPost.appId)
            .flowOn(Dispatchers.IO),
        io.ktor.client.plugins.sse.c_2(21)
    )
        .collect(
            NewsCollector(
                newsCallback,
                blogPost,
                errorCallback,
                viewModel,
                4
            )
        )
}
