/*
 * Holds many single-argument callbacks in one class: caseIndex picks the body, receiver is the
 * object the body acts on, and the call's argument is the emitted value. The bodies cover contact
 * lookups and the password screen's dialog, binding and messages. They also navigate from the
 * share receiver, terms and login screens, test search entries, uploads and channel messages for a
 * match, and run an upload query. Others set up the homepage fragment, open links, check admin
 * rights, send uploads, store a logged-in user's data and show a snackbar. Receiver and argument
 * are cast per case, so a mismatch throws ClassCastException. Predicate cases return Boolean, 19
 * returns the database's result, and the rest return Unit.
 */
package app.dispatch3

import users.UsersFragment
import navigation.ViewModelFragment
import android.content.Intent
import android.os.Bundle
import onboarding.BaseActivity
import androidx.fragment.app.BackStackRecord
import channels.ChannelCache
import app.activity.injection.ChannelViewModel
import channels.UploadSender
import com.quaranix.messenger.android.feature.BaseFragment
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.HomepageActivity
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import com.quaranix.messenger.android.io.network.exceptions.UserDeletedException
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import contactload.ContactLoadListener
import dao.CleanupDao
import app.persistence.ContactDao
import databinding.PasswordBinding
import databinding.PasswordBindingImpl
import dbutil.DatabaseCalls
import dialogs.AlertSpec
import app.chat.ChannelMessage
import app.model2.Contact
import app.model2.FileUpload
import feedback.Snackbars
import app.homepage.HomepageFragment
import input.InputHandler
import java.net.URI
import java.util.Collections
import lambdas.CapturingLambda
import app.callbacks.ObserverAdapter
import login.LoginCompletion
import lookup.CachedContact
import lookup.ContactLookup
import lookup.NoContact
import lookup.RemoteContact
import navigation.UrlOpener
import app.lock.password.PasswordDialogListener
import app.lock.password.PasswordFragmentUIModel
import app.lock.password.PasswordViewModel
import queries.QueryCallable
import searchmodel.SearchEntry
import session.UserSession
import sql.Placeholders
import statements.StatementLambda
import storage.LocalStore
import app.terms.TermsAction as TermsNavigation
import app.terms.AcceptTermsViewModel as TermsViewModel
import uploads.LinkOpener
import uploads.UploadListViewModel

// One class for many single-argument lambdas; caseIndex selects the body and receiver is the captured value.
/**
 * Cases of DispatchingLambda, an R8-merged lambda class, that no file of the tree creates (3 to 7, 10, 12,
 * 13, 11 (created only in MergedUiLambda), 16, 19 to 22, 24 to 27 and the poll or kudos snackbar case); the library cases stand in
 * MergedLibraryLambda. They go back into DispatchingLambda as a creating site comes in.
 */
