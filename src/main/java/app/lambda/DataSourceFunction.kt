/*
 * Bundles many unrelated zero-argument callbacks into one Function0 whose invoke picks a body by
 * caseIndex and casts captured and argument to the types that body expects. Most cases return a
 * ViewModel factory, taken from a lazily resolved owner or, failing that, from a fragment. Other
 * cases run WorkManager transactions followed by a scheduling pass, send to a channel, write into
 * an ObjectRef, remove a listener under a lock, or walk node chains. The casts are unchecked until
 * invoke runs, so a mismatched caseIndex and field pair fails only when the lambda is called. Any
 * index outside 0–28 reaches the KeyEvent branch.
 */
package app.lambda

import android.view.KeyEvent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import app.homepage.HomepageFragment
import app.menu.MenuNavigationFragment
import app.news.HomeNewsFragment
import app.news.NewsDetailFragment
import app.notification.NotificationsFragment
import app.work.foreground.WorkRunnable
import app.network.util.IdRunnable
import app.evtafen.AllAppsFragment
import app.evtafen.EvtaFenFragment
import app.timeline.details.BaseTimelineDetailsFragment
import app.content3.ContentAppFragment
import app.documents.DocumentsAppFragment
import app.timeline2.TimelineFragment
import app.wiki.WikiBottomSheetFragment
import app.wiki.WikiDetailFragment
import app.wiki.WikiFragment
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.news.NewsFeedsFragment
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel

