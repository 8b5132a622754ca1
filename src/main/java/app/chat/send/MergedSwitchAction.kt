/*
 * Runs one of a set of small deferred actions, chosen by caseId, against one receiver object.
 * Cases that only act, such as cancelling a job, starting the home screen, updating report state
 * or clearing incoming calls, return Unit. The other cases build and return an object: adapters, a
 * database helper, an inverse enum map, iterators, a certificate list or an observed source. The
 * receiver and caseId are fixed at construction, so each instance repeats the same work every time
 * it is invoked, and the caller must keep any returned object.
 */
package app.chat.send

import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.B0_2
import androidx.lifecycle.j_2
import androidx.lifecycle.m0_2
import app.avatar.AvatarInitials
import app.channel.attachments.ImageListHolder
import app.channels.ui.HostFragment
import app.common.EnumMapping
import app.common.LoadState
import app.communities.CommunityPagerAdapter
import app.communities.SenderDetailsFragment
import app.dispatch4.ClientImpl
import app.dispatch4.DatabaseHelper
import app.pages.PagesPagerAdapter
import app.profile.ProfilePictureFragment
import app.scoped.ActivityScopedDetailFragment
import app.scoped.ActivityScopedFragment
import app.scoped.ActivityScopedListFragment
import app.settings.language.LanguageAdapter
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity
import com.quaranix.messenger.android.feature.pagesubscription.PageSubscriptionActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.feature.settings.password.BiometricBlockedActivity
import com.quaranix.messenger.android.views.TimelineHeaderView
import java.io.File
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import reportuser.ReportUserViewModel
import reportuser.SubmitReportJob
import rx.checks.NullChecks
import rx.scheduling.SchedulerHolder
import rx.sources.CallbackSource
import rx.sources.ScheduledSource
import rx.sources.SourceWrapper
import statesaving.StateOwner
import statesaving.StateRestoreObserver
import tls.CertificateProvider

/**
 * The kinds of SwitchAction that no file creates (R8-merged action class split); SwitchAction keeps
 * the created ones (2, 8, 26).
 *
 * Dispatches on caseId to one of many small actions; each case casts receiver to a different type,
 * so a mismatched receiver fails with ClassCastException rather than falling through.
 */
