/*
 * Works as a no-argument function whose behaviour is chosen by kind, with source and extra cast to
 * whatever that branch expects. Several branches build an AssistedSavedStateViewModelFactory,
 * passing the same fragment as saved-state owner and as host. Others build a view model through
 * k5.f_2.F from an owner supplier and the fragment's creation extras. The remaining branches
 * perform a side effect and return null or Unit; kind 8 reads frames from a reader until it stops
 * and then reports the outcome to the connection. If source or extra has the wrong runtime type
 * for kind, the call throws ClassCastException.
 */
package app.activity.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.map
import app.callbacks.ErrorHandlerCallback
import app.channel.members.ManageGroupChannelContactsFragment
import app.chat2.AttachmentActionRunner
import app.chat2.AttachmentMenuSelector
import app.chat2.ChannelMessageAdapter
import app.contacts.ContactViewHolder
import app.contacts.ConversationListAdapter
import app.contacts.edit.ContactPickerEditMode
import app.contacts.picker.ContactPickerFragment
import home.contacts.HomeContactsFragment
import app.home.viewmodel.DashboardViewModel
import app.home.viewmodel.FormAppViewModel2
import app.home.viewmodel.GlobalSearchViewModel
import app.home.viewmodel.KudosViewModel
import app.chat.ChannelMessage
import app.model2.ContactListItem
import app.model2.FileUpload
import app.news.FeedItemActionListener
import search.BaseResultViewHolder
import app.network.util.ResponseUtils
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import java.io.IOException

/**
 * Builds values of various types, based on the given int.
 */
class SwitchedSupplier(private val kind: Int, private val source: Any?, private val extra: Any?) : () -> Any? {

    // Runs the frame reading loop of the given connection.
    constructor(connection: bg.q_2, reader: bg.u_2) : this(8, reader, connection)