/** Zero-argument lambda shared by several call sites; [caseIndex] selects which body runs. */
class DataSourceFunction(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes caseIndex at 23 and stores the ref as captured and the node as argument, which is
     * exactly how case 23 reads them back.
     */
    constructor(node: x1.H_2, ref: ObjectRef<Any?>) : this(23, ref, node)

    /**
     * Side-effect cases yield Unit, and the factory cases yield a ViewModelProvider.Factory;
     * callers must know which kind of result their index produces.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Overwrites whatever the ref held with the result of J0, so only the most recent
            // invocation's value survives.
            0 -> { (captured as ObjectRef<Any?>).element = (argument as d1.x_2).J0(); Unit }
            // Owner's default view model factory if it has one, otherwise the fragment's own
            1 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as HomepageFragment).defaultViewModelProviderFactory
            // Reading value forces the Lazy on the first call; if the result is not a
            // ViewModelStoreOwner, the cast throws instead of falling back to the fragment.
            2 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as MenuNavigationFragment).defaultViewModelProviderFactory
            3 -> { val tracker = (captured as h5.c_2).a; val listener = argument as h5.a_2
                // The removal, the emptiness check and the call to j share one lock on d, so j
                // runs only when this call removed the last listener; removing an absent or
                // already removed listener does nothing.
                synchronized(tracker.d) { if ((tracker.e).remove(listener) && (tracker.e).isEmpty()) tracker.j() }
                Unit }
            4 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as NewsDetailFragment).defaultViewModelProviderFactory
            5 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as CommentsFragment).defaultViewModelProviderFactory
            6 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as NewsFeedsFragment).defaultViewModelProviderFactory
            7 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as HomeNewsFragment).defaultViewModelProviderFactory
            8 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as NotificationsFragment).defaultViewModelProviderFactory
            // Runs the UUID-based runnable inside a single database transaction, then schedules
            // only after runInTransaction returns, so the scheduling pass reads the committed
            // changes.
            9 -> (captured as WorkManagerImpl).let { mgr -> (mgr.workDatabase).runInTransaction(IdRunnable(22, mgr, argument as UUID))

                Schedulers.schedule(mgr.configuration, mgr.workDatabase, mgr.schedulers)  }
            // Follows the same transaction-then-schedule order as case 9, but keyed by a String
            // instead of a UUID.
            10 -> (captured as WorkManagerImpl).let { mgr -> (mgr.workDatabase).runInTransaction(WorkRunnable(mgr.workDatabase, argument as String, mgr, 1))

                Schedulers.schedule(mgr.configuration, mgr.workDatabase, mgr.schedulers)  }
            11 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as TimelineFragment).defaultViewModelProviderFactory
            // Returns a new m0_2 built from the captured dispatcher and the result of the
            // argument's d().
            12 -> q4.m0_2(captured as CoroutineDispatcher, (argument as q4.b0_2).d())
            // trySend never suspends, and its ChannelResult is discarded, so invoke returns Unit
            // whether or not the element was accepted.
            13 -> (captured as Channel<Any?>).trySend(argument).let { Unit }
            14 -> (captured as r1.c_2).g(argument as Y0.p_2).let { Unit }
            15 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as AllAppsFragment).defaultViewModelProviderFactory
            16 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as EvtaFenFragment).defaultViewModelProviderFactory
            17 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as BaseTimelineDetailsFragment).defaultViewModelProviderFactory
            // Recomputes z0 from u0.j using values read from the scope argument; the assignment
            // makes this case return Unit.
            18 -> (captured as s0.p_2).let { target -> val source = target.u0; val scope = argument as x1.J_2; target.z0 = source.j(scope.e.e(), scope.layoutDirection, scope) }
            19 -> { (captured as ObjectRef<Any?>).element = x1.o_2.h(argument as s0.I_2, v1.U_2.a); Unit }
            20 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as ContentAppFragment).defaultViewModelProviderFactory
            21 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as DocumentsAppFragment).defaultViewModelProviderFactory
            22 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as FormAppFragment).defaultViewModelProviderFactory
            // Walks the chain from tail to head, visiting every node (and delegate) whose kind set has bit 8
            23 -> { val chain = (argument as x1.H_2).I0; val ref = captured as ObjectRef<Any?>
                if (((chain.f as Y0.p_2).I and 8) != 0) { var child: Y0.p_2? = chain.e as x1.x0_2; while (child != null) { if ((child.D and 8) != 0) { var mutableVector: N0.e_2<Y0.p_2>? = null; var ancestor: Y0.p_2? = child
                    while (ancestor != null) { if (ancestor is x1.w0_2) { if (ancestor.r()) { val config = F1.j_2(); ref.element = config
                        config.I = true }; if (ancestor.t0()) { (ref.element as F1.j_2).D = true }; ancestor.v0(ref.element as F1.j_2) } else if ((ancestor.D and 8) != 0 && ancestor is x1.n_2) {
                // Delegates of an n_2 node are scanned through L. For matches A and C among A, B,
                // C, A first becomes ancestor; C then creates a 16-slot vector, pushes A, clears
                // ancestor and pushes C.
                var branchCount = 0; var leaf: Y0.p_2? = ancestor.s0_3; while (leaf != null) { if ((leaf.D and 8) != 0) { branchCount++; if (branchCount == 1) { ancestor = leaf } else { if (mutableVector == null) mutableVector = N0.e_2(arrayOfNulls<Y0.p_2>(16)); if (ancestor != null) { mutableVector.b(ancestor); ancestor = null }; mutableVector.b(leaf) } }; leaf = leaf.L }
                // With exactly one matching delegate, it becomes the next ancestor directly and no
                // vector is allocated.
                if (branchCount == 1) continue }
                // The next ancestor comes from the vector through x1.o_2.e; the inner loop ends
                // when this yields null.
                ancestor = x1.o_2.e(mutableVector) }
                }; child = child.K } }; Unit }
            // The callback is invoked only if e.e() returns non-null, and the argument is wrapped
            // in a new N_2 for it.
            24 -> { (captured as x1.t0_2).e.e()?.let { cb -> cb(x1.N_2(argument as x1.O_2)) }; Unit }
            // Resets h to 0 before the pass. Each child's old X is saved into S, and X is set to
            // Int.MAX_VALUE so that any child the pass does not touch keeps that value.
            25 -> (captured as x1.T_2).let { node -> val ly = node.L; ly.h = 0; val nodes2 = ly.a.y()
                // With cnt 0 the range 0..-1 is empty; the !! throws if any child's q is null.
                val arr = nodes2.e; val cnt = nodes2.D; for (i in 0..cnt - 1) { val child = (arr[i] as x1.H_2).J0.q !!
                    child.S = child.X; child.X = Int.MAX_VALUE; if (child.Y === x1.F_2.InLayoutBlock) child.Y = x1.F_2.NotUsed }
                // The G calls with L and M bracket the work in between. When S0 exists, its S flag
                // is copied to every linked child first.
                node.G(x1.e_2.L); node.y().S0?.let { delegate -> val b0 = delegate.S
                    val lst = ly.a.o() as N0.b_2; val sz = lst.e.D
                    for (i in 0..sz - 1) { val linked = ((lst[i] as x1.H_2).I0.d as x1.g0_2).N0()
                        if (linked != null) linked.S = b0 } }
                (argument as x1.P_2).y0().d(); if (node.y().S0 != null) { val lst = ly.a.o() as N0.b_2; val sz = lst.e.D; for (i in 0..sz - 1) { val linked = ((lst[i] as x1.H_2).I0.d as x1.g0_2).N0(); if (linked != null) linked.S = false } }
                val nodes3 = ly.a.y(); val arr2 = nodes3.e; val cnt2 = nodes3.D; for (i in 0..cnt2 - 1) {
                    val child = (arr2[i] as x1.H_2).J0.q !!
                    val previous = child.S; val current = child.X
                    // For a child whose X was 5 and remains Int.MAX_VALUE after the pass, 5
                    // differs from Int.MAX_VALUE, so s0(true) runs; a child whose X was already
                    // Int.MAX_VALUE is skipped.
                    if (previous != current && current == Int.MAX_VALUE) child.s0(true) }
                node.G(x1.e_2.M); Unit }
            26 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as WikiFragment).defaultViewModelProviderFactory
            27 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as WikiDetailFragment).defaultViewModelProviderFactory
            // This is the last factory case; every other index, including negative ones, goes to
            // w_2.d with the KeyEvent.
            28 -> (argument as Lazy<*>).value.let { value -> (value as ViewModelStoreOwner).let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } } ?: (captured as WikiBottomSheetFragment).defaultViewModelProviderFactory

            else -> { y1.w_2.d(captured as y1.w_2, argument as KeyEvent) }
        }
    }
}
