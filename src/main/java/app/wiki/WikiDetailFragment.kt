package app.wiki

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ViewBindingDelegate
import app.binding.viewBinding
import app.di.FeatureFactory
import app.feed.widget.WidgetAdapter
import app.homepage.InjectableFragment
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * One article of a wiki app (WikiAppActivity adds one per opened article): the article, the app it
 * belongs to and the article's comments below it. InjectableFragment injects it (its third variant);
 * WikiDetailsObserver and the wiki listeners fill its views from the view model.
 */
class WikiDetailFragment : InjectableFragment(R.layout.fragment_wiki_details, 2) {

    val viewModel: WikiAppViewModel by viewModels()

    val binding by viewBinding(WikiDetailsBinder.binder)

    /** Builds the list of the article's widgets; InjectableFragment injects it. */
    lateinit var detailCallback: FeatureFactory

    val widgetsAdapterFactory: FeatureFactory get() = detailCallback

    /** The article's widgets, below its text (WikiDetailsObserver submits them). */
    val commentAdapter: Lazy<WidgetAdapter> = lazy { WikiScreenFactory(this, 1)() as WidgetAdapter }

    /** The article shown, once it has loaded. */
    var article: WikiArticle? = null

    /** The wiki app that holds the article, once it has loaded. */
    var appResponse: AppResponse? = null

    override fun createViewBindingDelegate() = ViewBindingDelegate(WeakReference(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    /** Shows the loaded article's title and the app's name above it. */
    fun updateLayoutForArticle(wikiArticle: WikiArticle) {
        article = wikiArticle
        binding.titleText.text = wikiArticle.title
        binding.subtitleText.text = appResponse?.displayName
    }

    companion object {
        /** The fragment's delegated properties, as the Java listeners read the binding through them. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(WikiDetailFragment::binding)
    }
}