    /**
     * The return type depends on kind: a factory, a view model, Unit or null, so each caller must
     * know which kind it built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Supplier kinds and factory kinds are numbered differently: 0→0, 1→1, 3→2, 4→3, 5→4
            // and 7→5.
            0 -> AssistedSavedStateViewModelFactory(
                source as GroupChannelContactsFragment,
                source.arguments,
                extra as GroupChannelContactsFragment,
                0
            )
            1 -> AssistedSavedStateViewModelFactory(
                source as SubCommentsFragment,
                source.arguments,
                extra as SubCommentsFragment,
                1
            )
            // Opens the bound contact through the adapter's click handler; a holder with no bound
            // item does nothing and still returns null.
            2 -> {
                val contact =
                    (source as ContactViewHolder).boundItem as ContactListItem?
                if (contact != null) {
                    val adapter = extra as ConversationListAdapter
                    adapter.contactClickedHandler.openContact(contact.contact)
                }
                null
            }
            3 -> AssistedSavedStateViewModelFactory(
                source as ContactPickerFragment,
                source.arguments,
                extra as ContactPickerFragment,
                2
            )
            4 -> AssistedSavedStateViewModelFactory(
                source as ManageGroupChannelContactsFragment,
                source.arguments,
                extra as ManageGroupChannelContactsFragment,
                3
            )
            5 -> AssistedSavedStateViewModelFactory(
                source as ContactPickerEditMode,
                source.arguments,
                extra as ContactPickerEditMode,
                4
            )
            // extra supplies the ViewModelStoreOwner and is invoked on every call, so the store
            // comes from whatever owner it returns at that moment.
            6 -> k5.f_2.F(
                GlobalSearchViewModel::class,
                (extra as () -> ViewModelStoreOwner)().viewModelStore,
                (source as Fragment).defaultViewModelCreationExtras,
                r9.a_2.t(source)
            )
            7 -> AssistedSavedStateViewModelFactory(
                source as HomeContactsFragment,
                source.arguments,
                extra as HomeContactsFragment,
                5
            )
            8 -> {
                val connection = extra as bg.q_2
                val reader = source as bg.u_2
                // Both codes start as INTERNAL_ERROR and keep that value if anything other than an
                // IOException escapes the try block, because finally still passes them on.
                var connectionErrorCode = bg.a_2.INTERNAL_ERROR
                var streamErrorCode = bg.a_2.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    // The first frame has to be the SETTINGS preface.
                    if (!reader.g(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // The loop body is empty because every call to g does the work itself; the
                    // loop stops on the first false.
                    while (reader.g(false, this)) {
                    }
                    // A normal end reports NO_ERROR for the connection and CANCEL for the streams.
                    connectionErrorCode = bg.a_2.NO_ERROR
                    streamErrorCode = bg.a_2.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = bg.a_2.PROTOCOL_ERROR
                    streamErrorCode = bg.a_2.PROTOCOL_ERROR
                } finally {
                    // finally runs on every path, so the connection gets the final codes and any
                    // caught IOException before the reader is passed to Vf.c_2.b.
                    connection.g(connectionErrorCode, streamErrorCode, errorException)
                    Vf.c_2.b(reader)
                }
                Unit
            }
            9 -> k5.f_2.F(
                DashboardViewModel::class,
                (extra as () -> ViewModelStoreOwner)().viewModelStore,
                (source as Fragment).defaultViewModelCreationExtras,
                r9.a_2.t(source)
            )
            10 -> {
                val url =
                    (source as HeroTeaserSlide).url
                // A slide without a url invokes nothing.
                if (url != null) {
                    (extra as (String) -> Unit).invoke(url)
                }
                Unit
            }
            11 -> {
                (source as FeedItemActionListener?)!!.onItemRemoved(extra as FileUpload?)
                Unit
            }
            12 -> k5.f_2.F(
                KudosViewModel::class,
                (extra as () -> ViewModelStoreOwner)().viewModelStore,
                (source as Fragment).defaultViewModelCreationExtras,
                r9.a_2.t(source)
            )
            13 -> k5.f_2.F(
                KudosViewModel::class,
                (extra as () -> ViewModelStoreOwner)().viewModelStore,
                (source as Fragment).defaultViewModelCreationExtras,
                r9.a_2.t(source)
            )
            14 -> k5.f_2.F(
                KudosViewModel::class,
                (extra as () -> ViewModelStoreOwner)().viewModelStore,
                (source as Fragment).defaultViewModelCreationExtras,
                r9.a_2.t(source)
            )
            15 -> k5.f_2.F(
                FormAppViewModel2::class,
                (extra as () -> ViewModelStoreOwner)().viewModelStore,
                (source as Fragment).defaultViewModelCreationExtras,
                r9.a_2.t(source)
            )
            else -> {
                // The default branch handles every kind above 15, and negative ones too, by
                // building attachment menu actions for the message bound to the holder.
                val message = (source as BaseResultViewHolder<*>).boundItem as ChannelMessage?
                if (message != null) {
                    val adapter = extra as ChannelMessageAdapter
                    // All five runners share the adapter and the message and differ only by index
                    // 0 to 4. The selector receives them in a different order from the one they
                    // are built in.
                    val deleteAction = AttachmentActionRunner(adapter, message, 0)
                    val contactAction = AttachmentActionRunner(adapter, message, 1)
                    val readAction = AttachmentActionRunner(adapter, message, 2)
                    val onDownload = AttachmentActionRunner(adapter, message, 3)
                    val noAction = AttachmentActionRunner(adapter, message, 4)
                    val menuSelector = AttachmentMenuSelector(onDownload, noAction, message, contactAction, readAction, deleteAction)
                    // Looks up the repository's data for message.id, maps it through the selector
                    // and observes it with the adapter's lifecycle owner, using
                    // ErrorHandlerCallback(6) for errors.
                    ResponseUtils.observe(
                        adapter.repository.get(message.id).map(menuSelector), adapter.lifecycleOwner,
                        ErrorHandlerCallback(6)
                    )
                }
                null
            }
        }
    }
}
