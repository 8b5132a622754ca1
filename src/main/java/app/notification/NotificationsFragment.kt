/*
 * Shows the notification list with a refresh control and passes view-model updates and taps to
 * NotificationsHandler. The adapter, layout manager and header decoration are built lazily by
 * NotificationsFactory, and onViewCreated forces all three and attaches them. onCreate subscribes
 * handlers to the view model's LiveData with the fragment itself as lifecycle owner and starts a
 * sync. The menu, resume and prepared callbacks launch further jobs on the view model.
 */
package app.notification

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.onboarding.HiltBaseFragment
import com.quaranix.messenger.android.R
import app.databinding.FragmentHomeNotificationsBinding
import app.binding.viewBinding
import app.images.AvatarImageLoader
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.likes.FunctionObserver

class NotificationsFragment : HiltBaseFragment(21),
    ImageInterceptor {
    val binding: FragmentHomeNotificationsBinding by viewBinding(ViewBindingFunction)
    val viewModel: NotificationViewModel by viewModels()

    @Inject
    lateinit var imageLoader: AvatarImageLoader
    @Inject
    lateinit var markwon: Markwon
    /**
     * Each field is Lazy<Any>, so every reader casts to the type that NotificationsFactory builds
     * for that kind; a mismatched cast throws ClassCastException.
     */
    val notificationsAdapter: Lazy<Any> = lazy(NotificationsFactory(this, 0))
    val layoutManager: Lazy<Any> = lazy(NotificationsFactory(this, 1))
    val itemDecoration: Lazy<Any> = lazy(NotificationsFactory(this, 2))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // The layout manager is set first, then the decoration and the adapter, all taken from the
        // lazies so they share one instance each.
        binding.notificationsFragmentRecyclerView.apply {
            layoutManager = this@NotificationsFragment.layoutManager.value as LinearLayoutManager
            addItemDecoration(itemDecoration.value as DateHeaderDecoration)
            adapter = notificationsAdapter.value as NotificationListAdapter
        }

        binding.refresh.apply {
            setColorSchemeColors(context.getColor(R.color.main_accent))
            setOnRefreshListener(NotificationsRefreshListener(this@NotificationsFragment, 0))
        }


        // Update App Bar Title
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            viewModel.title
    }


    /**
     * Runs only when the adapter already holds at least one item: it launches a sync and jumps to
     * the top, and an empty adapter does nothing.
     */
    override fun onPrepared() {
        if ((notificationsAdapter.value as NotificationListAdapter).itemCount > 0) {
            viewModel.launch(SyncNotificationsJob(viewModel))
            binding.notificationsFragmentRecyclerView.scrollToPosition(0)
        }
    }


    /**
     * removeObservers drops every emptyTitle observer tied to the view lifecycle, so repeated
     * calls leave one observer, with kind 2, and each title is shown once; viewLifecycleOwner
     * needs a live view.
     */
    fun showError() {
        viewModel.emptyTitle.removeObservers(viewLifecycleOwner)
        viewModel.emptyTitle.observe(viewLifecycleOwner, FunctionObserver(15,
            NotificationsHandler(this, 2)
        ))
     }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get data from ViewModel
        viewModel.pagedNotifications.observe(this, FunctionObserver(15,
            NotificationsHandler(this, 4)
        ))
        viewModel.launch(SyncNotificationsJob(viewModel))

        viewModel.readAllInProgress.observe(this, FunctionObserver(15,
            NotificationsHandler(this, 5)
        ))
        viewModel.loading.observe(this, FunctionObserver(15,
            NotificationsHandler(this, 6)
        ))
        viewModel.notifications.observe(this, FunctionObserver(15,
            NotificationsHandler(this, 7)
        ))
        viewModel.refreshTrigger.observe(this, FunctionObserver(15,
            NotificationsHandler(this, 8)
        ))
        // Without this, onCreateOptionsMenu is not called.
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates only into an empty menu, so repeated calls do not add duplicate items.
        if (menu.size() == 0) {
            inflater.inflate(R.menu.notifications, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.readAllNotificationsButton -> {
                viewModel.launch(ReadAllToastCounter(viewModel))
                return true
            }
            else -> {
                // Returning false leaves other items to other handlers.
                return false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when more than 60 000 ms passed since the invalidation timestamp and the
        // list is near its top: 90 s ago at position 0 refreshes, 30 s ago or position 2 does not.
        // An empty list reports -1, which also passes.
        if (System.currentTimeMillis() - viewModel.invalidationTracker.timestamp > 60 * 1000 &&
            (layoutManager.value as LinearLayoutManager).findFirstVisibleItemPosition() < 2) {
            viewModel.launch(RefreshIndicatorJob(viewModel))
        }
    }
}
