/*
 * Feeds a RecyclerView from an in-memory list of WidgetItem. Each item's WidgetType ordinal
 * becomes its view type, and that type picks the binding to inflate and the holder to build. The
 * constructor gathers every collaborator any holder needs, and each branch of onCreateViewHolder
 * passes on only the subset its holder takes. Binding and recycling both go through the shared
 * WidgetViewHolder base, so every holder built here must extend it. Only updateWidget and
 * setWidgets change the list, and each notifies RecyclerView after the change.
 */
package app.feed.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import analytics.TranslationRepository
import app.callbacks.TextCallback
import app.chat.AppPreferences
import app.databinding.TextBinding as AppTypeWidgetBinding
import app.databinding.CardImageBinding
import app.databinding.CardItemBinding
import app.databinding.ContactListBinding
import app.databinding.ConversationItemBinding
import app.databinding.DetailsBinding
import app.databinding.EmptyStateBinding
import app.databinding.AdapterItemWidgetLatestWikisBinding
import app.databinding.ImageTextBinding
import app.databinding.ListFragmentBinding
import app.databinding.PostMetaBinding
import app.databinding.RecyclerEmptyBinding
import app.databinding.RecyclerTextBinding
import app.databinding.AdapterItemHomepageWidgetButtonBinding
import app.databinding.MenuScreenItemViewContentBinding
import app.databinding.TextLabelBinding
import app.databinding.TextRowBinding
import app.databinding.AdapterItemWidgetMediaBinding
import app.databinding.TeaserWidgetBinding
import app.databinding.TitleBinding
import app.databinding.AdapterItemWidgetRteBinding
import app.databinding.WebViewBinding
import app.databinding.WikiHeaderBinding
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.fileDetails.poll.OnPollVoteUpdateListener
import app.fileDetails.poll.PollWidgetViewHolder
import app.images.AvatarImageLoader
import app.intent.IntentHandler
import app.lifecycle2.UrlResolver
import app.model2.WidgetType
import app.binding.ViewBindingDelegate as PollHandler
import app.recycler.EdgeSpacingItemDecoration
import app.sync.CapabilityCache
import app.teaser.TeaserWidget as TeaserWidgetViewHolder
import app.ui.widget.SimpleParamSerializer as CardWidgetViewHolder
import app.ui.widget.WidgetViewHolder as ContentWidgetViewHolder
import app.ui.widget.HeadlineWidgetBinder
import app.ui.widget.ListWidgetBinder
import app.ui.widget.MediaWidgetViewHolder
import app.ui.widget.TextWidgetViewHolder
import app.ui.widget.CalloutWidgetViewHolder as TitleWidgetViewHolder
import app.ui.widget.UserProfileViewHolder
import app.ui.widget.WidgetBinder
import app.ui.widget.WidgetHostFragment
import app.webview.BaseWebFragment
import app.widget.model.WidgetItem
import coil.ImageLoader
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import io.noties.markwon.Markwon
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.Json

