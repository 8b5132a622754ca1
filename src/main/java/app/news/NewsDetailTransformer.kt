package app.news

/**
 * Hands a message from the article's widgets on to the screen: [kind] 3 a closed poll's message after a vote was
 * taken back (LifecycleObserverJob), 4 after a vote (ObserveLiveDataJob); both go to the view model's event channel.
 */
class NewsDetailTransformer(private val viewModel: NewsDetailViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(message: Any?): Any? {
        viewModel.eventChannel.value = message as String?
        return Unit
    }
}
