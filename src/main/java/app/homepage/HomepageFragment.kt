/*
 * Hosts the homepage: a swipe-to-refresh RecyclerView of feed widgets backed by HomepageViewModel.
 * The adapter, decorations and layout manager are built lazily and attached in onViewCreated,
 * which also observes the view model's LiveData with the view lifecycle. Poll and widget callbacks
 * run a repository request in a coroutine, put the returned widget at its position in the adapter,
 * then call back the UI. onStart reloads the landing page and, when the feature setting is on,
 * tracks a visit with 0. onDestroy tracks one with the end time.
 */
package app.homepage

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.TextCallback
import app.likes.FunctionObserver
import app.content2.CallbackAdapter
import app.di.FeatureFactory
import app.dispatch3.DispatchingLambda
import app.executors.AppBarScaffold
import app.feed.widget.WidgetAdapter
import app.fileDetails.poll.UiCallBack
import app.fileDetails.poll.WidgetCallbacks
import coil.ImageLoader
import app.lifecycle2.UrlResolver
import app.lifecycle2.ValueObserver
import app.messenger.serializers.LazyInitializer
import app.recycler.DividerDecoration
import app.recycler.EdgeSpacingItemDecoration
import app.teaser.ActionDispatcher
import app.binding.ViewBindingDelegate as CustomWebChromeClient
import app.databinding.SwipeEmptyStateBinding as FragmentHomepageBinding
import com.quaranix.messenger.android.R
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlinx.coroutines.launch

class HomepageFragment : InjectableFragment(R.layout.fragment_homepage, 0), TextCallback, WidgetCallbacks {

  val viewModel: HomepageViewModel by viewModels()

  /**
   * Must be set before the lazy adapter is first read, or the lateinit read throws.
   */
  lateinit var widgetsAdapterFactory: FeatureFactory

  lateinit var urlResolver: UrlResolver

  lateinit var imageLoader: ImageLoader

  override fun createViewBindingDelegate() = CustomWebChromeClient(WeakReference(this))

  /** Opens what the widgets hand on (files, links); the screen's own dialog factory. */
  val intentHandler get() = dialogFactory

  /** The stored settings, whose domain makes the widgets' relative links absolute. */
  val backendSettings get() = sharedPrefsStorage

  /** The web widgets' chrome client. */
  val resultHandler get() = bindingDelegate

  /**
   * Built on first read and typed Any, so each use casts it to WidgetAdapter.
   */
  val adapter by lazy(HomepageFactory(this,0))

  private val dividerDecoration by lazy(LazyInitializer(7))

  private val spacingDecoration by lazy(LazyInitializer(8))

  /**
   * Comes from HomepageFactory's default branch.
   */
  private val layoutManager by lazy(HomepageFactory(this,2))

  private val binding: FragmentHomepageBinding by

  AppBarScaffold.viewBinding(this, HomepageBindingFunction)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


    with(binding.recyclerView) {

      // The lazy values live on the fragment, so a recreated view reuses the same layout manager,
      // decorations and adapter.
      layoutManager = this@HomepageFragment.layoutManager as LinearLayoutManager
      addItemDecoration(spacingDecoration as EdgeSpacingItemDecoration)
      addItemDecoration(dividerDecoration as DividerDecoration)
      adapter = this@HomepageFragment.adapter as WidgetAdapter

    }
    binding.swipeRefresh.setOnRefreshListener(CallbackAdapter(this,24))

    with(viewModel) {

      // All four observers are tied to the view lifecycle, so they stop with the view and don't
      // pile up when it is recreated.
      loading.observe(viewLifecycleOwner, FunctionObserver(6, DispatchingLambda(binding,28)))

      mediator.observe(viewLifecycleOwner, ValueObserver(3,binding,this@HomepageFragment))

      teasers.observe(viewLifecycleOwner, FunctionObserver(6, ActionDispatcher(12,binding,this@HomepageFragment)))

      // liveData strings go to the dialog branch of HomepageActions.
      liveData.observe(viewLifecycleOwner, FunctionObserver(6, HomepageActions(this@HomepageFragment,2) as (Any?) -> Any?))


    }

  }

  /**
   * Runs in the fragment's coroutine scope. The repository call handles a closed poll, and its
   * result replaces the widget at position.
   */
  override fun selectOption(
    widgetId: String,
    optionId: String,
    position: Int,
    enabled: Boolean,
    uiCallBack: UiCallBack
  ) {
    launch {
      val widget = viewModel.widgetRepository.withPollClosedHandling(
        widgetId,
        WidgetRefreshCoroutine(viewModel, widgetId, optionId, enabled),
        SecondaryLiveDataObserver(viewModel)
      )

      (adapter as WidgetAdapter).updateWidget(widget,position)

      // Called only after the adapter update, so the caller sees the new widget state.
      uiCallBack.invoke()
    }
  }

  /**
   * Opens the URL as given, without making it absolute.
   */
  override fun onText(url: String) {

    urlNavigator.openUrl(url)

  }

  /**
   * Only OK results with request code 1 are handled here. Every other result goes to the
   * superclass.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode != Activity.RESULT_OK) {
      super.onActivityResult(requestCode, resultCode, data)
    } else {
      when (requestCode) {
        1 -> {

          data?.getDataString()
          (data?.getDataString())?.let { Uri.parse(it) }

        }
        else -> {
          super.onActivityResult(requestCode, resultCode, data)
        }
      }
    }

  }

  override fun onConfigurationChanged(newConfig: Configuration) {

    super.onConfigurationChanged(newConfig)
    // Rebinds every row so it picks up the new configuration.
    binding.recyclerView.adapter?.notifyDataSetChanged()

  }

  /**
   * Like selectOption, but sends the entered value through HomepageWidgetRequestCoroutine and
   * observes with LiveDataObserver.
   */
  override fun loadWidget(
    widgetId: String,
    optionId: String,
    value: String?,
    position: Int,
    uiCallBack: UiCallBack
  ) {
    launch {


      val widget = viewModel.widgetRepository.withPollClosedHandling(widgetId,
        HomepageWidgetRequestCoroutine(viewModel,widgetId,optionId,value), LiveDataObserver(viewModel))

      (adapter as WidgetAdapter).updateWidget(widget,position)

      uiCallBack.invoke()



    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Taken before the feature check, so the time is the moment of destruction.
    val endTime = Calendar.getInstance().timeInMillis
    if (!viewModel.featureManager.settings.isEnabled())return
    // Runs in the view model's scope, since the fragment is being destroyed.
    viewModel.launch {
      viewModel.trackVisit(endTime)
    }

  }

  override fun onStart() {
    super.onStart()
    // Reloads on every start, before the feature check, so loading doesn't depend on the tracking
    // setting.
    viewModel.loadLandingPage(false)
    if (!viewModel.featureManager.settings.isEnabled())return
    viewModel.launch {
      // Start visits pass 0, while onDestroy passes the end time.
      viewModel.trackVisit(0L)
    }

  }


}