class MergedSwitchAction(val receiver: Any?, val caseId: Int) : () -> Unit {
    /**
     * The receiver is read into a local once. Any caseId outside the listed cases, including a
     * negative one, reaches the else branch, which needs a B0_2 receiver.
     */
    override fun invoke(): Any? {
        val receiver = receiver
        when (caseId) {
            0 -> {
                // A null job is skipped, and Unit is still returned.
                val job = (receiver as AccountAccessorStub).job
                job?.cancel()
                return Unit
            }
            1 -> {
                val activity = receiver as ChannelGroupDetailsActivity
                // The activity passes itself to its own factory. The adapter is only returned, not
                // attached, so the caller has to install it.
                return activity.channelMembersAdapterFactory.create(activity)
            }
            2 -> {
                val activity = receiver as OnBoardingActivity
                val navigator = activity.navigator
                // open home as a new task, clearing the existing one
                val intent = Intent(navigator.activity, HomeActivity::class.java)
                intent.setFlags(268468224)
                navigator.startActivity(intent)
                return Unit
            }
            3 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity. Cases 4 and 5 do the same for their fragment types.
                return (receiver as ActivityScopedFragment).requireActivity()
            }
            4 -> {
                return (receiver as ActivityScopedListFragment).requireActivity()
            }
            5 -> {
                return (receiver as ActivityScopedDetailFragment).requireActivity()
            }
            6 -> {
                // The cast fails unless mapping is a HashMap. When two keys share one enum value,
                // associateBy keeps the entry iterated last: {"a"→RED, "b"→RED} can yield
                // {RED→"b"} or {RED→"a"}, depending on the HashMap's order. A value that is not an
                // enum throws ClassCastException.
                val mapping = (receiver as EnumMapping).mapping as HashMap<*, *>
                // inverse lookup: enum value to its key
                return mapping.entries.associateBy({ it.value as Enum<*> }, { it.key })
            }
            7 -> {
                val activity = receiver as ChannelSingleDetailsActivity
                return activity.channelMembersAdapterFactory.create(activity)
            }
            8 -> {
                val activity = receiver as ReceiveSsoCallbackActivity
                val navigator = activity.navigator
                // open home as a new task, clearing the existing one
                val intent = Intent(navigator.activity, HomeActivity::class.java)
                intent.setFlags(268468224)
                navigator.startActivity(intent)
                return Unit
            }
            9 -> {
                // Nothing is cached here, so each invoke reads the stored value again.
                return (receiver as TimelineHeaderView).sharedPrefStorage.readValue()
            }
            10 -> {
                val activity = receiver as ChannelAttachmentsActivity
                // The holder takes the activity's image loader and URL formatter, plus the
                // activity itself.
                return ImageListHolder(
                    activity.imageLoader,
                    activity.imageUrlFormatter,
                    activity
                )
            }
            11 -> {
                val activity = receiver as PageSubscriptionActivity
                return PagesPagerAdapter(activity)
            }
            12 -> {
                val owner = receiver as StateOwner
                // The observer is built with the same owner whose lifecycle it is added to.
                owner.lifecycle.a(StateRestoreObserver(owner))
                return Unit
            }
            13 -> {
                val activity = receiver as CommunitiesListActivity
                return CommunityPagerAdapter(activity)
            }
            14 -> {
                val bundle = (receiver as SenderDetailsFragment).arguments
                // If the fragment has no arguments, or the "senderId" key is absent, the result is
                // an empty string rather than null.
                return bundle?.getString("senderId") ?: ""
            }
            15 -> {
                return PolymorphicSerializer.a(receiver as PolymorphicSerializer<*>)
            }
            16 -> {
                (receiver as ReportUserActivity).onBackPressed()
                return Unit
            }
            17 -> {
                val reportUserViewModel = receiver as ReportUserViewModel
                val stateFlow = reportUserViewModel.state
                // This is a compare-and-set retry loop. If another writer replaces the state
                // between the read and the write, compareAndSet fails and the copy is rebuilt from
                // the newer value, so that writer's change is not lost.
                while (true) {
                    val state = stateFlow.value
                    val copy = state.copy(submitting = LoadState.LOADING)
                    if (stateFlow.compareAndSet(state, copy)) break
                }
                // The job launches only after the state holds LOADING, so observers see the
                // loading state before SubmitReportJob starts.
                m0_2.l(reportUserViewModel).launch(block = SubmitReportJob(reportUserViewModel))
                return Unit
            }
            18 -> {
                return SerialDescriptorImpl.a(receiver as SerialDescriptorImpl)
            }
            19 -> {
                val activity = receiver as LanguageActivity
                // The adapter starts with an empty language list.
                return LanguageAdapter(emptyList(), activity)
            }
            20 -> {
                val clientImpl = receiver as ClientImpl
                // Only a non-null name combined with useNoBackupDirectory becomes an absolute
                // path. For example, "chat.db" becomes noBackupFilesDir/chat.db. A null name, or
                // the flag being off, passes clientImpl.name to the helper unchanged. Both
                // branches otherwise share the same callback and allowDataLoss setting.
                val name = clientImpl.name
                val helper: SQLiteOpenHelper
                // place the database in the no-backup directory when requested
                if (name != null && clientImpl.useNoBackupDirectory) {
                    val saveToFile = File(clientImpl.context.noBackupFilesDir, name)
                    helper = DatabaseHelper(
                        clientImpl.context,
                        saveToFile.absolutePath,
                        AvatarInitials(24),
                        clientImpl.callback,
                        clientImpl.allowDataLoss
                    )
                } else {
                    helper = DatabaseHelper(
                        clientImpl.context,
                        clientImpl.name,
                        AvatarInitials(24),
                        clientImpl.callback,
                        clientImpl.allowDataLoss
                    )
                }
                // The write-ahead logging setting is applied to the helper before it is returned.
                helper.setWriteAheadLoggingEnabled(clientImpl.writeAheadLoggingEnabled)
                return helper
            }
            21 -> {
                val activity = receiver as BiometricBlockedActivity
                return activity.navigatorFactory.create(activity)
            }
            22 -> {
                val viewModel = (receiver as ProfilePictureFragment).host.viewModel
                val uris = viewModel.selectedUris.d() as List<*>?
                if (uris != null) {
                    // A null list does nothing. A list with exactly one URI passes that URI to
                    // profilePictureUri.i. An empty list, or one with two or more URIs, throws
                    // IllegalStateException.
                    if (uris.size != 1) {
                        throw IllegalStateException("There is no URI to use as profile picture")
                    }
                    viewModel.profilePictureUri.i(uris[0])
                }
                return Unit
            }
            23 -> {
                // Each call returns a new iterator over the array. Case 24 does the same for an
                // Iterable.
                return (receiver as Array<*>).iterator()
            }
            24 -> {
                return (receiver as Iterable<*>).iterator()
            }
            25 -> {
                val certificates = (receiver as CertificateProvider).certificates()
                // Every certificate is cast in order, and one that is not an X509Certificate
                // throws ClassCastException.
                return certificates.map { it as X509Certificate }
            }
            26 -> {
                val activity = receiver as HomeActivity
                // Pending incoming calls are cleared before the snackbar is handled. A null
                // snackbar means there is nothing to dismiss.
                activity.viewModel.incomingCalls.clear()
                val incomingCallSnackBarFactory = activity.snackBarFactory
                val snackbar = incomingCallSnackBarFactory.snackbar
                snackbar?.dismiss(3)
                return Unit
            }
            27 -> {
                val hostFragment = receiver as HostFragment
                val account = hostFragment.account
                // The flag passed to observe is true only when the account's permissions contain
                // "USE_MESSAGING".
                val source = account.messagingState
                    .observe(account.permissions().contains("USE_MESSAGING"))
                    .limit(5)
                val unit = TimeUnit.MILLISECONDS
                val scheduler = SchedulerHolder.defaultScheduler
                NullChecks.requireNonNull(unit, "unit is null")
                NullChecks.requireNonNull(scheduler, "scheduler is null")
                // The scheduled source is wrapped, then given to CallbackSource together with
                // NullChecks.emptyConsumer and the fragment's error handler. Results are then
                // observed on the fragment's observeScheduler.
                val wrapped = SourceWrapper(ScheduledSource(source, scheduler))
                val observed = CallbackSource(
                    wrapped,
                    NullChecks.emptyConsumer,
                    hostFragment.errorHandler::handle
                ).observeOn(hostFragment.observeScheduler)
                return m0_2.g(observed)
            }
            28 -> {
                (receiver as j_2).m = null
                return Unit
            }
            else -> return m0_2.k(receiver as B0_2)
        }
    }
}