class MergedDispatchingLambda(val receiver: Any, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The when is a statement: every branch returns on its own, and a caseIndex with no branch
     * falls into the final snackbar branch.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            3 -> {
                val this_ = receiver as ContactLoadListener
                val result = p0 as ContactLookup
                // Cached and remote results both show their contact, and NoContact shows the
                // missing state. Any other ContactLookup throws NoWhenBranchMatchedException.
                if (result is CachedContact) {
                    this_.showContact(result.value as Contact)
                } else if (result is RemoteContact) {
                    this_.showContact(result.value as Contact)
                } else {
                    if (result != NoContact) {
                        throw NoWhenBranchMatchedException()
                    }
                    this_.showMissing()
                }
                return Unit
            }

            4 -> {
                val this_ = receiver as PasswordFragment
                val dialog = p0 as AlertSpec
                val builder = MaterialAlertDialogBuilder(this_.H0(), 2132017471).f(dialog.title)
                val message = dialog.message
                val params = builder.a
                params.f = message
                params.k = false
                // Both buttons get a PasswordDialogListener on the same fragment, told apart by id
                // 2 for the positive text and id 0 for the negative one.
                builder.d(dialog.positiveText, PasswordDialogListener(this_, 2))
                builder.e(dialog.negativeText, PasswordDialogListener(this_, 0))
                builder.c()
                return Unit
            }

            5 -> {
                val this_ = receiver as PasswordBinding
                val uiModel = p0 as PasswordFragmentUIModel
                val binding = this_ as PasswordBindingImpl
                binding.uiModel = uiModel
                // Setting the dirty bit is a read-modify-write of a shared Long, so it runs under
                // the binding's own monitor. It happens after uiModel is assigned and before q(41)
                // and S() run.
                synchronized(binding) {
                    binding.dirtyFlags = binding.dirtyFlags or 1L
                }
                binding.q(41)
                binding.S()
                return Unit
            }

            6 -> {
                val this_ = receiver as PasswordViewModel
                val message = p0 as String
                val mediator = this_.messages
                val source = this_.textSource(2131952510)
                // The observer wraps a CapturingLambda that holds the view model and the incoming
                // message. It is added to messages together with the text source for the string
                // resource.
                val lambda = CapturingLambda(20, this_, message)
                mediator.m(source, ObserverAdapter(23, lambda))
                return Unit
            }

            7 -> {
                val this_: BaseActivity = receiver as ShareReceiverActivity
                val uri = p0 as URI?
                if (uri != null) {
                    val navigator = this_.navigator()
                    val contactId = this_.session().currentUserId()
                    val intent = Intent(navigator.context, ContactDetailsActivity::class.java)
                    intent.putExtra("contactId", contactId)
                    intent.putExtra("sharedAvatar", uri)
                    intent.putExtra("editProfileEnabled", true)
                    navigator.startActivity(intent)
                }
                return Unit
            }

            10 -> {
                val this_ = receiver as AcceptTermsActivity
                val navigation = p0 as TermsNavigation?
                when (navigation) {
                    TermsNavigation.HOME -> {
                        val navigator = this_.navigator()
                        val intent = Intent(navigator.context, HomeActivity::class.java)
                        intent.setFlags(268468224)
                        navigator.startActivity(intent)
                    }

                    TermsNavigation.ONBOARDING -> {
                        val navigator = this_.navigator()
                        val intent = Intent(navigator.context, OnBoardingActivity::class.java)
                        intent.setFlags(268468224)
                        navigator.startActivity(intent)
                        // After onboarding starts, the terms' URL opens too, but only when the
                        // terms and their url exist and the url is not blank.
                        val terms = (this_.viewModelLazy.value as TermsViewModel).terms.d() as TermsResponse?
                        val url = terms?.url
                        if (url != null && !url.isBlank()) {
                            this_.navigator().openUrl(url)
                        }
                    }

                    else -> {}
                }
                return Unit
            }

            11 -> {
                val this_: ViewModelFragment = receiver as UsersFragment
                val userId = p0 as String
                this_.sharedViewModel().openUser(userId, true)
                return Unit
            }

            12 -> {
                val this_ = receiver as BaseActivity
                val visible = p0 as Boolean
                // Example: a logged-in user on a screen that requires login, with visible false,
                // gets the login screen. Visible true, or a screen without that requirement, does
                // nothing.
                if (this_.authState().isLoggedIn() && this_.requiresLogin() && !visible) {
                    this_.navigator().openLogin(false, null)
                }
                return Unit
            }

            13 -> {
                val this_ = receiver as InputHandler
                val text = p0 as String
                this_.submit(text)
                return Unit
            }

            16 -> {
                val this_ = receiver as SearchEntry
                val entry = p0 as SearchEntry
                // Two entries match when their ids are equal, whatever their other fields hold.
                return entry.id == this_.id
            }

            19 -> {
                val this_ = receiver as UploadListViewModel
                val uploads = p0 as ArrayList<FileUpload>
                val repository = this_.repository
                val ids = uploads.map { it.id }
                val dao = repository.dao
                val builder = StringBuilder()
                // Placeholders.append is given ids.size and the builder, and ')' closes the list.
                // The ids themselves go to the QueryCallable alongside the query and dao rather
                // than into the text.
                builder.append("SELECT * FROM file_upload WHERE id IN (")
                Placeholders.append(ids.size, builder)
                val query = builder.append(")").toString()
                return dao.database.k().d(arrayOf("file_upload"), false, QueryCallable(15, query, ids, dao))
            }

            20 -> {
                val this_ = receiver as FileUpload
                // The same id test as case 16, applied to uploads.
                return (p0 as FileUpload).id == this_.id
            }

            21 -> {
                val this_ = receiver as HomepageActivity
                val sender = p0 as SenderItemResponse
                val actionBar = this_.K()
                // A missing action bar is skipped; otherwise it receives the sender's display
                // name.
                if (actionBar != null) {
                    actionBar.b0(sender.displayName)
                }
                val fragment = HomepageFragment()
                var bundle: Bundle? = null
                val extras = this_.intent.extras
                // Without extras the fragment gets null arguments, so no homepageId reaches it.
                // With extras, homepageId is set to the sender's id in that bundle.
                if (extras != null) {
                    extras.putString("homepageId", sender.id)
                    bundle = extras
                }
                fragment.K0(bundle)
                this_.contentFragment = fragment
                // The fragment is added under the tag to the binding's container only when h0()
                // returns false.
                if (!fragment.h0()) {
                    val manager = this_.L()
                    val transaction = BackStackRecord(manager)
                    val containerId = this_.binding.container.id
                    val content = this_.contentFragment
                    transaction.doAddOp(containerId, content as BaseFragment, "tag_home_page_container_fragment", 1)
                    transaction.f()
                }
                return Unit
            }

            22 -> {
                val this_ = receiver as LinkOpener
                val url = p0 as String
                UrlOpener.open(this_.context, url)
                return Unit
            }

            24 -> {
                val this_ = receiver as ChannelViewModel
                val channelResponse = p0 as ChannelResponse
                val members = channelResponse.members
                if (members != null && !members.isEmpty()) {
                    for (member in members) {
                        // Example: if the current user is listed as admin and has not left, the
                        // result is true. As an admin who has left, it is false. Null or empty
                        // members also give false.
                        if (member.user.id == this_.session.currentUserId() && member.isAdmin && !member.hasLeft) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }

            25 -> {
                val this_ = receiver as ArrayList<*>
                val message = p0 as ChannelMessage
                // True when the captured list contains the message's channelId, compared with
                // equals.
                return this_.contains(message.channelId)
            }

            26 -> {
                val this_ = receiver as UploadSender
                val uploads = p0 as List<FileUpload>
                // Each upload is offered with trySend. A null channel skips them all, and the list
                // that map builds is discarded.
                uploads.map { this_.channel?.trySend(it) }
                return Unit
            }

            27 -> {
                val this_ = receiver as LoginCompletion
                val response = p0 as ContactResponse
                val session = this_.session as UserSession
                val store = this_.localStore as LocalStore
                // userId is read before setUserId below, so the test compares against the
                // previously stored user. When they differ, credentials and user data are cleared,
                // a cleanup statement runs and the channel cache entries are invalidated, all
                // before anything new is stored.
                val userId = session.currentUserId()
                val preferences = session.preferences
                // A different user logged in: drop the previous user's local data
                if (userId != response.id) {
                    (store.database as CoyoDatabase).d()
                    session.clearCredentials()
                    session.clearUserData()
                    DatabaseCalls.execute((this_.cleanupDao as CleanupDao).database, false, true, StatementLambda(28))
                    (this_.channelCache as ChannelCache).entries.invalidate()
                }
                val domain = session.currentDomain()
                // The current domain is saved as previous_domain on every login, whether or not
                // the user matches.
                preferences.getString("previous_domain", "").set(domain)
                session.setUserId(response.id)
                val slug = response.slug
                // A null slug deletes the stored slug instead of setting it.
                if (slug == null) {
                    preferences.getString("slug", "").delete()
                } else {
                    preferences.getString("slug", "").set(slug)
                }
                val permissions = response.globalPermissions.toSet()
                preferences.getStringSet("global_permissions", Collections.emptySet()).set(permissions)
                // A null temporaryPassword counts as false.
                val temporaryPassword = response.temporaryPassword == true
                preferences.getBoolean("enforce_password_change", false).set(temporaryPassword)
                // The status check comes after the preferences above are written. A DELETED or
                // INACTIVE user therefore throws UserDeletedException with the userId, slug and
                // permissions already stored, but with no contact saved and the terms flag
                // unchanged.
                if (response.status == "DELETED" || response.status == "INACTIVE") {
                    throw UserDeletedException()
                }
                val contacts = listOf(response.toContact())
                (store.contactDao as ContactDao).upsert(contacts)
                // Terms stay pending for any termsAcceptance other than "ACCEPTED", null included.
                session.setTermsPending(response.termsAcceptance != "ACCEPTED")
                return Unit
            }

            else -> {
                val this_ = receiver as CreatePollOrKudosActivity
                val message = p0 as String
                // Any caseIndex without its own branch shows its argument as a snackbar on the
                // activity, so the receiver must be a CreatePollOrKudosActivity.
                Snackbars.show(this_, message)
                return Unit
            }
        }
    }
}