class WidgetAdapter(
    private val imageLoader: AvatarImageLoader,
    private val urlNavigator: DeepLinkRouter,
    private val navigator: ActivityNavigator,
    private val sharedPrefsStorage: AppPreferences,
    private val markwon: Markwon,
    private val jsonParser: Json,
    private val coyoApiInterface: CoyoApiInterface,
    private val mainDispatcher: CoroutineContext,
    private val translationRepository: TranslationRepository,
    private val coilImageLoader: ImageLoader,
    private val previewManager: CapabilityCache,
    private val imageUrlFormatter: UrlResolver,
    private val widgetAppType: WidgetAppType,
    private val intentHandler: IntentHandler,
    private val linkMessageClickedHandler: TextCallback,
    private val spacingItemDecoration: EdgeSpacingItemDecoration,
    private val fragment: BaseWebFragment,
    private val onPollVoteUpdateListener: OnPollVoteUpdateListener,
    private val pollHandler: PollHandler?,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position. setWidgets replaces it wholesale and updateWidget replaces
     * one slot. The getters below read it by index, so a valid position runs from 0 to size minus
     * one.
     */
    private val widgets = arrayListOf<WidgetItem>()

    /**
     * The row id is the item id's hash widened to Long, so it stays within the Int range. For
     * example, an id hashing to -5 gives -5L, and equal ids always give the same row id.
     */
    override fun getItemId(position: Int): Long {
        return widgets[position].id.hashCode().toLong()
    }

    /**
     * The view type is the enum ordinal, and onCreateViewHolder matches it against fixed numbers,
     * so the order of WidgetType constants decides which branch each type reaches.
     */
    override fun getItemViewType(position: Int): Int = widgets[position].type.ordinal

    override fun getItemCount(): Int = widgets.size

    /**
     * The cast throws ClassCastException unless the holder made for this view type extends
     * WidgetViewHolder. The position is passed along with the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WidgetViewHolder).bind(widgets[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val linkNavigator = urlNavigator

        // Indexing values() with the view type and taking the ordinal gives the same number back:
        // view type 7 yields values()[7], whose ordinal is 7. A view type at or past the enum's
        // size throws ArrayIndexOutOfBoundsException here, so the else branch is reached only if
        // the enum has more than 24 constants.
        return when (WidgetType.values()[viewType].ordinal) {
            0 -> {
                // Each branch inflates with attachToParent false, because RecyclerView attaches
                // item views itself.
                val binding = TeaserWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TeaserWidgetViewHolder(binding, imageLoader, linkNavigator, sharedPrefsStorage, mainDispatcher, widgetAppType, lifecycleOwner)
            }
            1 -> {
                val binding =
                    RecyclerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // WidgetHostFragment is also built in branches 2 and 21, each time with a
                // different layout and argument list.
                WidgetHostFragment(binding, navigator, imageLoader, widgetAppType, lifecycleOwner)
            }
            2 -> {
                val binding = PostMetaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        // The binding takes the lifecycle owner found on the parent's view tree,
                        // so its observable bindings follow that owner. ViewTreeLifecycleOwner.get
                        // returns null when no ancestor set one. Every branch with this apply
                        // block repeats the step.
                        setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                    }
                WidgetHostFragment(binding, navigator, translationRepository, imageLoader, lifecycleOwner)
            }
            3 -> {
                val binding = AdapterItemWidgetLatestWikisBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                    }
                // Branches 3, 4 and 15 build ListWidgetBinder with identical arguments and differ
                // only in the inflated layout.
                ListWidgetBinder(binding, navigator, translationRepository)
            }
            4 -> {
                val binding =
                    TextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .apply {
                            setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                        }
                ListWidgetBinder(binding, navigator, translationRepository)
            }
            5 -> {
                val binding =
                    TextLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // TextWidgetViewHolder is also built in branch 18 with a different layout and
                // arguments.
                TextWidgetViewHolder(binding, markwon, linkNavigator)
            }
            6 -> {
                val binding = MenuScreenItemViewContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeadlineWidgetBinder(binding)
            }
            7 -> {
                val binding = RecyclerEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                    }
                // CardWidgetViewHolder is also built in branches 9 and 13, each with its own
                // layout and argument set.
                CardWidgetViewHolder(binding, linkNavigator, sharedPrefsStorage, translationRepository)
            }
            8 -> {
                val binding = CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // ContentWidgetViewHolder gets both navigators plus previewManager here. Branch 19
                // builds the same class without the link navigator.
                ContentWidgetViewHolder(binding, imageLoader, linkNavigator, navigator, widgetAppType, previewManager, lifecycleOwner)
            }
            9 -> {
                val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CardWidgetViewHolder(binding, navigator, imageLoader, mainDispatcher, widgetAppType)
            }
            10 -> {
                val binding =
                    AppTypeWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WidgetBinder(binding, widgetAppType)
            }
            11 -> {
                val binding = TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleWidgetViewHolder(binding, markwon, linkNavigator, widgetAppType)
            }
            12 -> {
                val binding =
                    EmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .apply {
                            setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                        }
                // This branch differs from the other ListWidgetBinder branches by also passing
                // imageLoader.
                ListWidgetBinder(binding, navigator, translationRepository, imageLoader)
            }
            13 -> {
                val binding = AdapterItemHomepageWidgetButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // getDomain() is read once when the holder is created, so the holder keeps that
                // value even if the stored domain changes later.
                CardWidgetViewHolder(binding, linkNavigator, sharedPrefsStorage.getDomain(), widgetAppType)
            }
            14 -> {
                val binding = DetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                    }
                // This holder takes intentHandler along with both navigators.
                UserProfileViewHolder(binding, linkNavigator, navigator, intentHandler, imageLoader, translationRepository)
            }
            15 -> {
                val binding =
                    ContactListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .apply {
                            setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                        }
                ListWidgetBinder(binding, navigator, translationRepository)
            }
            16 -> {
                val binding = ConversationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                    }
                // Unlike the other ListWidgetBinder branches, this one also receives the link
                // navigator, intentHandler and imageLoader.
                ListWidgetBinder(binding, linkNavigator, navigator, intentHandler, imageLoader, translationRepository)
            }
            17 -> {
                val binding = AdapterItemWidgetMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                    }
                // This holder takes the widest set of dependencies. The same spacingItemDecoration
                // instance is also given to the poll holder in branch 20.
                MediaWidgetViewHolder(binding, markwon, linkNavigator, imageLoader, linkMessageClickedHandler, spacingItemDecoration, navigator, translationRepository, coilImageLoader, imageUrlFormatter)
            }
            18 -> {
                val binding = AdapterItemWidgetRteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                    }
                TextWidgetViewHolder(binding, linkNavigator, fragment, sharedPrefsStorage)
            }
            19 -> {
                val binding = ListFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                    }
                ContentWidgetViewHolder(binding, navigator, imageLoader, translationRepository, widgetAppType, lifecycleOwner)
            }
            20 -> {
                val binding = WikiHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply {
                        setLifecycleOwner(ViewTreeLifecycleOwner.get(parent))
                    }
                // Vote changes made in this holder are reported through onPollVoteUpdateListener.
                PollWidgetViewHolder(binding, markwon, linkNavigator, spacingItemDecoration, onPollVoteUpdateListener)
            }
            21 -> {
                val binding =
                    WebViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Branches 21 to 23 share the WebViewBinding layout. This one passes pollHandler,
                // which may be null.
                WidgetHostFragment(
                    binding,
                    sharedPrefsStorage,
                    jsonParser,
                    coyoApiInterface,
                    pollHandler
                )
            }
            22 -> {
                val binding =
                    WebViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Branches 22 and 23 use the same layout and class and differ only by the final
                // integer, 0 here and 1 below.
                WidgetBinder(
                    binding,
                    sharedPrefsStorage,
                    0
                )
            }
            23 -> {
                val binding =
                    WebViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WidgetBinder(
                    binding,
                    sharedPrefsStorage,
                    1
                )
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * Forwards recycling to the holder's hook, which does nothing unless the subclass overrides
     * onRecycled. The cast carries the same requirement as in onBindViewHolder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as WidgetViewHolder).onRecycled()
    }

    /**
     * Replaces one item in place. Calling removeAt and then add at the same index leaves the size
     * unchanged: with size 5 and position 2, the size stays 5 and the new item sits at 2. A
     * position outside 0 to size minus one makes removeAt throw IndexOutOfBoundsException before
     * anything changes. Only that row is rebound. Both mutators lock the adapter's monitor, so
     * they never run interleaved with each other.
     */
    @Synchronized
    fun updateWidget(widget: WidgetItem, position: Int) {
        widgets.removeAt(position)
        widgets.add(position, widget)
        notifyItemChanged(position)
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen. Null or an empty list leaves the adapter empty. notifyDataSetChanged reports
     * no finer change, so RecyclerView rebinds every visible row.
     */
    @Synchronized
    fun setWidgets(widgets: List<WidgetItem>?) {
        this.widgets.clear()
        widgets?.let {
            this.widgets.addAll(it)
        }
        notifyDataSetChanged()
    }

}
