package app.deeplink

import app.lifecycle2.toBlogPost

class OpenItemAction constructor(
  private val url: String,
  private val viewModel: DeepLinkRouter,
) {

  /**
   * Opens the blog article that [url] names (its id, app and sender, read from the link); the
   * article screen loads the article itself.
   */
  suspend operator fun invoke() =
    url.toBlogPost()
      .let { blogPost -> viewModel.navigator.openBlogArticle(blogPost) }
}
