package app.news

import app.chat.NewsItem
import app.deeplink.ActivityNavigator

/** The navigator of the activity that shows the news list. */
fun HomeNewsFragment.hostActivity(): ActivityNavigator = navigator()

/** A tap on an article of the news list opens it. */
fun HomeNewsFragment.markItemAsRead(item: NewsItem) =
    navigator().openBlogArticle(item.news, loadPerApp = viewModel.loadPerApp)

/** Opens the page with [pageId] (the sender of an article). */
fun ActivityNavigator.openLink(pageId: String) = openPage(pageId)

/** Opens the profile of the user with [slug]. */
fun ActivityNavigator.openContent(slug: String) = openContactDetailsOrToast(slug)
